package de.fenbetia.desktopclient.access;

import de.fenbetia.desktopclient.model.access.EntityPermissionSet;
import de.fenbetia.rx.state.EntityState;
import de.fenbetia.rx.state.State;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;
import io.avaje.inject.spi.GenericType;

import java.lang.reflect.Type;

/**
 * Provides Dependency Injection for the following classes:
 * <ul>
 * <li>{@link EntityPermissionState}</li>
 * </ul>
 *
 */
@Generated("io.avaje.inject.generator")
public final class EntityPermissionState$DI {

  /**
   * PUBLIC "VISIBLE" constant TYPE to use with Builder.
   */
  public static final Type TYPE_EntityStateEntityPermissionSet = new GenericType<EntityState<EntityPermissionSet>>() {}.type();

  /**
   * Build/Register the given beans.
   * <p>
   * The following dependencies are read:
   * <ul>
   * <li>store : {@link Store}</li>
   * </ul>
   * <p>
   * The following beans are registered:
   * <ul>
   * <li>{@link EntityPermissionState}</li>
   * </ul>
   */
  public static void build(Builder builder) {
    if (builder.isBeanAbsent(EntityPermissionState.class, TYPE_EntityStateEntityPermissionSet,
        EntityState.class, State.class)) {
      final EntityPermissionState bean = new EntityPermissionState(
          builder.get(Store.class, "!store"));
      builder.register(bean);
    }
  }
}
