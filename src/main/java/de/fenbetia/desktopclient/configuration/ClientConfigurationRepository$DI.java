package de.fenbetia.desktopclient.configuration;

import de.fenbetia.depositbox.AbstractDepositBoxRepository;
import de.fenbetia.depositbox.CrudRepository;
import de.fenbetia.desktopclient.configuration.effects.ClientConfigurationDepositBoxObserverEffects;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.service.ConflictResolutionService;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;
import io.avaje.inject.spi.GenericType;

import java.lang.reflect.Type;

@Generated("io.avaje.inject.generator")
public final class ClientConfigurationRepository$DI {

  public static final Type TYPE_AbstractDepositBoxRepositoryClientConfiguration = new GenericType<AbstractDepositBoxRepository<ClientConfiguration>>() {}.type();

  public static void build(io.avaje.inject.spi.Builder builder) {
    if (builder.isBeanAbsent(ClientConfigurationRepository.class, TYPE_AbstractDepositBoxRepositoryClientConfiguration, AbstractDepositBoxRepository.class, CrudRepository.class)) {
      final var bean = new ClientConfigurationRepository(
        //  DependencyMeta{shortName=conflictResolutionService, type=class de.fenbetia.desktopclient.service.ConflictResolutionService, nullable=false, additionalScopes=[]}
        builder.get(ConflictResolutionService.class, "!conflictResolutionService"),
        //  DependencyMeta{shortName=observer, type=class de.fenbetia.desktopclient.configuration.effects.ClientConfigurationDepositBoxObserverEffects, nullable=false, additionalScopes=[]}
        builder.get(ClientConfigurationDepositBoxObserverEffects.class, "!observer"));
      builder.register(bean);
    }
  }
}
