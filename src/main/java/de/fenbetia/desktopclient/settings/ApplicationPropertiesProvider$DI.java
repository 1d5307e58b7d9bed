package de.fenbetia.desktopclient.settings;

import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class ApplicationPropertiesProvider$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(ApplicationPropertiesProvider.class)) {
      final var bean = new ApplicationPropertiesProvider(
        builder.get(Store.class, "!store")
      );
      builder.register(bean);
    }
  }
}
