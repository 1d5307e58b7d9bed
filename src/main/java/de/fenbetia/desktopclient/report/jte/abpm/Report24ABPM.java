/*
 * Configures the 24-hour ABPM report with its template path and its Job-to-JobReport mapper. It
 * builds the output filename from the first mapped job: the patient name, the timestamp of the
 * recording's first event, the device serial number and, when a format is set, its extension.
 */
package de.fenbetia.desktopclient.report.jte.abpm;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.patient.MasterData;
import de.fenbetia.desktopclient.model.patient.PatientData;
import de.fenbetia.desktopclient.model.recording.Recording;
import de.fenbetia.desktopclient.model.recording.event.RecordingEvent;
import de.fenbetia.desktopclient.report.ReportContext;
import de.fenbetia.desktopclient.report.jte.JteReport;
import de.fenbetia.desktopclient.util.FileUtils;

import java.time.DateTimeException;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.NoSuchElementException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 24h ABPM report implementation.
 * Uses Job as base type and {@link JobReportMapper} to map jobs to {@link JobReport} for rendering.
 */
public class Report24ABPM extends JteReport<Job> {

    private static final Logger LOGGER = LoggerFactory.getLogger(Report24ABPM.class);
    /**
     * Appended in place of a missing name or event date; the trailing underscore keeps the next
     * part separated.
     */
    public static final String UNKNOWN_PLACE_HOLDER = "UNKNOWN_";

    public Report24ABPM(){
        super(
            "abpm/Report24ABPM.jte",
            Job.class,
            JobReport.class,
            JobReportMapper.class
        );
    }

    // Builds the filename from patient name, date of the first event and device serial number
    @Override
    public String getFilename(ReportContext<Job> context){

        JobReport model = (JobReport) context.getDocs().getFirst();

        // The first model is null only when the first source job was null, since the mapper turns
        // null into null; in that case the default name is used.
        if(model == null){
            return super.getFilename(context);
        }

        Recording recording = model.getRecording();
        PatientData patientData = recording.getPatientData();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd_HHmm");
        StringBuilder sb = new StringBuilder();
        FileUtils fileUtils = new FileUtils();

        if (patientData != null && patientData.getMasterData() != null) {
            MasterData masterData = patientData.getMasterData();
            String firstname = fileUtils.normalizeForFilename(masterData.getFirstname());
            String lastname = fileUtils.normalizeForFilename(masterData.getLastname());

            // The blank checks run on the normalized names, not on the raw master data values.
            if (!lastname.isBlank()) {
                sb.append(lastname).append("_");
            }
            if (!firstname.isBlank()) {
                sb.append(firstname).append("_");
            }
            if (lastname.isBlank() && firstname.isBlank()) {
                sb.append(UNKNOWN_PLACE_HOLDER);
            }
        } else {
            sb.append(UNKNOWN_PLACE_HOLDER);
        }

        try {
            List<RecordingEvent> events = recording.getEvents();
            // An empty event list makes getFirst throw NoSuchElementException, and a timestamp
            // type that lacks the pattern's fields throws DateTimeException; both fall back to the
            // placeholder. Example: lastname X, blank firstname, no events and serial 7 give
            // X_UNKNOWN_7.
            sb.append(formatter.format(events.getFirst().getTimestamp())).append("_");
        } catch (DateTimeException | NoSuchElementException e) {
            LOGGER.info("Date of first event could not be found, using UNKNOWN in filename", e);
            sb.append(UNKNOWN_PLACE_HOLDER);
        }

        sb.append(recording.getDevice().getSerialNumber());
        // Without a format, the name has no extension.
        if(context.getFormat() != null)
            sb.append(".").append(context.getFormat().getFileExtension());
        return sb.toString();
    }
}
