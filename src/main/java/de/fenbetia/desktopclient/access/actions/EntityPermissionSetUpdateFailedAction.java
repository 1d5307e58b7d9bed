/*
 * Signals that a lock or permission update failed; it carries no data of its own.
 */
package de.fenbetia.desktopclient.access.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Entity Permission Set] Update Failed")
public class EntityPermissionSetUpdateFailedAction extends SharedAction {

  public EntityPermissionSetUpdateFailedAction() {}
}
