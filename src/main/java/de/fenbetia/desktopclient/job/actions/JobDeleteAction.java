/*
 * Action "[Job] Delete" carrying the job to delete as its EntityAwareAction entity.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

@Action("[Job] Delete")
public class JobDeleteAction extends EntityAwareAction<Job> {

  public JobDeleteAction() {}

  public JobDeleteAction(final Job job) {
    super(job);
  }
}
