/*
 * Base for GDT actions that carry a job, kept in a protected field set by the constructor or
 * setEntity and returned by getEntity, so subclasses only declare constructors.
 */
package de.fenbetia.desktopclient.gdt.actions;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.rx.models.EntityAwareAction;

public abstract class AbstractGdtAction extends EntityAwareAction<Job> {

  protected Job entity;

  public AbstractGdtAction() {
  }

  public AbstractGdtAction(Job entity) {
    this.entity = entity;
  }

  @Override
  public Job getEntity() {
    return entity;
  }

  @Override
  public void setEntity(Job entity) {
    this.entity = entity;
  }
}
