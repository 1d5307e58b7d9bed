package de.fenbetia.desktopclient.access;

import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * Provides Dependency Injection for the following classes:
 * <ul>
 * <li>{@link EntityPermissionSetEffects}</li>
 * </ul>
 *
 */
@Generated("io.avaje.inject.generator")
public final class EntityPermissionSetEffects$DI {

  /**
   * Build/Register the given beans.
   * <p>
   * The following dependencies are read:
   * <ul>
   * <li>store : {@link Store}</li>
   * <li>entityAccessPolicies : List&lt;{@link IEntityPermissionPolicy}&gt;</li>
   * </ul>
   * <p>
   * The following beans are registered:
   * <ul>
   * <li>{@link EntityPermissionSetEffects}</li>
   * </ul>
   */
  public static void build(Builder builder) {
    if (!builder.contains(EntityPermissionState.class)) {
      return;
    }

    if (builder.isBeanAbsent(EntityPermissionSetEffects.class, EffectCreator.class)) {
      final EntityPermissionSetEffects bean = new EntityPermissionSetEffects(
          builder.get(Store.class, "!store"), builder.list(IEntityPermissionPolicy.class));
      final EntityPermissionSetEffects $bean = builder.register(bean);
      builder.addPostConstruct($bean::setup);
    }
  }
}
