package de.fenbetia.desktopclient.gdt;

import de.fenbetia.desktopclient.report.ReportService;
import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;

import io.avaje.inject.spi.Builder;
import io.avaje.inject.spi.Generated;

@Generated("io.avaje.inject.generator")
public final class FlowGdtService$DI {

  public static void build(Builder builder) {
    if (builder.isBeanAbsent(FlowGdtService.class)) {
      final var bean = new FlowGdtService(
        builder.get(ApplicationPropertiesProvider.class,"!applicationPropertiesProvider"), 
        builder.get(ReportService.class,"!reportService")
      );
      builder.register(bean);
    }
  }
}
