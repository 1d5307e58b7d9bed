package de.fenbetia.desktopclient.configuration.effects;

import de.fenbetia.desktopclient.configuration.ClientConfigurationValidator;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * avaje-inject generated bean factory for 'ClientConfigurationFormEffects'
 */
@Generated("io.avaje.inject.generator")
public final class ClientConfigurationFormEffects$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(ClientConfigurationFormEffects.class, EffectCreator.class)) {
      ClientConfigurationFormEffects bean = new ClientConfigurationFormEffects(
        builder.get(Store.class, "!store"),
        builder.get(ClientConfigurationValidator.class, "!validator")
        );
      ClientConfigurationFormEffects $bean = builder.register(bean);
      builder.addPostConstruct($bean::setup);
    }
  }
}
