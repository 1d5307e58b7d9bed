package de.fenbetia.desktopclient.configuration;

import de.fenbetia.desktopclient.access.AbstractEntityPermissionPolicy;
import de.fenbetia.desktopclient.access.IEntityPermissionPolicy;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;
import io.avaje.inject.spi.GenericType;

import java.lang.reflect.Type;

@Generated("io.avaje.inject.generator")
public final class ClientConfigurationEntityPermissionPolicy$DI {

  public static final Type TYPE_AbstractEntityPermissionPolicyClientConfiguration = new GenericType<AbstractEntityPermissionPolicy<ClientConfiguration>>() {}.type();

  public static void build(io.avaje.inject.spi.Builder builder) {
    if (builder.isBeanAbsent(ClientConfigurationEntityPermissionPolicy.class, TYPE_AbstractEntityPermissionPolicyClientConfiguration, AbstractEntityPermissionPolicy.class, IEntityPermissionPolicy.class)) {
      final var bean = new ClientConfigurationEntityPermissionPolicy(
);
      builder.register(bean);
    }
  }
}
