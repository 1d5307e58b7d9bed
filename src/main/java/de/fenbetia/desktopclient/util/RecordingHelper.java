/*
 * Scans recording events for BPMeasurementEvent instances and keeps the one with the highest or
 * the lowest index. Other event types are skipped, and an empty Optional is returned when none is
 * found.
 */
package de.fenbetia.desktopclient.util;

import de.fenbetia.desktopclient.model.recording.event.RecordingEvent;
import de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementEvent;

import java.util.Optional;

public final class RecordingHelper {

    private RecordingHelper() {
    }

    public static Optional<BPMeasurementEvent> findLastMeasurement(Iterable<RecordingEvent> events) {
        BPMeasurementEvent result = null;

        for (RecordingEvent event : events) {
            if (event instanceof BPMeasurementEvent extEvent) {
                // The comparison is strict, so among events sharing the top index the first one
                // met is kept; findFirstMeasurement keeps the first one the same way.
                if (result == null || result.getIndex() < extEvent.getIndex()) {
                    result = extEvent;
                }
            }
        }

        return Optional.ofNullable(result);
    }

    public static Optional<BPMeasurementEvent> findFirstMeasurement(Iterable<RecordingEvent> events) {
        BPMeasurementEvent result = null;

        for (RecordingEvent event : events) {
            if (event instanceof BPMeasurementEvent extEvent) {
                if (result == null || result.getIndex() > extEvent.getIndex()) {
                    result = extEvent;
                }
            }
        }

        return Optional.ofNullable(result);
    }
}
