package de.fenbetia.desktopclient.util;

import de.fenbetia.desktopclient.ui.application.ApplicationController;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class DesktopUtil$DI {

  /**
   * Build and register the bean.
   */
  public static void build(Builder builder) {
    if (builder.isBeanAbsent(DesktopUtil.class)) {
      final var bean = new DesktopUtil(
        builder.get(ApplicationController.class, "!applicationController")
      );
      builder.register(bean);
    }
  }
}
