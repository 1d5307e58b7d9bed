/*
 * Emits a footer block whose only dynamic part is the Footer's content field, written escaped
 * inside a div. renderMap pulls "data" from a parameter map and forwards it to render.
 */
package gg.jte.generated.precompiled.components.footer;

public final class JtefooterGenerated {
	public static final String JTE_NAME = "components/footer/footer.jte";
	public static final int[] JTE_LINE_INFO = {0,0,2,2,2,2,9,9,9,9,12,12,12,2,2,2,2};
	public static void render(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, de.fenbetia.desktopclient.report.jte.components.footer.Footer data) {
		jteOutput.writeContent("\n<link rel=\"stylesheet\" href=\"/components/footer/footer.css\">\n\n<footer>\n  <div class=\"footer-content\" id=\"pageFooter\">\n    <div class=\"footer-text\">\n      ");
		jteOutput.setContext("div", null);
		// The field is read directly, so data must be non-null here; the text is escaped for the
		// div context set on the line above.
		jteOutput.writeUserContent(data.content);
		jteOutput.writeContent("\n    </div>\n  </div>\n</footer>");
	}
	public static void renderMap(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, java.util.Map<String, Object> params) {
		de.fenbetia.desktopclient.report.jte.components.footer.Footer data = (de.fenbetia.desktopclient.report.jte.components.footer.Footer)params.get("data");
		render(jteOutput, jteHtmlInterceptor, data);
	}
}
