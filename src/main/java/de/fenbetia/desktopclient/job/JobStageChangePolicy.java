/*
 * A veto hook: returning false blocks a stage change in JobService.tryChangeStage.
 */
package de.fenbetia.desktopclient.job;

import de.fenbetia.desktopclient.model.job.Job;

public interface JobStageChangePolicy {
	boolean isAllowed(Job job, Job.JobStage toStage);
}
