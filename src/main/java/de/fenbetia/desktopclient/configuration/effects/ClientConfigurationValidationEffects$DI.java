package de.fenbetia.desktopclient.configuration.effects;

import de.fenbetia.desktopclient.configuration.ClientConfigurationValidator;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * avaje-inject generated bean factory for 'ClientConfigurationValidationEffects'
 */
@Generated("io.avaje.inject.generator")
public final class ClientConfigurationValidationEffects$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(ClientConfigurationValidationEffects.class, EffectCreator.class)) {
      ClientConfigurationValidationEffects bean = new ClientConfigurationValidationEffects(
        builder.get(Store.class, "!store"),
        builder.get(ClientConfigurationValidator.class, "!clientConfigurationValidator")
        );
      ClientConfigurationValidationEffects $bean = builder.register(bean);
      builder.addPostConstruct($bean::setup);
    }
  }
}
