package de.fenbetia.desktopclient.ui.application;

import com.teamdev.jxbrowser.js.JsFunctionCallback;

import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * Generated.
 */
@Generated("io.avaje.inject.generator")
public final class ApplicationConnector$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(ApplicationConnector.class, JsFunctionCallback.class)) {
      final var bean = new ApplicationConnector(builder.get(Store.class, "!store"));
      builder.register(bean);
    }
  }
}
