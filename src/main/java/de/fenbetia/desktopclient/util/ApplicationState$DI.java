package de.fenbetia.desktopclient.util;

import de.fenbetia.rx.state.State;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class ApplicationState$DI {

  /**
   * Build and register the bean.
   */
  public static void build(Builder builder) {
    if (builder.isBeanAbsent("Application", ApplicationState.class, State.class)) {
      final var bean = new ApplicationState(
        builder.get(Store.class, "!store")
      );
      builder.register(bean);
    }
  }
}
