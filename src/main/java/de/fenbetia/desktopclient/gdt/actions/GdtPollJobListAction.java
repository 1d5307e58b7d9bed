/*
 * Shared action carrying an execution count, which is zero unless passed to the constructor or the
 * setter.
 */
package de.fenbetia.desktopclient.gdt.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Gdt] Poll Job List")
public class GdtPollJobListAction extends SharedAction {

  /**
   * Defaults to zero for the no-argument constructor.
   */
  private long executionCount = 0;

  public GdtPollJobListAction(long executionCount) {
    this.executionCount = executionCount;
  }

  public GdtPollJobListAction() {}

  public long getExecutionCount() {
    return executionCount;
  }

  public void setExecutionCount(long executionCount) {
    this.executionCount = executionCount;
  }
}
