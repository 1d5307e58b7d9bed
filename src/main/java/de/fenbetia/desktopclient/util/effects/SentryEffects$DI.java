package de.fenbetia.desktopclient.util.effects;

import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

// ~ Avaje Inject Generated BeanScope Builder

@Generated("io.avaje.inject.generator")
public final class SentryEffects$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(SentryEffects.class, EffectCreator.class)) {
      final var bean = new SentryEffects(
        builder.get(Store.class, "!store"),
        builder.get(ApplicationPropertiesProvider.class, "!propertiesProvider")
      );
      final var $bean = builder.register(bean);
      builder.addPostConstruct($bean::setup);
    }
  }

}
