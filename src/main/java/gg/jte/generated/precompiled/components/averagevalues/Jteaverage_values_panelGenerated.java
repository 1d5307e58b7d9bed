/*
 * Renders the average values panel: a translated headline, then a table drawn by the simple table
 * component. That component is given a two-row header as an HtmlContent callback, together with
 * the rows from data.getRows().
 */
package gg.jte.generated.precompiled.components.averagevalues;

import de.fenbetia.desktopclient.report.jte.components.averagevalues.AverageValuesPanel;
import de.fenbetia.desktopclient.util.I18n;

import java.util.Map;

@SuppressWarnings("unchecked")
public final class Jteaverage_values_panelGenerated {
	public static final String JTE_NAME = "components/averagevalues/average_values_panel.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,3,3,3,3,8,8,8,8,10,10,10,13,13,13,14,14,14,15,15,15,19,19,19,20,20,20,21,21,21,22,22,22,23,23,23,24,24,24,26,26,26,29,29,29,3,3,3,3};
	/**
	 * data.getRows() is evaluated after the stylesheet link and headline have already been
	 * written. A null data argument therefore throws NullPointerException midway, leaving that
	 * partial markup in the output.
	 */
	public static void render(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, AverageValuesPanel data) {
		jteOutput.writeContent("\n<link rel=\"stylesheet\" href=\"/components/averagevalues/average_values_panel.css\">\n\n<div class=\"average_values_panel\">\n  <div class=\"section-headline\">");
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(I18n.$("Average values"));
		jteOutput.writeContent("</div>\n\n  ");
		// The header content object writes only when writeTo is called on it, so the header
		// appears wherever the simple table component invokes it.
		gg.jte.generated.precompiled.components.simpletable.Jtesimple_tableGenerated.render(jteOutput, jteHtmlInterceptor, new gg.jte.html.HtmlContent() {
			// The header spans eight columns: two unlabeled leading columns, then a Value and Goal
			// pair for each of All, Day and Night. This matches the colspan of 2 given to each
			// period in the first row.
			public void writeTo(gg.jte.html.HtmlTemplateOutput jteOutput) {
				jteOutput.writeContent("\n    <tr>\n      <th class=\"\" colspan=\"2\"></th>\n      <th class=\"center\" colspan=\"2\">");
				// Each translated label is preceded by setContext("th"), so writeUserContent
				// escapes it as text inside a table header cell.
				jteOutput.setContext("th", null);
				jteOutput.writeUserContent(I18n.$("All"));
				jteOutput.writeContent("</th>\n      <th class=\"center\" colspan=\"2\">");
				jteOutput.setContext("th", null);
				jteOutput.writeUserContent(I18n.$("Day"));
				jteOutput.writeContent("</th>\n      <th class=\"center\" colspan=\"2\">");
				jteOutput.setContext("th", null);
				jteOutput.writeUserContent(I18n.$("Night"));
				jteOutput.writeContent("</th>\n    </tr>\n    <tr>\n      <th colspan=\"2\"></th>\n      <th class=\"center\">");
				jteOutput.setContext("th", null);
				jteOutput.writeUserContent(I18n.$("Value"));
				jteOutput.writeContent("</th>\n      <th class=\"center\">");
				jteOutput.setContext("th", null);
				jteOutput.writeUserContent(I18n.$("Goal"));
				jteOutput.writeContent("</th>\n      <th class=\"center\">");
				jteOutput.setContext("th", null);
				jteOutput.writeUserContent(I18n.$("Value"));
				jteOutput.writeContent("</th>\n      <th class=\"center\">");
				jteOutput.setContext("th", null);
				jteOutput.writeUserContent(I18n.$("Goal"));
				jteOutput.writeContent("</th>\n      <th class=\"center\">");
				jteOutput.setContext("th", null);
				jteOutput.writeUserContent(I18n.$("Value"));
				jteOutput.writeContent("</th>\n      <th class=\"center\">");
				jteOutput.setContext("th", null);
				jteOutput.writeUserContent(I18n.$("Goal"));
				jteOutput.writeContent("</th>\n    </tr>\n  ");
			}
		}, data.getRows());
		jteOutput.writeContent("\n\n</div>\n");
	}
	/**
	 * Reads the panel under the key data. An absent key passes null to render, which then fails at
	 * data.getRows().
	 */
	public static void renderMap(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, Map<String, Object> params) {
		AverageValuesPanel data = (AverageValuesPanel)params.get("data");
		render(jteOutput, jteHtmlInterceptor, data);
	}
}
