package de.fenbetia.rx.store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * <p>AVAJE INJECT GENERATED Factory for {@link Store}.</p>
 */
@Generated("io.avaje.inject.generator")
public final class Store$DI {

  public static void build(Builder builder) {
        if (builder.isBeanAbsent(Store.class)) {
            Store bean = new Store();
            builder.register(bean);
        }
      }
}
