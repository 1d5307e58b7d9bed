/*
 * Builds a new recording stamped with the connection's type name, its device information and the
 * current local time.
 */
package de.fenbetia.dc.bp.internal.builder.tools;

import de.fenbetia.dc.bp.domain.AbpmRecording;
import de.fenbetia.dc.bp.internal.IEMMobDeviceConnection;

import java.time.LocalDateTime;

public class RecordingFactory {

    private RecordingFactory() {

    }

    public static AbpmRecording create(IEMMobDeviceConnection deviceConnection) {
        AbpmRecording recording = new AbpmRecording();
        recording.setConnectionType(deviceConnection.getConnectionType().name());
        recording.setDeviceInformation(deviceConnection.getDeviceInformation());
        // The import time is taken when the recording is created, not when the device data was
        // measured.
        recording.setImportedAt(LocalDateTime.now());
        return recording;
    }
}
