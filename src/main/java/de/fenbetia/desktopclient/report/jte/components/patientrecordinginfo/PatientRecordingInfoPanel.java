/*
 * Header data for a report: patient record, time of the first measurement and recording span, with
 * getGender turning the patient's sex key into a localized label through I18n.
 */
package de.fenbetia.desktopclient.report.jte.components.patientrecordinginfo;

import de.fenbetia.desktopclient.model.patient.PatientData;
import de.fenbetia.desktopclient.util.I18n;

import java.time.Duration;
import java.time.LocalDateTime;

public class PatientRecordingInfoPanel {
    public PatientData patientData;
    public LocalDateTime startDate;
    public Duration duration;

    public String getGender() {
        String sexKey = patientData.getVitalParameter().getSex().getKey();
        return switch (sexKey) {
            case "sex.male" ->  I18n.$("male");
            case "sex.female" -> I18n.$("female");
            case "sex.undefined" -> I18n.$("unspecified");
            // Any other key falls back to the translation of "-".
            default -> I18n.$("-");
        };
    }
}
