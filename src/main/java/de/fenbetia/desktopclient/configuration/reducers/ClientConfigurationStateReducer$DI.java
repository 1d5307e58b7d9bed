package de.fenbetia.desktopclient.configuration.reducers;

import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.models.ActionReducer;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;
import io.avaje.inject.spi.GenericType;

import java.lang.reflect.Type;

@Generated("io.avaje.inject.generator")
public final class ClientConfigurationStateReducer$DI {
  public static final Type TYPE_ActionReducerClientConfigurationStateAction = new GenericType<ActionReducer<ClientConfigurationState, Action>>(){}.type();

  public static void build(final Builder builder) {
    if (builder.isBeanAbsent(ClientConfigurationStateReducer.class, TYPE_ActionReducerClientConfigurationStateAction, ActionReducer.class)) {
      final var bean = new ClientConfigurationStateReducer(
          builder.get(Store.class, "!store"),
          builder.get(ClientConfigurationState.class, "!state")
      );
      builder.register(bean);
    }
  }
}
