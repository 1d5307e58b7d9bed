package de.fenbetia.desktopclient.report;

import de.fenbetia.desktopclient.report.renderer.ReportRenderer;
import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.desktopclient.validation.PersistencePathValidator;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class ReportService$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(ReportService.class, PersistencePathValidator.class)) {
      final var bean = new ReportService(
        builder.list(ReportRenderer.class),
        builder.get(ApplicationPropertiesProvider.class, "!applicationPropertiesProvider")
      );
      builder.register(bean);
    }
  }
}
