/*
 * Vetoes a stage change to the stage keyed job.state.completed while the job's report document
 * file name is null, empty or whitespace; every other target stage is allowed.
 */
package de.fenbetia.desktopclient.report;

import de.fenbetia.desktopclient.job.JobStageChangePolicy;
import de.fenbetia.desktopclient.model.job.Job;

import io.avaje.inject.Component;

import org.apache.commons.lang3.StringUtils;

/**
 * A job is completed only once its report has been created.
 */
@Component
public class ReportJobStageChangePolicy implements JobStageChangePolicy {

  @Override
  public boolean isAllowed(Job job, Job.JobStage toStage) {
    if ("job.state.completed".equals(toStage.getKey())) {
      return StringUtils.isNotBlank(job.getReportDocumentFileName());
    }
    return true;
  }
}
