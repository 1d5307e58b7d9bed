/*
 * Shared store action dispatched once per tick of the job cleanup timer, carrying the zero-based
 * tick number it was created from.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Job] Scheduled Cleanup")
public class JobScheduledCleanupAction extends SharedAction {

  /**
   * Stays 0 with the no-argument constructor; the cleanup effect logs this value plus one as the
   * run count.
   */
  private long executionCount = 0;

  public JobScheduledCleanupAction(long executionCount) {
    this.executionCount = executionCount;
  }

  public JobScheduledCleanupAction() {}

  public long getExecutionCount() {
    return executionCount;
  }

  public void setExecutionCount(long executionCount) {
    this.executionCount = executionCount;
  }
}
