/*
 * Action "[Job] Create Success" carrying a job as its entity; the empty constructor leaves the
 * entity unset.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

@Action("[Job] Create Success")
public class JobCreateSuccess extends EntityAwareAction<Job> {

  public JobCreateSuccess() {

  }

  public JobCreateSuccess(final Job job) {
    super(job);
  }
}
