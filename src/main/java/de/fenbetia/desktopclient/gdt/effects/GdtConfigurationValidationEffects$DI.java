package de.fenbetia.desktopclient.gdt.effects;

import de.fenbetia.desktopclient.gdt.GdtConfigurationValidator;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * Provides DI bean: de.fenbetia.desktopclient.gdt.effects.GdtConfigurationValidationEffects
 */
@Generated("io.avaje.inject.generator")
public final class GdtConfigurationValidationEffects$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(GdtConfigurationValidationEffects.class, EffectCreator.class)) {
      final var bean = new GdtConfigurationValidationEffects(
        builder.get(Store.class, "!store"),
        builder.get(GdtConfigurationValidator.class, "!gdtConfigurationValidator"));
      final var registered = builder.register(bean);
      builder.addPostConstruct(registered::setup);
    }
  }

}
