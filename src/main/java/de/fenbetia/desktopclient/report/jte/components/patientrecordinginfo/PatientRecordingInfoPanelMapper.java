/*
 * Builds the patient and recording info panel from a job by copying the patient data and taking
 * the start time and duration from its blood-pressure events sorted by timestamp.
 */
package de.fenbetia.desktopclient.report.jte.components.patientrecordinginfo;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.recording.event.RecordingEvent;
import de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementEvent;

import java.time.Duration;
import java.util.Comparator;
import java.util.List;

import org.mapstruct.Mapper;

@Mapper
public interface PatientRecordingInfoPanelMapper {

    default PatientRecordingInfoPanel toReport(Job job) {
        PatientRecordingInfoPanel patientRecordingInfoPanel = new PatientRecordingInfoPanel();
        patientRecordingInfoPanel.patientData = job.getPatientData();
        // Invalid measurements are not filtered out here, so the span covers every BP event in the
        // recording.
        List<BPMeasurementEvent> sortedEvents = job.getRecording().getEvents().stream()
                .filter(e -> e instanceof BPMeasurementEvent)
                .map(e -> (BPMeasurementEvent) e)
                .sorted(Comparator.comparing(RecordingEvent::getTimestamp))
                .toList();
        // With no BP events startDate and duration stay null. Example: first event at 08:00 and
        // last at 07:30 the next day gives a duration of 23h30m.
        if (!sortedEvents.isEmpty()) {
            patientRecordingInfoPanel.startDate = sortedEvents.getFirst().getTimestamp();
            patientRecordingInfoPanel.duration = Duration.between(
                    patientRecordingInfoPanel.startDate,
                    sortedEvents.getLast().getTimestamp()
            );
        }

        return patientRecordingInfoPanel;
    }
}
