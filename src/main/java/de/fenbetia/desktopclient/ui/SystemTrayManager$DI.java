package de.fenbetia.desktopclient.ui;

import de.fenbetia.desktopclient.ui.application.ApplicationController;
import de.fenbetia.desktopclient.ui.lifecycle.ShutDownManager;
import de.fenbetia.desktopclient.util.OSDetector;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * Generated.
 */
@Generated("io.avaje.inject.generator")
public final class SystemTrayManager$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(SystemTrayManager.class)) {
      final var bean = new SystemTrayManager(builder.get(ShutDownManager.class, "!shutDownManager"), builder.get(ImageSupport.class, "!imageSupport"), builder.get(OSDetector.class, "!osDetector"), builder.get(ApplicationController.class, "!applicationController"));
      builder.register(bean);
    }
  }
}
