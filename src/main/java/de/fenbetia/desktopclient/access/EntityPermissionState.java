/*
 * Holds entity permission sets in store state through EntityState, and resolves an entity to its
 * set by the id that EntityPermissionSet.id derives from it.
 */
package de.fenbetia.desktopclient.access;

import de.fenbetia.desktopclient.model.access.EntityPermissionSet;
import de.fenbetia.rx.state.EntityState;
import de.fenbetia.rx.state.IEntity;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class EntityPermissionState extends EntityState<EntityPermissionSet> {

  private static final Logger LOGGER = LoggerFactory.getLogger(EntityPermissionState.class);


  public EntityPermissionState(Store store) {
    super(store);
  }

  /**
   * Callers can pass the entity itself rather than working out the set id.
   */
  @Override
  public Optional<EntityPermissionSet> find(IEntity entity) {
    return this.find(EntityPermissionSet.id(entity));
  }
}
