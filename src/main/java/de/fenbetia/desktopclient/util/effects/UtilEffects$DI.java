package de.fenbetia.desktopclient.util.effects;

import de.fenbetia.desktopclient.util.DesktopUtil;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

// ~ Avaje Inject Generated BeanScope Builder

@Generated("io.avaje.inject.generator")
public final class UtilEffects$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(UtilEffects.class, EffectCreator.class)) {
      final var bean = new UtilEffects(
        builder.get(Store.class, "!store"),
        builder.get(DesktopUtil.class, "!desktopUtil")
      );
      final var $bean = builder.register(bean);
      builder.addPostConstruct($bean::setup);
    }
  }

}
