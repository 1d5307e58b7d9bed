package de.fenbetia.desktopclient.report;

import de.fenbetia.desktopclient.service.StaticContentInterceptor;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

/**
 * Provides DI bean: de.fenbetia.desktopclient.report.ReportEffects
 */
@Generated("io.avaje.inject.generator")
public final class ReportEffects$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(ReportEffects.class, EffectCreator.class)) {
      final var bean = new ReportEffects(
        builder.get(Store.class, "!store"),
        builder.get(ReportService.class, "!reportService"),
        builder.get(StaticContentInterceptor.class, "!staticContentInterceptor"));
      final var registered = builder.register(bean);
      builder.addPostConstruct(registered::setup);
    }
  }

}
