/*
 * Action "[Job] Read Success" carrying the job as its entity plus a separate public id and an
 * isNew flag, both set only by the three-argument constructor; it is also an
 * IEntityPermissionSetUpdateAction.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.access.actions.IEntityPermissionSetUpdateAction;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

@Action("[Job] Read Success")
public class JobReadSuccess extends EntityAwareAction<Job> implements IEntityPermissionSetUpdateAction<Job> {

  public String id;
  public boolean isNew;

  public JobReadSuccess() {}

  public JobReadSuccess(final String id, final Job job, final boolean isNew) {
    super(job);
    this.id = id;
    this.isNew = isNew;
  }
}
