/*
 * Contract for a named group of job checks that returns the issues found for a job under a given
 * client configuration, if any.
 */
package de.fenbetia.desktopclient.job;

import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.job.JobIssue;

import java.util.List;
import java.util.Optional;

public interface IJobValidator {
	
	String group();
	
	Optional<List<JobIssue>> validate(Job job, ClientConfiguration clientConfiguration);
}
