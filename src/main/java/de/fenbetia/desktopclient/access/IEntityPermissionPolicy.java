/*
 * Contract for per-entity permission lookups: the identifier keys the policy, and getPermissions
 * builds a set or throws the checked exception.
 */
package de.fenbetia.desktopclient.access;

import de.fenbetia.desktopclient.model.access.EntityPermissionSet;

public interface IEntityPermissionPolicy<Entity> {

  /**
   * Must equal the entity's simple class name for the effects to find this policy.
   */
  public String getIdentifier();

  public EntityPermissionSet getPermissions(Entity entity) throws EntityAccessPolicyException;


  public class EntityAccessPolicyException extends Exception {

    public EntityAccessPolicyException(String message) {
      super(message);
    }
  }
}
