/*
 * Action "[Job] Completed" carrying one job as its EntityAwareAction entity; the no-argument
 * constructor leaves the entity unset.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

@Action("[Job] Completed")
public class JobCompletedAction extends EntityAwareAction<Job> {

  public JobCompletedAction() {}

  public JobCompletedAction(final Job entity) {
    super(entity);
  }

}
