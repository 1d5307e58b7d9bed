/*
 * Action "[Job] Report Create Success" carrying the job as its entity and a path string; as an
 * IJobRequestCompletionAction its job is reachable through getEntity.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

@Action("[Job] Report Create Success")
public class JobReportCreateSuccess extends EntityAwareAction<Job> implements IJobRequestCompletionAction {

  public String path;

  public JobReportCreateSuccess() {
  }

  public JobReportCreateSuccess(Job entity, String path) {
    super(entity);
    this.path = path;
  }
}
