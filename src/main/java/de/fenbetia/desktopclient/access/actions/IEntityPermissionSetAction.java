/*
 * Base for permission actions; the effects choose a policy by the simple class name of its entity.
 */
package de.fenbetia.desktopclient.access.actions;

import de.fenbetia.rx.annotations.BackendMixinAction;
import de.fenbetia.rx.models.IAction;
import de.fenbetia.rx.state.IEntity;

@BackendMixinAction
public interface IEntityPermissionSetAction<Entity extends IEntity> extends IAction {

  public Entity getEntity();
}
