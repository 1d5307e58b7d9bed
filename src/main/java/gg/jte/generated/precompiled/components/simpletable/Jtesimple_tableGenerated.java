/*
 * Renders a simple HTML table: a caller-supplied header block inside thead, then one tr per
 * SimpleRow and one td per cell. An optional CSS class on a row or cell is written as a class
 * attribute only when present. renderMap unpacks the same two arguments from a map and calls
 * render.
 */
package gg.jte.generated.precompiled.components.simpletable;

import de.fenbetia.desktopclient.report.jte.components.simpletable.SimpleRow;

import gg.jte.Content;
import gg.jte.runtime.TemplateUtils;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class Jtesimple_tableGenerated {
	public static final String JTE_NAME = "components/simpletable/simple_table.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,1,2,2,3,3,3,5,5,5,5,5,5,5,7,11,11,11,14,15,15,15,15,15,15,15,15,15,15,16,17,17,17,17,17,17,17,17,17,17,17,17,17,18,19,20,21,5,5,5,5,6,5,5};
	/**
	 * header is written as-is into thead; rows must not be null, and an empty list gives an empty
	 * tbody.
	 */
	public static void render(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, Content header, List<SimpleRow> rows) {
		jteOutput.writeContent("\n<link rel=\"stylesheet\" href=\"/components/simpletable/simple_table.css\">\n\n<table class=\"simple-table\">\n  <thead>\n  ");
		jteOutput.setContext("thead", null);
		jteOutput.writeUserContent(header);
		jteOutput.writeContent("\n  </thead>\n  <tbody>\n  ");
		for (var row : rows) {
			jteOutput.writeContent("\n    <tr");
			// The whole class attribute, name included, is written only if
			// TemplateUtils.isAttributeRendered accepts the value, so a row without a class gets a
			// bare tr.
			var __jte_html_attribute_0 = row.getCssClass();
			if (TemplateUtils.isAttributeRendered(__jte_html_attribute_0)) {
				jteOutput.writeContent(" class=\"");
				// The context is switched to the class attribute for the value, then back to the
				// tr element so the text that follows is treated as element content again.
				jteOutput.setContext("tr", "class");
				jteOutput.writeUserContent(__jte_html_attribute_0);
				jteOutput.setContext("tr", null);
				jteOutput.writeContent("\"");
			}
			jteOutput.writeContent(">\n      ");
			for (var cell : row.getCells()) {
				jteOutput.writeContent("\n        <td");
				var __jte_html_attribute_1 = cell.getCssClass();
				if (TemplateUtils.isAttributeRendered(__jte_html_attribute_1)) {
					jteOutput.writeContent(" class=\"");
					jteOutput.setContext("td", "class");
					jteOutput.writeUserContent(__jte_html_attribute_1);
					jteOutput.setContext("td", null);
					jteOutput.writeContent("\"");
				}
				jteOutput.writeContent(">");
				jteOutput.setContext("td", null);
				// Cell content goes out in td context, after the opening tag is closed.
				jteOutput.writeUserContent(cell.getContent());
				jteOutput.writeContent("</td>\n      ");
			}
			jteOutput.writeContent("\n    </tr>\n  ");
		}
		jteOutput.writeContent("\n  </tbody>\n</table>\n");
	}
	/**
	 * The unchecked casts assume "header" holds Content and "rows" holds a List of SimpleRow; if
	 * "rows" is missing, render fails at the loop.
	 */
	public static void renderMap(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, Map<String, Object> params) {
		Content header = (Content)params.get("header");
		List<SimpleRow> rows = (List<SimpleRow>)params.get("rows");
		render(jteOutput, jteHtmlInterceptor, header, rows);
	}
}
