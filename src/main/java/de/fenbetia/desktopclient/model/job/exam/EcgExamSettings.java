/*
 * Settings for an ECG exam that consist of a single "RECORDING" phase, created in the constructor
 * from an hour count held in recordingDuration.
 */
package de.fenbetia.desktopclient.model.job.exam;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import jakarta.persistence.Embeddable;

import java.time.Duration;

@Embeddable
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, property = "__type")
public class EcgExamSettings extends ExamSettings<ExamPhase> {
    /**
     * Length of the recording in hours. The initializer runs before the constructor body, so the
     * initial phase is 24 hours long.
     */
    private int recordingDuration = 24;

    public EcgExamSettings() {
        super("job.type.ecg");
        // The phase copies the hour value once. Later calls to setRecordingDuration do not change
        // this phase's duration.
        phases.add(new ExamPhase("RECORDING", Duration.ofHours(recordingDuration)));
    }

    public int getRecordingDuration() {
        return recordingDuration;
    }

    public void setRecordingDuration(int recordingDuration) {
        this.recordingDuration = recordingDuration;
    }
}
