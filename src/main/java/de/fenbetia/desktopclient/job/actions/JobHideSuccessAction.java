/*
 * Action "[Job] Hide Success" that, unlike the hide and hide-failure actions, carries its job as
 * an EntityAwareAction entity.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

@Action("[Job] Hide Success")
public class JobHideSuccessAction extends EntityAwareAction<Job> {

  public JobHideSuccessAction() {}

  public JobHideSuccessAction(final Job job) {
    super(job);
  }
}
