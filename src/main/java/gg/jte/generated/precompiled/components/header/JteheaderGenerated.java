/*
 * Writes a fixed page header: a stylesheet link, an icon image, a translated title, a logo image
 * and a divider line. Nothing is read from the Header argument, so render produces the same markup
 * for any value, null included. renderMap casts the "data" entry and delegates.
 */
package gg.jte.generated.precompiled.components.header;

public final class JteheaderGenerated {
	public static final String JTE_NAME = "components/header/header.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,3,3,3,3,12,12,12,12,21,21,21,3,3,3,3};
	public static void render(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, de.fenbetia.desktopclient.report.jte.components.header.Header data) {
		jteOutput.writeContent("\n<link rel=\"stylesheet\" href=\"/components/header/header.css\">\n<header>\n  <div class=\"header-content\">\n    <div class=\"header-left\">\n      <div class=\"header-icon\">\n        <img src=\"/assets/images/Report_Icon_Feedback.svg\">\n      </div>\n      <div class=\"header-title\">");
		// The title is the only escaped value; it goes through I18n.$, so the shown text follows
		// the current translation.
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(de.fenbetia.desktopclient.util.I18n.$("ABPM"));
		jteOutput.writeContent("</div>\n    </div>\n    <div class=\"header-right\">\n      <div class=\"header-logo\">\n        <img src=\"/assets/images/Report_IEM_Logo.png\" />\n      </div>\n    </div>\n  </div>\n  <div class=\"page-header-line\"></div>\n</header>");
	}
	public static void renderMap(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, java.util.Map<String, Object> params) {
		// Casting null to Header succeeds, and render ignores the value, so an absent "data" key
		// still renders.
		de.fenbetia.desktopclient.report.jte.components.header.Header data = (de.fenbetia.desktopclient.report.jte.components.header.Header)params.get("data");
		render(jteOutput, jteHtmlInterceptor, data);
	}
}
