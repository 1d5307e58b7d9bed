/*
 * Action "[Job] Hide" holding the job in a public field rather than as an EntityAwareAction
 * entity.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Job] Hide")
public class JobHideAction extends SharedAction {

  public Job job;

  public JobHideAction() {
  }

  public JobHideAction(Job job) {
    this.job = job;
  }
}
