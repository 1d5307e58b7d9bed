package de.fenbetia.desktopclient.settings.reducers;

import de.fenbetia.desktopclient.settings.SettingsState;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.models.ActionReducer;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;
import io.avaje.inject.spi.GenericType;

import java.lang.reflect.Type;

/**
 * Generated.
 */
@Generated("io.avaje.inject.generator")
public final class SettingsReducer$DI {

  public static final Type TYPE_ActionReducerSettingsStateAction = new GenericType<ActionReducer<SettingsState,Action>>() {}.type();

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(SettingsReducer.class, TYPE_ActionReducerSettingsStateAction, ActionReducer.class)) {
      final var bean = new SettingsReducer(builder.get(Store.class, "!store"), builder.get(SettingsState.class, "!state"));
      builder.register(bean);
    }
  }
}
