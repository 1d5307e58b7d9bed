/*
 * Action "[Job] Persist Success" carrying the job as its entity; it also implements
 * IEntityPermissionSetUpdateAction and IValidateJobAction, meeting both contracts through the one
 * inherited getEntity.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.access.actions.IEntityPermissionSetUpdateAction;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

@Action("[Job] Persist Success")
public class JobPersistSuccess extends EntityAwareAction<Job> implements IEntityPermissionSetUpdateAction<Job>, IValidateJobAction {

  public JobPersistSuccess() {}

  public JobPersistSuccess(final Job job) {
    super(job);
  }
}
