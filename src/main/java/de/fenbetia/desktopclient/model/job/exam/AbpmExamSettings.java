/*
 * Holds the settings for a blood pressure monitoring exam: a sleep-start hour, a flag for showing
 * figures after each measurement, and an ordered list of asleep and awake phases that each carry
 * their own buzzer, rate and PWA settings. The constructor seeds one phase of each type.
 * firstAsleepPhase and firstAwakePhase then locate them by phase type rather than by position.
 * JSON type info uses the concrete class name under "__type", which overrides the name-based
 * scheme declared on ExamSettings.
 */
package de.fenbetia.desktopclient.model.job.exam;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import de.fenbetia.desktopclient.access.AccessControl;

import jakarta.persistence.Embeddable;

import java.time.Duration;

@Embeddable
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, property = "__type")
public class AbpmExamSettings extends ExamSettings<AbpmExamSettings.AbpmExamPhase> {
    /**
     * Hour of day at which the first sleep interval starts. It defaults to 22, and the setter does
     * no range check.
     */
    @AccessControl
    private int startOfFirstSleepIntervalHour = 22;
    @AccessControl
    private boolean showFiguresAfterMeasurement = false;

    /**
     * Builds the default pair of phases. The asleep phase has the buzzer off, 2 measurements per
     * hour and 8 hours duration. The awake phase keeps the AbpmExamPhase field defaults (buzzer
     * on, 4 per hour, PWA off) and a null duration.
     */
    public AbpmExamSettings() {
        super("job.type.abpm");
        AbpmExamPhase asleepPhase = new AbpmExamPhase(AbpmExamPhase.ASLEEP_PHASE_TYPE);
        asleepPhase.setBuzzer(false);
        asleepPhase.setMeasurementsPerHour(2);

        AbpmExamPhase awakePhase = new AbpmExamPhase(AbpmExamPhase.AWAKE_PHASE_TYPE);
        asleepPhase.setDuration(Duration.ofHours(8));
        // The asleep phase is added first, so phases.get(0) is asleep and phases.get(1) is awake
        // in a freshly built instance.
        phases.add(asleepPhase);
        phases.add(awakePhase);
    }

    /**
     * Returns the first phase whose type equals ASLEEP_PHASE_TYPE. Optional.get() throws
     * NoSuchElementException if the list holds no such phase, for example after setPhases with an
     * empty list.
     */
    public AbpmExamPhase firstAsleepPhase() {
        return phases.stream().filter(p -> AbpmExamPhase.ASLEEP_PHASE_TYPE.equals(p.getPhaseType())).findFirst().get();
    }

    /**
     * Same lookup as firstAsleepPhase but for AWAKE_PHASE_TYPE, with the same exception when no
     * awake phase is present.
     */
    public AbpmExamPhase firstAwakePhase() {
        return phases.stream().filter(p -> AbpmExamPhase.AWAKE_PHASE_TYPE.equals(p.getPhaseType())).findFirst().get();
    }

    public boolean isShowFiguresAfterMeasurement() {
        return showFiguresAfterMeasurement;
    }

    public void setShowFiguresAfterMeasurement(boolean showFiguresAfterMeasurement) {
        this.showFiguresAfterMeasurement = showFiguresAfterMeasurement;
    }

    public int getStartOfFirstSleepIntervalHour() {
        return startOfFirstSleepIntervalHour;
    }

    public void setStartOfFirstSleepIntervalHour(int startOfFirstSleepInterval) {
        this.startOfFirstSleepIntervalHour = startOfFirstSleepInterval;
    }

    @Embeddable
    public static class AbpmExamPhase extends ExamPhase {
        /**
         * Phase type values compared by firstAsleepPhase and firstAwakePhase against
         * ExamPhase.getPhaseType().
         */
        public static final transient String AWAKE_PHASE_TYPE = "AWAKE";
        public static final transient String ASLEEP_PHASE_TYPE = "ASLEEP";

        @AccessControl
        private Boolean buzzer = true;
        @AccessControl
        private Integer measurementsPerHour = 4;
        @AccessControl
        private Boolean pwaEnabled = false;

        public AbpmExamPhase(@JsonProperty("phaseType") final String phaseType) {
            super(phaseType);
        }

        public Boolean getBuzzer() {
            return buzzer;
        }

        public void setBuzzer(Boolean buzzer) {
            this.buzzer = buzzer;
        }

        public Integer getMeasurementsPerHour() {
            return measurementsPerHour;
        }

        public void setMeasurementsPerHour(Integer measurementsPerHour) {
            this.measurementsPerHour = measurementsPerHour;
        }

        public Boolean getPwaEnabled() {
            return pwaEnabled;
        }

        public void setPwaEnabled(Boolean pwaEnabled) {
            this.pwaEnabled = pwaEnabled;
        }
    }
}
