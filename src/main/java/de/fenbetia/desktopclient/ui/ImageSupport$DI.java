package de.fenbetia.desktopclient.ui;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * Generated.
 */
@Generated("io.avaje.inject.generator")
public final class ImageSupport$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(ImageSupport.class)) {
      final var bean = new ImageSupport();
      builder.register(bean);
    }
  }
}
