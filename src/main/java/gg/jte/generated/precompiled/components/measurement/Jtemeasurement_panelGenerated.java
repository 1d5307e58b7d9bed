/*
 * Writes the measurements panel: a translated headline, then the shared simple-table renderer fed
 * a header row and the panel's rows. The header row is an anonymous HtmlContent whose writeTo
 * emits an empty corner cell, then translated All, Day and Night column titles. renderMap unpacks
 * "data" and delegates to render.
 */
package gg.jte.generated.precompiled.components.measurement;

public final class Jtemeasurement_panelGenerated {
	public static final String JTE_NAME = "components/measurement/measurement_panel.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,3,3,3,3,8,8,8,8,10,10,10,13,13,13,14,14,14,15,15,15,17,17,17,19,19,19,3,3,3,3};
	public static void render(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, de.fenbetia.desktopclient.report.jte.components.measurement.MeasurementPanel data) {
		jteOutput.writeContent("\n<link rel=\"stylesheet\" href=\"/components/averagevalues/average_values_panel.css\">\n\n<div class=\"measurement-panel-wrapper\">\n  <div class=\"section-headline\">");
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(de.fenbetia.desktopclient.util.I18n.$("Measurements"));
		jteOutput.writeContent("</div>\n\n  ");
		// The header cells are not written here; writeTo runs only if and when the table renderer
		// writes this content, so they land wherever that renderer places them.
		gg.jte.generated.precompiled.components.simpletable.Jtesimple_tableGenerated.render(jteOutput, jteHtmlInterceptor, new gg.jte.html.HtmlContent() {
			public void writeTo(gg.jte.html.HtmlTemplateOutput jteOutput) {
				jteOutput.writeContent("\n    <tr>\n      <th></th>\n      <th>");
				// Each th gets its own setContext call, so each translated label is escaped as
				// text inside a th element.
				jteOutput.setContext("th", null);
				jteOutput.writeUserContent(de.fenbetia.desktopclient.util.I18n.$("All"));
				jteOutput.writeContent("</th>\n      <th>");
				jteOutput.setContext("th", null);
				jteOutput.writeUserContent(de.fenbetia.desktopclient.util.I18n.$("Day"));
				jteOutput.writeContent("</th>\n      <th>");
				jteOutput.setContext("th", null);
				jteOutput.writeUserContent(de.fenbetia.desktopclient.util.I18n.$("Night"));
				jteOutput.writeContent("</th>\n    </tr>\n  ");
			}
		}, data.getRows());
		jteOutput.writeContent("\n\n</div>");
	}
	public static void renderMap(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, java.util.Map<String, Object> params) {
		// A null or absent "data" reaches render and fails at data.getRows().
		de.fenbetia.desktopclient.report.jte.components.measurement.MeasurementPanel data = (de.fenbetia.desktopclient.report.jte.components.measurement.MeasurementPanel)params.get("data");
		render(jteOutput, jteHtmlInterceptor, data);
	}
}
