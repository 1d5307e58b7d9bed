package de.fenbetia.rx.models;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class InitialState$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(de.fenbetia.rx.models.InitialState.class)) {
      builder.asPrototype().registerProvider(() -> {
        var bean = new de.fenbetia.rx.models.InitialState<>();
        return bean;
      });
    }

  }
}
