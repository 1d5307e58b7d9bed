/*
 * Action "[Job] Create Failure" carrying an error of any type in a public field, null when built
 * without arguments.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Job] Create Failure")
public class JobCreateFailure extends SharedAction {

  public Object error;

  public JobCreateFailure() {
  }

  public JobCreateFailure(Object error) {
    this.error = error;
  }
}
