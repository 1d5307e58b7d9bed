/*
 * Action "[Job] Hide Failure" with the same shape as the hide request: one public job field, null
 * by default.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Job] Hide Failure")
public class JobHideFailureAction extends SharedAction {

  public Job job;

  public JobHideFailureAction() {
  }

  public JobHideFailureAction(Job job) {
    this.job = job;
  }
}
