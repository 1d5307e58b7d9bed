/*
 * Renders the patient and recording summary panel as an HTML fragment. It writes labelled rows for
 * last name, first name, patient ID and date of birth, then gender, weight and height, then
 * recording start and duration, with hr lines between the groups. Each label is localized through
 * I18n.$ and followed by a literal colon. Each value is read from the PatientRecordingInfoPanel
 * model and escaped by writeUserContent after setContext. Dates, times and the duration are first
 * formatted through FlatRecordingEventMapper.DateFormattingHelper. renderMap reads the model from
 * a parameter map and hands it to render.
 */
package gg.jte.generated.precompiled.components.patientrecordinginfo;

import de.fenbetia.desktopclient.report.jte.components.footer.Footer;
import de.fenbetia.desktopclient.report.jte.components.measurementtable.FlatRecordingEventMapper;
import de.fenbetia.desktopclient.report.jte.components.patientrecordinginfo.PatientRecordingInfoPanel;
import de.fenbetia.desktopclient.util.I18n;

public final class Jtepatient_recording_info_panelGenerated {
	public static final String JTE_NAME = "components/patientrecordinginfo/patient_recording_info_panel.jte";
	public static final int[] JTE_LINE_INFO = {0,0,1,2,3,4,5,7,7,7,7,13,13,13,13,14,14,14,17,17,17,18,18,18,21,21,21,22,22,22,25,25,25,26,26,26,33,33,33,34,34,34,37,37,37,38,38,38,38,38,38,41,41,41,42,42,42,42,42,42,49,49,49,50,50,50,50,50,50,53,53,53,54,54,54,57,57,57,7,7,7,7};
	public static void render(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, PatientRecordingInfoPanel data) {
		jteOutput.writeContent("\n");
		jteOutput.writeContent("<link rel=\"stylesheet\" href=\"/components/patientrecordinginfo/patient_recording_info_panel.css\">\n\n<div class=\"wrapper\">\n  <div class=\"last-name\">\n    <div class=\"label\">");
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(I18n.$("Last name"));
		jteOutput.writeContent(":</div>\n    <div class=\"value\">");
		jteOutput.setContext("div", null);
		// Each of the four identity values is passed to Footer.valueOrAlternative with "-" as the
		// alternative. The chain data.patientData.getMasterData() throws NullPointerException if
		// patientData or its master data is null, and that happens before any alternative can
		// apply.
		jteOutput.writeUserContent(Footer.valueOrAlternative(data.patientData.getMasterData().getLastname(), "-"));
		jteOutput.writeContent("</div>\n  </div>\n  <div class=\"first-name\">\n    <div class=\"label\">");
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(I18n.$("First name"));
		jteOutput.writeContent(":</div>\n    <div class=\"value\">");
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(Footer.valueOrAlternative(data.patientData.getMasterData().getFirstname(), "-"));
		jteOutput.writeContent("</div>\n  </div>\n  <div class=\"patient-id\">\n    <div class=\"label\">");
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(I18n.$("Patient ID"));
		jteOutput.writeContent(":</div>\n    <div class=\"value\">");
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(Footer.valueOrAlternative(data.patientData.getPatientIdentifier(), "-"));
		jteOutput.writeContent("</div>\n  </div>\n  <div class=\"date-of-birth\">\n    <div class=\"label\">");
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(I18n.$("Date of birth"));
		jteOutput.writeContent(":</div>\n    <div class=\"value\">");
		jteOutput.setContext("div", null);
		// The date of birth is formatted first, and it is the formatted result that
		// valueOrAlternative receives together with "-".
		jteOutput.writeUserContent(Footer.valueOrAlternative(FlatRecordingEventMapper.DateFormattingHelper.formatDate(data.patientData.getVitalParameter().getDateOfBirth()), "-"));
		jteOutput.writeContent("</div>\n  </div>\n\n  <hr />\n\n  <div class=\"row\">\n    <div class=\"gender\">\n      <div class=\"label\">");
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(I18n.$("Gender"));
		jteOutput.writeContent(":</div>\n      <div class=\"value\">");
		jteOutput.setContext("div", null);
		// Gender, weight and height are written with no "-" alternative, unlike the identity rows
		// above.
		jteOutput.writeUserContent(data.getGender());
		jteOutput.writeContent("</div>\n    </div>\n    <div class=\"weight\">\n      <div class=\"label\">");
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(I18n.$("Weight"));
		jteOutput.writeContent(":</div>\n      <div class=\"value\">");
		jteOutput.setContext("div", null);
		// Weight and height are each followed by a space and a localized unit, so a weight of 72
		// reads "72 kg" when the unit is not translated.
		jteOutput.writeUserContent(data.patientData.getVitalParameter().getWeight());
		jteOutput.writeContent(" ");
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(I18n.$("kg"));
		jteOutput.writeContent("</div>\n    </div>\n    <div class=\"height\">\n      <div class=\"label\">");
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(I18n.$("Height"));
		jteOutput.writeContent(":</div>\n      <div class=\"value\">");
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(data.patientData.getVitalParameter().getHeight());
		jteOutput.writeContent(" ");
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(I18n.$("cm"));
		jteOutput.writeContent("</div>\n    </div>\n  </div>\n\n  <hr />\n\n  <div class=\"recording-start\">\n    <div class=\"label\">");
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(I18n.$("Recording start"));
		jteOutput.writeContent(":</div>\n    <div class=\"value\">");
		jteOutput.setContext("div", null);
		// The start date and the start time are both derived from the same data.startDate and
		// written in that order, joined by ", ".
		jteOutput.writeUserContent(FlatRecordingEventMapper.DateFormattingHelper.formatDate(data.startDate));
		jteOutput.writeContent(", ");
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(FlatRecordingEventMapper.DateFormattingHelper.formatTime(data.startDate));
		jteOutput.writeContent("</div>\n  </div>\n  <div class=\"duration\">\n    <div class=\"label\">");
		jteOutput.setContext("div", null);
		jteOutput.writeUserContent(I18n.$("Duration"));
		jteOutput.writeContent(":</div>\n    <div class=\"value\">");
		jteOutput.setContext("div", null);
		// The duration comes only from formatDuration, and no "-" alternative is supplied for it.
		jteOutput.writeUserContent(FlatRecordingEventMapper.DateFormattingHelper.formatDuration(data.duration));
		jteOutput.writeContent("</div>\n  </div>\n\n</div>");
	}
	/**
	 * Reads the model only under the key "data". A missing entry reaches render as null and fails
	 * at the first data.patientData access, after the stylesheet link and the "Last name" label
	 * have already been written.
	 */
	public static void renderMap(gg.jte.html.HtmlTemplateOutput jteOutput, gg.jte.html.HtmlInterceptor jteHtmlInterceptor, java.util.Map<String, Object> params) {
		PatientRecordingInfoPanel data = (PatientRecordingInfoPanel)params.get("data");
		render(jteOutput, jteHtmlInterceptor, data);
	}
}
