/*
 * Store action that selects a job by wrapping it as the entity of an entity-aware action; the
 * no-argument form passes no entity.
 */
package de.fenbetia.desktopclient.job.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

@Action("[Job] Select")
public class JobSelect extends EntityAwareAction<Job> {

  public JobSelect() {
    super();
  }

  public JobSelect(final Job entity) {
    super(entity);
  }
}
