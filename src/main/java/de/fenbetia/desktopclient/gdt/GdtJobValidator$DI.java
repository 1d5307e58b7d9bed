package de.fenbetia.desktopclient.gdt;

import de.fenbetia.desktopclient.job.IJobValidator;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class GdtJobValidator$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(GdtJobValidator.class, IJobValidator.class)) {
      final var bean = new GdtJobValidator();
      builder.register(bean);
    }
  }
}
