package de.fenbetia.desktopclient.settings;

import de.fenbetia.rx.state.State;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class SettingsState$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent("Settings", SettingsState.class, State.class)) {
      SettingsState bean = new SettingsState(
        builder.get(Store.class, "!store")
      );
      builder.register(bean);
    }
  }
}
