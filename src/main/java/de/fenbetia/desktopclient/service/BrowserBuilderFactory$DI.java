package de.fenbetia.desktopclient.service;

import com.teamdev.jxbrowser.engine.RenderingMode;

import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * Generated component for BrowserBuilderFactory.
 */
@Generated("io.avaje.inject.generator")
public final class BrowserBuilderFactory$DI {

  /**
   * Create and register the BrowserBuilderFactory bean if absent.
   */
  public static void build(Builder builder) {
    if (builder.isBeanAbsent(BrowserBuilderFactory.class)) {
      BrowserBuilderFactory bean = new BrowserBuilderFactory(
        builder.getProvider(RenderingMode.class),
        builder.get(ApplicationPropertiesProvider.class, "!applicationPropertiesProvider")
      );
      builder.register(bean);
    }
  }

}
