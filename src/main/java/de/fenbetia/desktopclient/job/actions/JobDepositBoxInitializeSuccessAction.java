/*
 * Action "[Job] Deposit Box Initialize Success" carrying a database id string in a public field,
 * which stays null when the no-argument constructor is used.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Job] Deposit Box Initialize Success")
public class JobDepositBoxInitializeSuccessAction extends SharedAction {

  public String databaseId;

  public JobDepositBoxInitializeSuccessAction() {
  }

  public JobDepositBoxInitializeSuccessAction(final String databaseId) {
    this.databaseId = databaseId;
  }
}
