package de.fenbetia.desktopclient.update.effects;

import de.fenbetia.desktopclient.update.UpdateService;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class UpdateEffects$DI {

  /**
   * Build and register the bean.
   */
  public static void build(Builder builder) {
    if (builder.isBeanAbsent(UpdateEffects.class, EffectCreator.class)) {
      final var bean = new UpdateEffects(
        builder.get(Store.class, "!store"),
        builder.get(UpdateService.class, "!updateService")
      );
      final var $bean = builder.register(bean);
      builder.addPostConstruct($bean::setup);
    }
  }
}
