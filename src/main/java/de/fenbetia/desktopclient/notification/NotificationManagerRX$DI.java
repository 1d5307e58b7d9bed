package de.fenbetia.desktopclient.notification;

import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class NotificationManagerRX$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(NotificationManagerRX.class)) {
      final var bean = new NotificationManagerRX(
        builder.get(Store.class, "!store")
      );
      builder.register(bean);
    }
  }
}
