package de.fenbetia.desktopclient.effects;

import de.fenbetia.desktopclient.ui.application.ApplicationConnector;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class BridgeEffects$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(BridgeEffects.class, EffectCreator.class)) {
      final var bean = new BridgeEffects(
        builder.get(Store.class,"!store"), 
        builder.get(ApplicationConnector.class,"!connector")
      );
      final var $bean = builder.register(bean);
      builder.addPostConstruct($bean::setup);
    }
  }
}
