/*
 * Gives each permission policy a logger named after its concrete subclass, because getClass()
 * resolves at runtime; identifier and permission lookup stay abstract.
 */
package de.fenbetia.desktopclient.access;

import de.fenbetia.rx.state.IEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractEntityPermissionPolicy<Entity extends IEntity> implements IEntityPermissionPolicy<Entity> {

  protected final Logger LOGGER;


  protected AbstractEntityPermissionPolicy() {
    this.LOGGER = LoggerFactory.getLogger(getClass());
  }


}
