package de.fenbetia.desktopclient.device.effects;

import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class DeviceInformationEffects$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(DeviceInformationEffects.class, EffectCreator.class)) {
      final var bean = new DeviceInformationEffects(builder.get(Store.class,"!store"));
      final var bean$ = builder.register(bean);
      builder.addPostConstruct(bean$::setup);
    }
  }
}
