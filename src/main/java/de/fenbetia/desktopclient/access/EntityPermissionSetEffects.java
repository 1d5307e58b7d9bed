/*
 * Reacts to permission actions by emitting follow-up actions. The constructor indexes the injected
 * policies by identifier, and setup registers three effects. Lock actions are paired with the
 * latest EntityPermissionState: the stored set is used, or a policy builds one; WRITE and DELETE
 * are then stripped and a success action carries the set. Unlock actions become update actions.
 * Update actions ask the policy chosen by the entity's simple class name and answer with success
 * or failure.
 */
package de.fenbetia.desktopclient.access;

import de.fenbetia.desktopclient.access.actions.EntityPermissionSetUpdateAction;
import de.fenbetia.desktopclient.access.actions.EntityPermissionSetUpdateFailedAction;
import de.fenbetia.desktopclient.access.actions.EntityPermissionSetUpdateSuccessfulAction;
import de.fenbetia.desktopclient.access.actions.IEntityLockAction;
import de.fenbetia.desktopclient.access.actions.IEntityPermissionSetAction;
import de.fenbetia.desktopclient.access.actions.IEntityPermissionSetUpdateAction;
import de.fenbetia.desktopclient.access.actions.IEntityUnlockAction;
import de.fenbetia.desktopclient.model.access.EntityPermissionSet;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.state.IEntity;
import de.fenbetia.rx.state.StateSelector;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;
import io.avaje.inject.RequiresBean;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import jakarta.inject.Inject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
@RequiresBean(EntityPermissionState.class)
public class EntityPermissionSetEffects extends EffectCreator {

  private static final Logger LOGGER = LoggerFactory.getLogger(EntityPermissionSetEffects.class);

  /**
   * Policies keyed by getIdentifier(); if two share an identifier, the later one in the list
   * replaces the earlier, since put overwrites.
   */
  private final Map<String, IEntityPermissionPolicy> policies;


  @Inject
  public EntityPermissionSetEffects(Store store, List<IEntityPermissionPolicy> entityAccessPolicies) {
    super(store);
    policies = new HashMap<>();
    for (IEntityPermissionPolicy policy : entityAccessPolicies) {
      policies.put(policy.getIdentifier(), policy);
    }
  }


  /**
   * Runs after construction and registers the three effects in this order: lock, unlock, update.
   */
  @PostConstruct
  @Override
  public void setup() {
    createEffect("Locking entity (preventing write and delete access)", () -> {
      // Latest permission state, read only to look up a set already stored for the entity.
      BehaviorSubject<EntityPermissionState> entityPermissionState$ = store.select(new StateSelector<>(EntityPermissionState.class));

      // withLatestFrom drops any lock action that arrives before the state observable has emitted
      // anything.
      return actions$.ofType(IEntityLockAction.class)
          .withLatestFrom(entityPermissionState$, Pair::of)
          .map(data -> {
            IEntityLockAction action = data.getLeft();
            IEntity entity = action.getEntity();
            EntityPermissionState entityPermissionState = data.getRight();
            // A null entity gives an empty result and so a failed action. Otherwise a stored set
            // wins, and a policy builds one only when none is stored; a policy exception is logged
            // and treated as no set.
            Optional<EntityPermissionSet> optionalPermissionSet = (entity != null)
                ? entityPermissionState.find(entity)
                .or(() -> {
                  try {
                    return Optional.of(createPermissionSet(action));
                  } catch (IEntityPermissionPolicy.EntityAccessPolicyException e) {
                    LOGGER.warn("Entity permission request for {}: {} failed.", entity.getId(), entity, e);
                    return Optional.empty();
                  }
                })
                : Optional.empty();
            if (optionalPermissionSet.isPresent()) {
              // A set whose lock token is non-null and non-empty is already locked, so it stays
              // unchanged and the lock fails.
              EntityPermissionSet permissionSet = optionalPermissionSet.get();
              // ATTENTION: The lock and unlock mechanism here are coarse (block all writes for a set of entities) if needed use different mechanics for locking a single entity (e.g. route to composite)
              // TODO: if locked by another reason already
              if (!StringUtils.isEmpty(permissionSet.getLockToken())) {
                LOGGER.warn("Cannot lock entity: {}, already locked: {}", entity.getId(), permissionSet.getLockReason());
                return new EntityPermissionSetUpdateFailedAction().followingOn(action);
              }
              // Token and reason are both the lock action's simple class name, so a lock action of
              // class DocLock stores "DocLock", which the check above then treats as locked.
              permissionSet.setLockToken(action.getClass().getSimpleName());
              permissionSet.setLockReason(action.getClass().getSimpleName());
              // TODO: Cache previous permissions somewhere ?!
              permissionSet.getEntityPermissions().remove("WRITE");
              permissionSet.getEntityPermissions().remove("DELETE");
              // Each field's permissions are copied into a new set before removal, so the
              // collection returned by getPermissions is never modified; the copy then replaces
              // it.
              permissionSet.getFieldPermissions().forEach(field -> {
                Set<String> permissions = new HashSet<>(field.getPermissions());
                permissions.remove("WRITE");
                permissions.remove("DELETE");
                field.setPermissions(permissions);
              });

              // The success action carries the modified set, which the reducer upserts.
              return new EntityPermissionSetUpdateSuccessfulAction(permissionSet).followingOn(action);
            } else {
              LOGGER.warn("Cannot lock entity: {}, no permissionSet present", entity != null ? entity.getId() : null);
              return new EntityPermissionSetUpdateFailedAction().followingOn(action);
            }
          });
    });
    // The emitted action implements IEntityPermissionSetUpdateAction, the type the third effect
    // listens for.
    createEffect("Unlock entity", () -> actions$.ofType(IEntityUnlockAction.class)
        .map(action -> {
          // Unlocking queries the permissions again and replies with the new ones
          return new EntityPermissionSetUpdateAction(action.getEntity()).followingOn(action);
        }));
    createEffect("Create or update EntityPermissionSet", () -> actions$.ofType(IEntityPermissionSetUpdateAction.class)
        .map(action -> {
          // The entity must be non-null here, since it is dereferenced for the log call.
          LOGGER.debug("Entity permission request for {}: {}", action.getEntity().getId(), action.getEntity());
          try {
            EntityPermissionSet permissions = createPermissionSet(action);
            return new EntityPermissionSetUpdateSuccessfulAction(permissions).followingOn(action);
          } catch (IEntityPermissionPolicy.EntityAccessPolicyException e) {
            LOGGER.warn("Entity permission request for {}: {} failed.", action.getEntity().getId(), action.getEntity(), e);
            return new EntityPermissionSetUpdateFailedAction().followingOn(action);
          }
        }));
  }

  private EntityPermissionSet createPermissionSet(IEntityPermissionSetAction action) throws IEntityPermissionPolicy.EntityAccessPolicyException {
    // The key is the entity's simple class name, so an entity of class a.b.Order needs a policy
    // whose identifier is "Order". A subclass has its own simple name and does not match its
    // parent's policy.
    IEntityPermissionPolicy policy = policies.get(action.getEntity().getClass().getSimpleName());
    if (policy == null) {
      throw new IEntityPermissionPolicy.EntityAccessPolicyException("No policy available.");
    }

    return policy.getPermissions(action.getEntity());
  }
}
