/*
 * Action carrying a job as its entity and the reason a request to complete it was rejected.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

@Action("[Job] Request Completion Rejected")
public class JobRequestCompletionRejectedAction extends EntityAwareAction<Job> {

  private String reason;

  /**
   * Leaves the entity and the reason unset; the reason can be filled later through setReason.
   */
  public JobRequestCompletionRejectedAction() {}

  public JobRequestCompletionRejectedAction(final Job job, final String reason) {
    super(job);
    this.reason = reason;
  }

  public String getReason() {
    return reason;
  }

  public void setReason(final String reason) {
    this.reason = reason;
  }
}
