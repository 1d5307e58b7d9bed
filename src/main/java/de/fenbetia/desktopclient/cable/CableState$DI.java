package de.fenbetia.desktopclient.cable;

import de.fenbetia.rx.state.State;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class CableState$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent("Cable", CableState.class, State.class)) {
      CableState bean = new CableState(
        builder.get(Store.class, "!store")
      );
      builder.register(bean);
    }
  }
}
