/*
 * Writes the dipping panel's HTML: a stylesheet link, a headline translated through I18n.$, and a
 * table drawn by the shared simple-table renderer from the panel's rows. renderMap is the
 * map-based entry point; it takes the "data" entry and hands it to render, so both paths emit the
 * same markup.
 */
package gg.jte.generated.precompiled.components.dipping;

public final class Jtedipping_panelGenerated {
	public static final String JTE_NAME = "components/dipping/dipping_panel.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,3,3,3,3,8,8,8,8,9,9,9,9,9,10,10,10,3,3,3,3};
	public static void render(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, de.fenbetia.desktopclient.report.jte.components.dipping.DippingPanel data) {
		jteOutput.writeContent("\n<link rel=\"stylesheet\" href=\"/components/dipping/dipping_panel.css\">\n\n<div class=\"dipping_panel\">\n  <div class=\"section-headline\">");
		// setContext tells jte the next value sits inside a div element, so the translated
		// headline is HTML-escaped as text for that position.
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(de.fenbetia.desktopclient.util.I18n.$("Dipping"));
		jteOutput.writeContent("</div>\n  ");
		// The anonymous HtmlContent writes nothing, so the table's head slot stays empty and only
		// data.getRows() supplies content.
		gg.jte.generated.precompiled.components.simpletable.Jtesimple_tableGenerated.render(jteOutput, jteHtmlInterceptor, new gg.jte.html.HtmlContent() {
			public void writeTo(gg.jte.html.HtmlTemplateOutput jteOutput) {
			}
		}, data.getRows());
		jteOutput.writeContent("\n</div>");
	}
	public static void renderMap(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, java.util.Map<String, Object> params) {
		// The cast throws ClassCastException if "data" holds another type; a missing key yields
		// null, and render then fails at data.getRows().
		de.fenbetia.desktopclient.report.jte.components.dipping.DippingPanel data = (de.fenbetia.desktopclient.report.jte.components.dipping.DippingPanel)params.get("data");
		render(jteOutput, jteHtmlInterceptor, data);
	}
}
