package de.fenbetia.desktopclient.util;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class OSDetector$DI {

  /**
   * Build and register the bean.
   */
  public static void build(Builder builder) {
    if (builder.isBeanAbsent(OSDetector.class)) {
      final var bean = new OSDetector();
      builder.register(bean);
    }
  }
}
