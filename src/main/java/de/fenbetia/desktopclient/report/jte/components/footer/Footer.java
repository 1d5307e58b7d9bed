/*
 * Builds the footer line of a report, but only when the report context holds exactly one document
 * and that document is a Job. Patient name, identifier, device serial number and first-measurement
 * date are read from the job's recording once, in the constructor. The application version is read
 * from the context each time the content is rendered. In every other case `content` stays null.
 */
package de.fenbetia.desktopclient.report.jte.components.footer;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.recording.Recording;
import de.fenbetia.desktopclient.model.recording.event.RecordingEvent;
import de.fenbetia.desktopclient.report.ReportContext;
import de.fenbetia.desktopclient.report.jte.support.DatePipe;
import de.fenbetia.desktopclient.util.I18n;

import gg.jte.Content;
import gg.jte.TemplateOutput;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Its only output is the `content` field, filled by the constructor.
 */
public class Footer {

	/**
	 * Stays null unless the context holds a single Job document.
	 */
	public Content content;

	public Footer(final ReportContext context) {
		if (context.getDocs().size() == 1) {
			if (context.getDocs().getFirst() instanceof Job job) {
				Recording recording = job.getRecording();
				LocalDateTime firstEvent = firstEvent(recording);
				// An empty event list yields no timestamp, so the date part of the footer becomes
				// an empty string instead of failing.
				String dateOfFirstMeasurement = firstEvent == null ? "" :
						new DatePipe().transform(firstEvent, DatePipe.Pattern.MEASUREMENT_DATE);
				// A missing or empty serial number falls back to the localized "unknown" text.
				String serialNumber = valueOrAlternative(recording.getDevice().getSerialNumber(), I18n.$("unknown"));

				String nameCaption = nameCaption(recording.getPatientData().getMasterData().getFirstname(),
						recording.getPatientData().getMasterData().getLastname());
				String patientIdentifier = recording.getPatientData().getPatientIdentifier();

				// The lambda captures the values computed above, so later changes to the recording
				// do not reach the rendered text.
				content = (TemplateOutput output) -> {
					output.writeContent(I18n.$("24-ABPM"));
					output.writeContent(" (%s): ".formatted(serialNumber));
					output.writeContent("%s".formatted(nameCaption));
					if (!StringUtils.isEmpty(patientIdentifier)) {
						output.writeContent(", %s".formatted(patientIdentifier));
					}
					output.writeContent(", %s".formatted(dateOfFirstMeasurement));
					// Read at render time rather than at construction, so it reflects the
					// properties as they are when the template writes its output.
					String applicationVersion = context.getApplicationProperties().getProperty("app.version");
					if (context.getApplicationProperties().isOfficialRelease()) {
						// Cuts the version at its last hyphen, so for "X-Y" only "X" is shown.
						applicationVersion = applicationVersion.substring(0, applicationVersion.lastIndexOf("-"));
					}
					output.writeContent(" (%s %s %s)".formatted(I18n.$("FLOW"), I18n.$("Version"), applicationVersion));
				};
			}
		}
	}

	/**
	 * Returns the timestamp of the first event in list order, or null when the recording has no
	 * events.
	 */
	public static LocalDateTime firstEvent(Recording recording) {
		List<RecordingEvent> events = recording.getEvents();
		if (events.isEmpty()) {
			return null;
		} else {
			return events.get(0).getTimestamp();
		}
	}

	/**
	 * Converts a present date with `toString` (ISO form, e.g. 2020-01-31) and then applies the
	 * same empty-value fallback as the String variant.
	 */
	public static String valueOrAlternative(LocalDate value, String alternative) {
		return valueOrAlternative(value == null ? null : value.toString(), alternative);
	}

	/**
	 * Never returns null: with an empty value and an empty alternative, the result is "".
	 */
	public static String valueOrAlternative(String value, String alternative) {
		if (StringUtils.isEmpty(value)) {
			if (StringUtils.isEmpty(alternative)) {
				return "";
			}
			return alternative;
		}
		return value;
	}

	/**
	 * Joins the two names with one space and drops whichever is empty; for example, first "A" with
	 * an empty last name gives "A". When both are empty, the localized "unknown" text is returned.
	 */
	private static String nameCaption(String first, String last) {
		if (StringUtils.isEmpty(first) && StringUtils.isEmpty(last)) {
			return I18n.$("unknown");
		}
		if (StringUtils.isEmpty(first)) {
			return last;
		}
		if (StringUtils.isEmpty(last)) {
			return first;
		}
		return first + " " + last;
	}
}
