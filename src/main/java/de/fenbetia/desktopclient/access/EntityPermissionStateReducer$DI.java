package de.fenbetia.desktopclient.access;

import de.fenbetia.rx.models.ActionReducer;
import de.fenbetia.rx.models.IAction;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;
import io.avaje.inject.spi.GenericType;

import java.lang.reflect.Type;

/**
 * Provides Dependency Injection for the following classes:
 * <ul>
 * <li>{@link EntityPermissionStateReducer}</li>
 * </ul>
 *
 */
@Generated("io.avaje.inject.generator")
public final class EntityPermissionStateReducer$DI {

  /**
   * PUBLIC "VISIBLE" constant TYPE to use with Builder.
   */
  public static final Type TYPE_ActionReducerEntityPermissionStateIAction = new GenericType<ActionReducer<EntityPermissionState, IAction>>() {}.type();

  /**
   * Build/Register the given beans.
   * <p>
   * The following dependencies are read:
   * <ul>
   * <li>store : {@link Store}</li>
   * <li>state : {@link EntityPermissionState}</li>
   * </ul>
   * <p>
   * The following beans are registered:
   * <ul>
   * <li>{@link EntityPermissionStateReducer}</li>
   * </ul>
   */
  public static void build(Builder builder) {
    if (builder.isBeanAbsent(EntityPermissionStateReducer.class, TYPE_ActionReducerEntityPermissionStateIAction,
        ActionReducer.class)) {
      final EntityPermissionStateReducer bean = new EntityPermissionStateReducer(
          builder.get(Store.class, "!store"), builder.get(EntityPermissionState.class, "!state"));
      builder.register(bean);
    }
  }
}
