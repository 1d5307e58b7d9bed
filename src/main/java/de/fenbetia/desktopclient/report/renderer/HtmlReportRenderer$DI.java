package de.fenbetia.desktopclient.report.renderer;

/**
 * :avaje-inject-generated
 */
@io.avaje.inject.spi.Generated("io.avaje.inject.generator")
public final class HtmlReportRenderer$DI {

  static public void build(io.avaje.inject.spi.Builder builder) {
    // optionally require Html
    if (builder.isBeanAbsent("Html", HtmlReportRenderer.class, ReportRenderer.class)) {
      HtmlReportRenderer bean = new HtmlReportRenderer();
      builder.register(bean);
    }
  }
}
