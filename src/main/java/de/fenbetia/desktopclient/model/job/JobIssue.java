package de.fenbetia.desktopclient.model.job;

import de.fenbetia.rx.state.IEntity;

/**
 * A problem found by an {@link de.fenbetia.desktopclient.job.IJobValidator} for a job.
 * Its id is derived from job id, group and code, so a repeated validation yields the same issue.
 */
public class JobIssue implements IEntity {

  private String jobId;
  private String group;
  private String code;
  private String message;

  public JobIssue() {}

  public JobIssue(String jobId, String group, String code) {
    this.jobId = jobId;
    this.group = group;
    this.code = code;
  }

  public JobIssue message(String message) {
    this.message = message;
    return this;
  }

  @Override
  public String getId() {
    return "%s-%s-%s".formatted(jobId, group, code);
  }

  public String getJobId() {
    return jobId;
  }

  public String getGroup() {
    return group;
  }

  public String getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }
}
