package de.fenbetia.desktopclient.report.renderer;

/**
 * :avaje-inject-generated
 */
@io.avaje.inject.spi.Generated("io.avaje.inject.generator")
public final class PdfAReportRenderer$DI {

  static public void build(io.avaje.inject.spi.Builder builder) {
    // optionally require PdfA
    if (builder.isBeanAbsent("PdfA", PdfAReportRenderer.class, ReportRenderer.class)) {
      PdfAReportRenderer bean = new PdfAReportRenderer(builder.get(PdfReportRenderer.class, "!pdfReportRenderer"));
      builder.register(bean);
    }
  }
}
