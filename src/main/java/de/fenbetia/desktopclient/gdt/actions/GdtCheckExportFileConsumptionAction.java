/*
 * Shared action carrying an execution count, which is set through the constructor or the setter.
 */
package de.fenbetia.desktopclient.gdt.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Gdt] Check Export File Consumption")
public class GdtCheckExportFileConsumptionAction extends SharedAction {

  /**
   * Explicitly zero, so the no-argument constructor yields a count of 0.
   */
  private long executionCount = 0;

  public GdtCheckExportFileConsumptionAction(long executionCount) {
    this.executionCount = executionCount;
  }

  public GdtCheckExportFileConsumptionAction() {}

  public long getExecutionCount() {
    return executionCount;
  }

  public void setExecutionCount(long executionCount) {
    this.executionCount = executionCount;
  }
}
