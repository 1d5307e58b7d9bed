package de.fenbetia.desktopclient.gdt.effects;

import de.fenbetia.desktopclient.gdt.FlowGdtService;
import de.fenbetia.desktopclient.job.JobService;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * Provides DI bean: de.fenbetia.desktopclient.gdt.effects.GdtExportEffects
 */
@Generated("io.avaje.inject.generator")
public final class GdtExportEffects$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(GdtExportEffects.class, EffectCreator.class)) {
      final var bean = new GdtExportEffects(
        builder.get(Store.class, "!store"),
        builder.get(FlowGdtService.class, "!flowGdtService"),
        builder.get(JobService.class, "!jobService"));
      final var registered = builder.register(bean);
      builder.addPostConstruct(registered::setup);
    }
  }

}
