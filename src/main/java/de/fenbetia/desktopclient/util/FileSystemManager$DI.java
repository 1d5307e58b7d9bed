package de.fenbetia.desktopclient.util;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class FileSystemManager$DI {

  /**
   * Build and register the bean.
   */
  public static void build(Builder builder) {
    if (builder.isBeanAbsent(FileSystemManager.class)) {
      final var bean = new FileSystemManager();
      builder.register(bean);
    }
  }
}
