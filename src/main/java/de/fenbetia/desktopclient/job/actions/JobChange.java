/*
 * Shared action describing a change to one job: its id, a partial Job holding values, and a list
 * of field names.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

import java.util.List;

@Action("[Job] Change")
public class JobChange extends SharedAction {

  private String jobId;

  private Job partialJob;

  private List<String> fields;

  /**
   * All three fields stay null until they are set through the setters.
   */
  public JobChange() {}

  public String getJobId() {
    return jobId;
  }

  public void setJobId(final String jobId) {
    this.jobId = jobId;
  }

  public Job getPartialJob() {
    return partialJob;
  }

  public void setPartialJob(final Job partialJob) {
    this.partialJob = partialJob;
  }

  public List<String> getFields() {
    return fields;
  }

  public void setFields(final List<String> fields) {
    this.fields = fields;
  }
}
