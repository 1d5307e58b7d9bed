/*
 * Carries a newly built or locked permission set, which the reducer upserts into
 * EntityPermissionState.
 */
package de.fenbetia.desktopclient.access.actions;

import de.fenbetia.desktopclient.model.access.EntityPermissionSet;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Entity Permission Set] Update Successful")
public class EntityPermissionSetUpdateSuccessfulAction extends SharedAction {

  private EntityPermissionSet entityPermissionSet;

  /**
   * The set stays null until the setter assigns it, and the reducer reads its id, so it must be
   * set before dispatch.
   */
  public EntityPermissionSetUpdateSuccessfulAction() {}

  public EntityPermissionSetUpdateSuccessfulAction(EntityPermissionSet entityPermissionSet) {
    this.entityPermissionSet = entityPermissionSet;
  }

  public EntityPermissionSet getEntityPermissionSet() {
    return entityPermissionSet;
  }

  public void setEntityPermissionSet(EntityPermissionSet entityPermissionSet) {
    this.entityPermissionSet = entityPermissionSet;
  }
}
