/*
 * Action "[Job] Deposit Box Initialize" carrying a path string in a public field, null when built
 * without arguments.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Job] Deposit Box Initialize")
public class JobDepositBoxInitializeAction extends SharedAction {
  public String path;

  public JobDepositBoxInitializeAction() {
  }

  public JobDepositBoxInitializeAction(String path) {
    this.path = path;
  }
}
