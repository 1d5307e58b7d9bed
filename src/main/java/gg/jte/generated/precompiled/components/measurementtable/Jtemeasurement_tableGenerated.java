/*
 * Renders a measurement value table as an HTML fragment into a jte HtmlTemplateOutput: a localized
 * headline, a nine-column table whose header shows an icon and a unit label per column, one body
 * row per entry in data.events, and a legend line. Static markup goes through writeContent as is.
 * Each dynamic value is preceded by setContext, so writeUserContent escapes it for the tag or
 * attribute it lands in. renderMap reads the same model from a parameter map and hands it to
 * render.
 */
package gg.jte.generated.precompiled.components.measurementtable;

import de.fenbetia.desktopclient.report.jte.components.measurementtable.MeasurementTable;
import de.fenbetia.desktopclient.report.jte.support.DatePipe;
import de.fenbetia.desktopclient.util.I18n;

import gg.jte.runtime.TemplateUtils;

/**
 * Holds only static members and keeps no state between calls, so separate renders share nothing
 * but the output object each caller passes in.
 */
public final class Jtemeasurement_tableGenerated {
	public static final String JTE_NAME = "components/measurementtable/measurement_table.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,2,3,4,6,6,6,6,10,10,10,10,36,36,36,41,41,41,47,47,47,52,52,52,57,57,57,62,62,62,67,67,67,77,77,78,78,78,78,78,78,78,78,78,79,79,79,80,80,80,81,81,81,82,82,82,82,82,82,82,82,82,82,82,82,83,83,83,83,83,83,83,83,83,83,83,83,84,84,84,85,85,85,86,86,86,88,88,88,91,91,98,98,98,100,100,100,6,6,6,6};
	public static void render(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, MeasurementTable data) {
		jteOutput.writeContent("\n");
		jteOutput.writeContent("<link rel=\"stylesheet\" href=\"/components/measurementtable/measurement_table.css\">\n\n<div class=\"section-headline\">");
		// Context ("div", null) means element body text, so the next user value is escaped as HTML
		// text there; a translation containing '<' or '&' shows literally instead of becoming
		// markup.
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(I18n.$("Measurement value table"));
		// The colgroup lists nine column classes in the same order as the nine header cells and
		// the nine td cells written per row. Adding or removing a column means changing all three
		// places together. The first header cell has neither icon nor label.
		jteOutput.writeContent("</div>\n\n<table class=\"stable-table\">\n  <colgroup>\n    <col class=\"mt-col mt-col-id\"/>\n    <col class=\"mt-col mt-col-date\"/>\n    <col class=\"mt-col mt-col-time\"/>\n    <col class=\"mt-col mt-col-sys\"/>\n    <col class=\"mt-col mt-col-dia\"/>\n    <col class=\"mt-col mt-col-map\"/>\n    <col class=\"mt-col mt-col-hr\"/>\n    <col class=\"mt-col mt-col-pp\"/>\n    <col class=\"mt-col mt-col-comment\"/>\n  </colgroup>\n\n  <thead>\n  <tr>\n    <th>\n      <div class=\"th-header-column-icon\">\n      </div>\n      <span class=\"th-header-column-unit-label\"></span>\n    </th>\n    <th>\n      <div class=\"th-header-column-icon\">\n        <img src=\"/assets/images/Report_Icon_Rahmen_Date.svg\" class=\"th-header-column-icon\">\n      </div>\n      <span class=\"th-header-column-unit-label\">");
		jteOutput.setContext("span", null);
		// The date column's unit label is the measurement date pattern in lower case, so a pattern
		// such as "dd.MM.yyyy" would show as "dd.mm.yyyy".
		jteOutput.writeUserContent(DatePipe.Pattern.MEASUREMENT_DATE.get().toLowerCase());
		jteOutput.writeContent("</span></th>\n    <th>\n      <div class=\"th-header-column-icon\">\n        <img src=\"/assets/images/Report_Icon_Rahmen_Time.svg\" class=\"th-header-column-icon\">\n      </div>\n      <span class=\"th-header-column-unit-label\">");
		jteOutput.setContext("span", null);
		jteOutput.writeUserContent(I18n.$("hh:mm"));
		jteOutput.writeContent("</span>\n    </th>\n    <th>\n      <div class=\"th-header-column-icon\">\n        <img src=\"/assets/images/Report_Icon_Rahmen_SYS.svg\" class=\"th-header-column-icon\">\n      </div>\n      <span class=\"th-header-column-unit-label\">");
		jteOutput.setContext("span", null);
		jteOutput.writeUserContent(I18n.$("mmHg"));
		jteOutput.writeContent("</span></th>\n    <th>\n      <div class=\"th-header-column-icon\">\n        <img src=\"/assets/images/Report_Icon_Rahmen_DIA.svg\" class=\"th-header-column-icon\">\n      </div>\n      <span class=\"th-header-column-unit-label\">");
		jteOutput.setContext("span", null);
		jteOutput.writeUserContent(I18n.$("mmHg"));
		jteOutput.writeContent("</span></th>\n    <th>\n      <div class=\"th-header-column-icon\">\n        <img src=\"/assets/images/Report_Icon_Rahmen_MAP.svg\" class=\"th-header-column-icon\">\n      </div>\n      <span class=\"th-header-column-unit-label\">");
		jteOutput.setContext("span", null);
		jteOutput.writeUserContent(I18n.$("mmHg"));
		jteOutput.writeContent("</span></th>\n    <th>\n      <div class=\"th-header-column-icon\">\n        <img src=\"/assets/images/Report_Icon_Rahmen_HR.svg\" class=\"th-header-column-icon\">\n      </div>\n      <span class=\"th-header-column-unit-label\">");
		jteOutput.setContext("span", null);
		jteOutput.writeUserContent(I18n.$("bpm"));
		jteOutput.writeContent("</span></th>\n    <th>\n      <div class=\"th-header-column-icon\">\n        <img src=\"/assets/images/Report_Icon_Rahmen_PP.svg\" class=\"th-header-column-icon\">\n      </div>\n      <span class=\"th-header-column-unit-label\">");
		jteOutput.setContext("span", null);
		jteOutput.writeUserContent(I18n.$("mmHg"));
		jteOutput.writeContent("</span></th>\n    <th>\n      <div class=\"th-header-column-icon\">\n        <img src=\"/assets/images/Report_Icon_Rahmen_Comment.svg\" class=\"th-header-column-icon\">\n      </div>\n      <span></span></th>\n  </tr>\n  </thead>\n\n  <tbody>\n  ");
		// Writes one tr per event in iteration order. An empty events collection leaves tbody
		// empty. A null one throws NullPointerException here, after the headline and header have
		// already gone to jteOutput.
		for (var event : data.events) {
			jteOutput.writeContent("\n    <tr");
			// Rows flagged night get class "night". Otherwise the value is the empty string,
			// isAttributeRendered rejects it, and the tr gets no class attribute at all rather
			// than class="".
			var __jte_html_attribute_0 = event.night ? "night" : "";
			if (TemplateUtils.isAttributeRendered(__jte_html_attribute_0)) {
				jteOutput.writeContent(" class=\"");
				// Switching to the class attribute context escapes the value for an attribute. The
				// context is reset to ("tr", null) right after, so later values are escaped as
				// element content again.
				jteOutput.setContext("tr", "class");
				jteOutput.writeUserContent(__jte_html_attribute_0);
				jteOutput.setContext("tr", null);
				jteOutput.writeContent("\"");
			}
			jteOutput.writeContent(">\n      <td style=\"text-align: right;padding-right: 2px;\">");
			jteOutput.setContext("td", null);
			jteOutput.writeUserContent(event.getActiveMeasurementIndex());
			jteOutput.writeContent("</td>\n      <td>");
			jteOutput.setContext("td", null);
			jteOutput.writeUserContent(event.getDate());
			jteOutput.writeContent("</td>\n      <td class=\"bordered-right\">");
			jteOutput.setContext("td", null);
			jteOutput.writeUserContent(event.getTime());
			jteOutput.writeContent("</td>\n      <td");
			// The systolic cell, and below it the diastolic cell, get "bp-above-limit" when the
			// event reports that value above its limit. The two checks are independent, so a row
			// can mark either cell, both or neither.
			var __jte_html_attribute_1 = event.isSysAboveLimit() ? "bp-above-limit" : "";
			if (TemplateUtils.isAttributeRendered(__jte_html_attribute_1)) {
				jteOutput.writeContent(" class=\"");
				jteOutput.setContext("td", "class");
				jteOutput.writeUserContent(__jte_html_attribute_1);
				jteOutput.setContext("td", null);
				jteOutput.writeContent("\"");
			}
			jteOutput.writeContent(">");
			jteOutput.setContext("td", null);
			jteOutput.writeUserContent(event.getSys());
			jteOutput.writeContent("</td>\n      <td");
			var __jte_html_attribute_2 = event.isDiaAboveLimit() ? "bp-above-limit" : "";
			if (TemplateUtils.isAttributeRendered(__jte_html_attribute_2)) {
				jteOutput.writeContent(" class=\"");
				jteOutput.setContext("td", "class");
				jteOutput.writeUserContent(__jte_html_attribute_2);
				jteOutput.setContext("td", null);
				jteOutput.writeContent("\"");
			}
			jteOutput.writeContent(">");
			jteOutput.setContext("td", null);
			jteOutput.writeUserContent(event.getDias());
			jteOutput.writeContent("</td>\n      <td>");
			jteOutput.setContext("td", null);
			jteOutput.writeUserContent(event.getMap());
			jteOutput.writeContent("</td>\n      <td>");
			jteOutput.setContext("td", null);
			jteOutput.writeUserContent(event.getHr());
			// Like the time cell, the PP cell carries bordered-right, so each row is split after
			// the time column and again after the PP column.
			jteOutput.writeContent("</td>\n      <td class=\"bordered-right\">");
			jteOutput.setContext("td", null);
			jteOutput.writeUserContent(event.getPp());
			jteOutput.writeContent("</td>\n      <td>\n        <span>");
			jteOutput.setContext("span", null);
			// The comment sits inside a span, so it is escaped in span context, the same way as
			// the header unit labels.
			jteOutput.writeUserContent(event.getComment());
			jteOutput.writeContent("</span>\n      </td>\n    </tr>\n  ");
		}
		// The legend is written once after the table, whether or not any row was marked above a
		// limit, and even when there are no rows.
		jteOutput.writeContent("\n  </tbody>\n\n  <tfoot></tfoot>\n</table>\n\n<div class=\"legend\">\n  <span>");
		jteOutput.setContext("span", null);
		jteOutput.writeUserContent(I18n.$("Measurements outside the ESH guideline thresholds (2024)"));
		jteOutput.writeContent("</span>\n  <div class=\"symbol\"></div>\n</div>");
	}
	/**
	 * Reads the model only under the key "data". If that key is missing, render gets null and
	 * fails at data.events. A value of another type fails the cast with ClassCastException. The
	 * interceptor is passed through unchanged.
	 */
	public static void renderMap(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, java.util.Map<String, Object> params) {
		MeasurementTable data = (MeasurementTable)params.get("data");
		render(jteOutput, jteHtmlInterceptor, data);
	}
}
