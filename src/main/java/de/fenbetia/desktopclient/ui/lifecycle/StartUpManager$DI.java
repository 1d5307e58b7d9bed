package de.fenbetia.desktopclient.ui.lifecycle;

import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.desktopclient.ui.SystemTrayManager;
import de.fenbetia.desktopclient.ui.application.ApplicationController;
import de.fenbetia.desktopclient.update.UpdateService;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * Generated from StartUpManager.
 */
@Generated("io.avaje.inject.generator")
public final class StartUpManager$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(StartUpManager.class)) {
      var bean = new StartUpManager(
          builder.get(SystemTrayManager.class, "!systemTrayManager"),
          builder.get(UpdateService.class, "!updateService"),
          builder.get(ApplicationController.class, "!applicationController"),
          builder.get(ShutDownManager.class, "!shutDownManager"),
          builder.get(ApplicationPropertiesProvider.class, "!applicationPropertiesProvider")
      );
      builder.register(bean);
    }
  }
}
