/*
 * Holds the two transition points of a sleep interval, the switch to sleep and the switch back to
 * awake. It decides whether a time falls inside that interval. Each transition records where its
 * timestamp came from. A button update only replaces a timestamp that the protocol or an earlier
 * button set, while a manual edit always wins and marks the transition as user-set.
 */
package de.fenbetia.desktopclient.model.recording;

import de.fenbetia.desktopclient.model.recording.event.RecordingEvent;

import java.io.Serializable;
import java.time.LocalDateTime;

public class IntervalSetting implements Serializable {
    private IntervalTransition toSleepInterval;
    private IntervalTransition toAwakeInterval;

    public IntervalSetting() {
    }

    /**
     * Both transitions start out marked PROTOCOL, so later button updates are allowed to overwrite
     * them.
     */
    public IntervalSetting(LocalDateTime startSleep, LocalDateTime startAwake) {
        toSleepInterval = new IntervalTransition(startSleep, IntervalTransition.SOURCE.PROTOCOL);
        toAwakeInterval = new IntervalTransition(startAwake, IntervalTransition.SOURCE.PROTOCOL);
    }

    public IntervalTransition getToSleepInterval() {
        return toSleepInterval;
    }

    public IntervalTransition getToAwakeInterval() {
        return toAwakeInterval;
    }

    /**
     * Both time getters dereference the transitions, which the no-argument constructor leaves
     * null.
     */
    public LocalDateTime getToSleepTime() {
        return toSleepInterval.getTimestamp();
    }

    public LocalDateTime getToAwakeTime() {
        return toAwakeInterval.getTimestamp();
    }

    public boolean isEventInSleepInterval(RecordingEvent recordingEvent) {
        return isEventInSleepInterval(recordingEvent.getTimestamp());
    }

    /**
     * Tests a half-open interval: the sleep start is included and the awake time is excluded. With
     * sleep at 22:00 and awake at 06:00 the next day, 22:00 counts as asleep and 06:00 does not.
     * If the awake time is not after the sleep time, every input yields false.
     */
    public boolean isEventInSleepInterval(LocalDateTime tom) {
        return (tom.isEqual(toSleepInterval.getTimestamp()) || tom.isAfter(toSleepInterval.getTimestamp())) && tom.isBefore(toAwakeInterval.getTimestamp());
    }

    public static class IntervalTransition {
        private LocalDateTime timestamp;
        private SOURCE source;

        public IntervalTransition() {
        }

        public IntervalTransition(LocalDateTime timestamp, SOURCE source) {
            this.source = source;
            this.timestamp = timestamp;
        }

        /**
         * An unchanged timestamp is a no-op and keeps the current source. Any other value replaces
         * it and marks the source USER. This requires the current timestamp to be non-null.
         */
        public void manualUpdate(LocalDateTime timestamp) {
            if (this.timestamp.isEqual(timestamp)) {
                return;
            }

            this.timestamp = timestamp;
            this.source = SOURCE.USER;
        }

        /**
         * Only PROTOCOL or BUTTON sources accept the new value, so a USER-set transition is never
         * overwritten here. A null source is also skipped. On acceptance the source becomes
         * BUTTON.
         */
        public void update(LocalDateTime timestamp) {
            if (this.source == SOURCE.PROTOCOL || this.source == SOURCE.BUTTON) {
                this.timestamp = timestamp;
                this.source = SOURCE.BUTTON;
            }
        }

        public LocalDateTime getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(LocalDateTime timestamp) {
            this.timestamp = timestamp;
        }

        public SOURCE getSource() {
            return source;
        }

        public void setSource(SOURCE source) {
            this.source = source;
        }

        public enum SOURCE {
            PROTOCOL,
            BUTTON,
            USER
        }
    }
}
