package de.fenbetia.desktopclient.ui.application;

import com.teamdev.jxbrowser.engine.RenderingMode;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * Supply <code>RenderingMode</code> as a provider for simplified injection of <code>jakarta.inject.Provider&lt;RenderingMode&gt;</code>.
 */
@Generated("io.avaje.inject.generator")
public final class RenderingModeProvider$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(RenderingModeProvider.class, RenderingMode.class)) {
      RenderingModeProvider bean = new RenderingModeProvider();
      builder.register(bean);
    }
  }
}
