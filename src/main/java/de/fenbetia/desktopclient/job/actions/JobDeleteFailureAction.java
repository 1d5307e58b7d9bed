/*
 * Action "[Job] Delete Failure" that, unlike the delete and delete-success actions, holds its job
 * in a public field rather than as an entity.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Job] Delete Failure")
public class JobDeleteFailureAction extends SharedAction {

  public Job job;

  public JobDeleteFailureAction() {
  }

  public JobDeleteFailureAction(Job job) {
    this.job = job;
  }
}
