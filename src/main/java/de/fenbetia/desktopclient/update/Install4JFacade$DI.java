package de.fenbetia.desktopclient.update;

import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * Generated from Install4JFacade.
 */
@Generated("io.avaje.inject.generator")
public final class Install4JFacade$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(Install4JFacade.class)) {
      var bean = new Install4JFacade(
          builder.get(Store.class, "!store")
      );
      builder.register(bean);
    }
  }
}
