/*
 * Reduces successful permission updates into EntityPermissionState. Each
 * EntityPermissionSetUpdateSuccessfulAction upserts its set, inserting it or replacing the stored
 * set with the same id.
 */
package de.fenbetia.desktopclient.access;

import de.fenbetia.desktopclient.access.actions.EntityPermissionSetUpdateSuccessfulAction;
import de.fenbetia.rx.models.ActionReducer;
import de.fenbetia.rx.models.IAction;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class EntityPermissionStateReducer extends ActionReducer<EntityPermissionState, IAction> {

  private static final Logger LOGGER = LoggerFactory.getLogger(EntityPermissionStateReducer.class);


  public EntityPermissionStateReducer(Store store, EntityPermissionState state) {
    super(store, state);
  }


  /**
   * Only the success action is handled, so failed updates and failed locks leave the state
   * unchanged.
   */
  @Override
  protected void setup() {
    on(EntityPermissionSetUpdateSuccessfulAction.class, (s, action) -> {
      LOGGER.debug("Reduce EntityPermissionState, update {}", action.getEntityPermissionSet().getId());
      s.upsertOne(action.getEntityPermissionSet());
    });
  }
}
