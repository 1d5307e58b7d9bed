package de.fenbetia.desktopclient.cable.effects;

import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class CableEffects$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(CableEffects.class, EffectCreator.class)) {
      CableEffects bean = new CableEffects(
        builder.get(Store.class, "!store")
      );
      CableEffects $bean = builder.register(bean);
      builder.addPostConstruct($bean::setup);
    }
  }
}
