package de.fenbetia.desktopclient.gdt;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class GdtConfigurationValidator$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(GdtConfigurationValidator.class)) {
      final var bean = new GdtConfigurationValidator(
      );
      builder.register(bean);
    }
  }
}
