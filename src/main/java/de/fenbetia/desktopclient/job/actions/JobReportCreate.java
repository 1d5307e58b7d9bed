/*
 * Action "[Job] Report Create" carrying a job as its entity; the empty constructor leaves the
 * entity unset.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

@Action("[Job] Report Create")
public class JobReportCreate extends EntityAwareAction<Job> {

  public JobReportCreate() {
  }

  public JobReportCreate(Job entity) {
    super(entity);
  }
}
