/*
 * Action "[Job] Persist Failure" carrying the job in a public field, mirroring the persist
 * request's shape.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Job] Persist Failure")
public class JobPersistFailure extends SharedAction {

  public Job job;

  public JobPersistFailure() {}

  public JobPersistFailure(Job job) {
    this.job = job;
  }
}
