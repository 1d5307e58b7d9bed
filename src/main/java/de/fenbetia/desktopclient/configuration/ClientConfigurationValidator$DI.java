package de.fenbetia.desktopclient.configuration;

import de.fenbetia.desktopclient.validation.PersistencePathValidator;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class ClientConfigurationValidator$DI {

  public static void build(io.avaje.inject.spi.Builder builder) {
    if (builder.isBeanAbsent(ClientConfigurationValidator.class)) {
      final var bean = new ClientConfigurationValidator(
        //  DependencyMeta{shortName=persistencePathValidators, type=List<de.fenbetia.desktopclient.validation.PersistencePathValidator>, nullable=false, additionalScopes=[]}
        builder.list(PersistencePathValidator.class));
      builder.register(bean);
    }
  }
}
