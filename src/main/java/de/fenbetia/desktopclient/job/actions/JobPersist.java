/*
 * Action "[Job] Persist" carrying the job in a public field, null when built without arguments.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Job] Persist")
public class JobPersist extends SharedAction {

  public Job job;

  public JobPersist() {

  }

  public JobPersist(Job job) {
    this.job = job;
  }
}
