package de.fenbetia.desktopclient.configuration;

import de.fenbetia.rx.state.State;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class ClientConfigurationState$DI {

  public static void build(io.avaje.inject.spi.Builder builder) {
    if (builder.isBeanAbsent("ClientConfiguration", ClientConfigurationState.class, State.class)) {
      final var bean = new ClientConfigurationState(
        //  DependencyMeta{shortName=store, type=class de.fenbetia.rx.store.Store, nullable=false, additionalScopes=[]}
        builder.get(Store.class, "!store"));
      builder.register(bean);
    }
  }
}
