/*
 * Creates jobs with random ids and moves them between stages. tryChangeStage asks every injected
 * JobStageChangePolicy and applies the change only when all of them allow it, while changeStage
 * applies it directly.
 */
package de.fenbetia.desktopclient.job;

import de.fenbetia.desktopclient.model.job.Job;

import io.avaje.inject.Component;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class JobService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(JobService.class);
	
	private List<JobStageChangePolicy> jobStageChangePolicies;
	
	public JobService(List<JobStageChangePolicy> jobStageChangePolicies) {
		this.jobStageChangePolicies = jobStageChangePolicies;
	}
	
	/**
	 * Create a new job instance with a random id.
	 */
	public Job createNewJob() {
		return new Job(UUID.randomUUID().toString());
	}
	
	public boolean tryChangeStage(Job job, Job.JobStage toStage) {
		// allMatch stops at the first veto, so only that policy is logged; an empty policy list
		// allows every change.
		boolean stageChangeAllowed = this.jobStageChangePolicies.stream().allMatch(p -> {
			if (p.isAllowed(job, toStage)) return true;
			LOGGER.info("Job stage change intervention by {}", p.getClass().getSimpleName());
			return false;
		});
		
		if (stageChangeAllowed) {
			changeStage(job, toStage);
			return true;
		}
		
		return false;
	}
	
	/**
	 * Applies the change without asking the policies; callers that need the checks must use
	 * tryChangeStage.
	 */
	public void changeStage(Job job, Job.JobStage toStage) {
		// clear certain values when going back to prev stage from the device prepared stage
		if (job.getStage().getKey().equals("job.state.device.prepared")
			&& toStage.getKey().equals("job.state.ready.for.assignment")) {
			// Going from device.prepared back to ready.for.assignment clears the send date and
			// prepared device, so the job no longer refers to a device.
			job.setSentToDeviceDate(null);
			job.setPreparedDevice(null);
		}
		
		job.setJobStageChangedAt(new Date());
		job.setStage(toStage);
	}
	
}
