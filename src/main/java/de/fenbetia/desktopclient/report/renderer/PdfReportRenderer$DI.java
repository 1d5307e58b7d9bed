package de.fenbetia.desktopclient.report.renderer;

import de.fenbetia.desktopclient.service.BrowserBuilderFactory;
import de.fenbetia.desktopclient.service.StaticContentInterceptor;

/**
 * :avaje-inject-generated
 */
@io.avaje.inject.spi.Generated("io.avaje.inject.generator")
public final class PdfReportRenderer$DI {

  static public void build(io.avaje.inject.spi.Builder builder) {
    // optionally require Pdf
    if (builder.isBeanAbsent("Pdf", PdfReportRenderer.class, ReportRenderer.class)) {
      PdfReportRenderer bean = new PdfReportRenderer(builder.get(StaticContentInterceptor.class, "!staticContentInterceptor"), builder.get(BrowserBuilderFactory.class, "!builderFactory"));
      PdfReportRenderer $bean = builder.register(bean);
      builder.addPostConstruct($bean::init);
    }
  }
}
