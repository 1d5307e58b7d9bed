package de.fenbetia.desktopclient.gdt.effects;

import de.fenbetia.desktopclient.gdt.FlowGdtService;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * Bean builder for {@link de.fenbetia.desktopclient.gdt.effects.GdtImportEffects}.
 */
@Generated("io.avaje.inject.generator")
public final class GdtImportEffects$DI {

  /** Build and register beans in the given builder. */
  public static void build(Builder builder) {
    if (builder.isBeanAbsent(GdtImportEffects.class, EffectCreator.class, FlowGdtService.GdtImportFileHandler.class)) {
      final var bean = new GdtImportEffects(
          builder.get(Store.class, "!store"),
          builder.get(FlowGdtService.class, "!flowGdtService")
      );
      final var $bean = builder.register(bean);
      builder.addPostConstruct($bean::setup);
    }
  }
}
