/*
 * Shared action, also an IValidateJobsAction, carrying an execution count that defaults to zero.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Job] Validate Jobs Scheduled")
public class JobValidateJobsScheduledAction extends SharedAction implements IValidateJobsAction {

  /**
   * Stays 0 unless it is given to the constructor or the setter.
   */
  private long executionCount = 0;

  public JobValidateJobsScheduledAction(long executionCount) {
    this.executionCount = executionCount;
  }

  public JobValidateJobsScheduledAction() {}

  public long getExecutionCount() {
    return executionCount;
  }

  public void setExecutionCount(long executionCount) {
    this.executionCount = executionCount;
  }
}
