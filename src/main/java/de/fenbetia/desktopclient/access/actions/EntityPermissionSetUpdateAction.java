/*
 * Requests a permission set for one entity. The unlock effect emits it, and the update effect
 * answers it with a success or failed action.
 */
package de.fenbetia.desktopclient.access.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;
import de.fenbetia.rx.state.IEntity;

@Action("[Entity Permission Set] Update")
public class EntityPermissionSetUpdateAction<Entity extends IEntity> extends SharedAction implements IEntityPermissionSetUpdateAction<Entity> {

  private Entity entity;

  /**
   * Leaves the entity null.
   */
  public EntityPermissionSetUpdateAction() {}

  public EntityPermissionSetUpdateAction(Entity entity) {
    this.entity = entity;
  }

  @Override
  public Entity getEntity() {
    return entity;
  }
}
