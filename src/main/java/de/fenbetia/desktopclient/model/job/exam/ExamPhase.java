/*
 * Base type for one phase of an exam: a phase type string plus an optional duration. It is
 * embeddable in JPA and serializable, and both fields stay null unless a constructor or setter
 * fills them.
 */
package de.fenbetia.desktopclient.model.job.exam;

import de.fenbetia.desktopclient.access.AccessControl;

import jakarta.persistence.Embeddable;

import java.io.Serializable;
import java.time.Duration;

@Embeddable
public class ExamPhase implements Serializable {
    public static final String PHASE_TYPE_RECORDING = "RECORDING";

    private String phaseType;
    @AccessControl
    private Duration duration;

    /**
     * JPA requires a no-argument constructor for embeddables. It leaves phaseType and duration
     * null.
     */
    public ExamPhase() {
    }

    public ExamPhase(String phaseType) {
        this.phaseType = phaseType;
    }

    /**
     * Used by EcgExamSettings to create its RECORDING phase with a fixed length.
     */
    public ExamPhase(String phaseType, Duration duration) {
        this.phaseType = phaseType;
        this.duration = duration;
    }

    public String getPhaseType() {
        return phaseType;
    }

    public void setPhaseType(String phaseType) {
        this.phaseType = phaseType;
    }

    public Duration getDuration() {
        return duration;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }
}
