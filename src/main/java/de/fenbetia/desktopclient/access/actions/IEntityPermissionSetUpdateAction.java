/*
 * Marks actions asking for an entity's permission set to be rebuilt by its policy.
 */
package de.fenbetia.desktopclient.access.actions;

import de.fenbetia.rx.annotations.BackendMixinAction;
import de.fenbetia.rx.state.IEntity;

@BackendMixinAction
public interface IEntityPermissionSetUpdateAction<Entity extends IEntity> extends IEntityPermissionSetAction<Entity> {
}
