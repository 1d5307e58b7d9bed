/*
 * Action "[Job] Delete Success" carrying the job as its entity and also typed as
 * IEntityPermissionSetUpdateAction for job entities.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.access.actions.IEntityPermissionSetUpdateAction;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

@Action("[Job] Delete Success")
public class JobDeleteSuccessAction extends EntityAwareAction<Job> implements IEntityPermissionSetUpdateAction<Job> {

  public JobDeleteSuccessAction() {}

  public JobDeleteSuccessAction(final Job job) {
    super(job);
  }
}
