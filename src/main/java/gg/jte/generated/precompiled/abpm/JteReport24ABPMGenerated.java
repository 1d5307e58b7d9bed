/*
 * Renders an HTML report page for a list of JobReport objects. The whole body goes to the default
 * layout component as an HtmlContent callback, and the layout comes from the ReportContext. Inside
 * that callback each report is written in turn: an info table whose cells are filled by separate
 * panel components, then a measurement table and a translated disclaimer. renderMap is the
 * map-keyed entry point, which unpacks its parameters and delegates to render.
 */
package gg.jte.generated.precompiled.abpm;

import de.fenbetia.desktopclient.report.ReportContext;
import de.fenbetia.desktopclient.report.jte.abpm.JobReport;
import de.fenbetia.desktopclient.util.I18n;

import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class JteReport24ABPMGenerated {
	public static final String JTE_NAME = "abpm/Report24ABPM.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,2,3,5,5,5,5,8,8,8,8,10,10,20,20,23,23,29,29,32,32,36,36,42,42,50,50,54,54,54,54,58,58,58,58,58,58,60,60,61,61,61,62,62,62,5,6,6,6,6};
	/**
	 * No report is written until writeTo is invoked on the content object, so the report loop runs
	 * inside the layout's output rather than before it. At that point a null docs list throws
	 * NullPointerException, and an empty list leaves the layout a body of whitespace only.
	 */
	public static void render(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, List<JobReport> docs, ReportContext ctx) {
		jteOutput.writeContent("\n");
		gg.jte.generated.precompiled.components.layout.JtedefaultGenerated.render(jteOutput, jteHtmlInterceptor, ctx.getLayout(), new gg.jte.html.HtmlContent() {
			// This writeTo parameter shadows the outer jteOutput, so every body write goes to
			// whatever output the caller of writeTo passes in.
			public void writeTo(gg.jte.html.HtmlTemplateOutput jteOutput) {
				jteOutput.writeContent("\n\n  ");
				
					for(JobReport doc : docs) {
						
				
				// The script and stylesheet tags sit inside the loop, so they are emitted once per
				// report; three reports give three copies of each.
				jteOutput.writeContent("\n    <script src=\"/assets/js/plotly-3.0.1.min.js\"></script>\n    <link rel=\"stylesheet\" href=\"/abpm/Report24ABPM.css\"/>\n    <table class=\"info-panel\">\n      <colgroup>\n        <col class=\"info-panel-left\"/>\n        <col class=\"info-panel-right\"/>\n      </colgroup>\n      <tr>\n        <td class=\"panel patient-recording-info-panel\">\n          ");
				// Each panel component receives one field of the current JobReport and writes its
				// own markup into the table cell opened just before the call.
				gg.jte.generated.precompiled.components.patientrecordinginfo.Jtepatient_recording_info_panelGenerated.render(jteOutput, jteHtmlInterceptor, doc.patientRecordingInfoPanel);
				jteOutput.writeContent("\n        </td>\n        <td class=\"panel classification-panel\">\n          ");
				gg.jte.generated.precompiled.components.classification.Jteclassification_panelGenerated.render(jteOutput, jteHtmlInterceptor, doc.classificationPanel);
				jteOutput.writeContent("\n        </td>\n      </tr>\n      <tr>\n        <td class=\"panel combined-panel\">\n          <div class=\"measurement-panel\">\n            ");
				gg.jte.generated.precompiled.components.measurement.Jtemeasurement_panelGenerated.render(jteOutput, jteHtmlInterceptor, doc.measurementPanel);
				jteOutput.writeContent("\n          </div>\n          <div class=\"dipping-panel\">\n            ");
				gg.jte.generated.precompiled.components.dipping.Jtedipping_panelGenerated.render(jteOutput, jteHtmlInterceptor, doc.dippingPanel);
				jteOutput.writeContent("\n          </div>\n        </td>\n        <td class=\"panel average-values-panel\">\n          ");
				gg.jte.generated.precompiled.components.averagevalues.Jteaverage_values_panelGenerated.render(jteOutput, jteHtmlInterceptor, doc.averageValuesPanel);
				jteOutput.writeContent("\n        </td>\n      </tr>\n      <tr>\n        <td colspan=\"2\">\n          <div class=\"panel profile\">\n            ");
				gg.jte.generated.precompiled.components.profile.Jteprofile_panelGenerated.render(jteOutput, jteHtmlInterceptor, doc.profile);
				jteOutput.writeContent("\n          </div>\n        </td>\n      </tr>\n    </table>\n\n\n    <div class=\"measurement-table\">\n      ");
				gg.jte.generated.precompiled.components.measurementtable.Jtemeasurement_tableGenerated.render(jteOutput, jteHtmlInterceptor, doc.measurementTable);
				jteOutput.writeContent("\n    </div>\n\n    <div class=\"disclaimer\">\n      <b>");
				// setContext records the enclosing tag so that writeUserContent escapes the
				// translated text for that position. It is set back to div before the second text
				// because the bold element has been closed by then.
				jteOutput.setContext("b", null);
				jteOutput.writeUserContent(I18n.$("Disclaimer:"));
				jteOutput.writeContent("</b> ");
				jteOutput.setContext("div", null);
				jteOutput.writeUserContent(I18n.$("The values, highlights and summaries presented in this report are based exclusively on the data provided by the respective measuring device. The software FLOW is not a medical device and does not perform any medical interpretation, diagnosis, or therapeutic recommendation. Medical evaluation and any resulting therapeutic decision are the sole responsibility of the treating physician."));
				jteOutput.writeContent("\n    </div>\n  ");
				
					}
				
				jteOutput.writeContent("\n");
			}
		});
		jteOutput.writeContent("\n");
	}
	/**
	 * Values are read under the keys docs and ctx, and an absent key yields null. The List cast is
	 * unchecked, so a list holding other element types fails with ClassCastException only when the
	 * loop reaches such an element.
	 */
	public static void renderMap(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, Map<String, Object> params) {
		List<JobReport> docs = (List<JobReport>)params.get("docs");
		ReportContext ctx = (ReportContext)params.get("ctx");
		render(jteOutput, jteHtmlInterceptor, docs, ctx);
	}
}
