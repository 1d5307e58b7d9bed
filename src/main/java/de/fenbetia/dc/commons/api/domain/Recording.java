/*
 * Mutable holder for one recording: its list of recording events, when the import started and
 * finished, a connection type label, and device information typed by the generic parameter, with
 * only getters and setters.
 */
package de.fenbetia.dc.commons.api.domain;

import de.fenbetia.dc.commons.api.AbstractDeviceInformation;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * generic recording type
 */
@SuppressWarnings("UnusedDeclaration")
public class Recording<I extends AbstractDeviceInformation> {

    /** recorded events */
    private List<RecordingEvent> events = new ArrayList<>();

    /** imported at */
    private LocalDateTime importedAt;

    /** import finished at */
    private LocalDateTime importFinishedAt;

    /** related connection type information */
    private String connectionType;

    /** device information at time of record */
    private I deviceInformation;

    /**
     * Returns the stored list itself, not a copy, so adding or removing events through it changes
     * this recording; it starts empty, not null.
     */
    public List<RecordingEvent> getEvents() {
        return events;
    }

    /**
     * @param events recorded events
     */
    public void setEvents(List<RecordingEvent> events) {
        // Stores the given reference as is, without a null check, so later changes to the caller's
        // list show here.
        this.events = events;
    }

    public I getDeviceInformation() {
        return deviceInformation;
    }

    public void setDeviceInformation(I deviceInformation) {
        this.deviceInformation = deviceInformation;
    }

    public LocalDateTime getImportedAt() {
        return importedAt;
    }

    public void setImportedAt(LocalDateTime importedAt) {
        this.importedAt = importedAt;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    /**
     * Nothing ties this to importedAt; both stay null until set.
     */
    public LocalDateTime getImportFinishedAt() {
        return importFinishedAt;
    }

    public void setImportFinishedAt(LocalDateTime importFinishedAt) {
        this.importFinishedAt = importFinishedAt;
    }
}
