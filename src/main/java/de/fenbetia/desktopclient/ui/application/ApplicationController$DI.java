package de.fenbetia.desktopclient.ui.application;

import de.fenbetia.desktopclient.service.BrowserBuilderFactory;
import de.fenbetia.desktopclient.service.StaticContentInterceptor;
import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * Factory for ApplicationController.
 */
@Generated("io.avaje.inject.generator")
public final class ApplicationController$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(ApplicationController.class)) {
      ApplicationController bean = new ApplicationController(
          builder.get(ApplicationConnector.class, "!appConnector"),
          builder.get(StaticContentInterceptor.class, "!staticContentInterceptor"),
          builder.get(BrowserBuilderFactory.class, "!browserBuilderFactory"),
          builder.get(ApplicationPropertiesProvider.class, "!applicationPropertiesProvider"),
          builder.get(Store.class, "!store")
        );
      builder.register(bean);
    }
  }
}
