/*
 * JPA entity for one imported device recording. It links the device, the patient data and the
 * ordered list of recording events, and keeps import start and finish times and the connection
 * type. The id is generated only by the device-and-patient constructor. hasPwaMeasurements scans
 * the events' return codes.
 */
package de.fenbetia.desktopclient.model.recording;

import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.desktopclient.model.patient.PatientData;
import de.fenbetia.desktopclient.model.recording.event.RecordingEvent;
import de.fenbetia.desktopclient.model.recording.event.ReturnCode;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

@Entity
public class Recording implements Serializable {

    @Id
    private String id;
    /**
     * The list is final and created once. setEvents copies into it instead of swapping the
     * reference, so references obtained from getEvents stay valid.
     */
    @OneToMany(mappedBy = "recording")
    private final List<RecordingEvent> events = new ArrayList<>();
    private LocalDateTime importedAt;
    private LocalDateTime importFinishedAt;
    @Embedded
    private InterfaceType connectionType;
    @OneToOne
    private Device device;
    @ManyToOne
    private PatientData patientData;

    public LocalDateTime getImportedAt() {
        return importedAt;
    }

    public void setImportedAt(LocalDateTime importedAt) {
        this.importedAt = importedAt;
    }

    public LocalDateTime getImportFinishedAt() {
        return importFinishedAt;
    }

    public void setImportFinishedAt(LocalDateTime importFinishedAt) {
        this.importFinishedAt = importFinishedAt;
    }

    public InterfaceType getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(InterfaceType connectionType) {
        this.connectionType = connectionType;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * Used by JPA and by the mapper. It leaves id, device and patientData null.
     */
    public Recording() {
    }

    public Recording(Device device, PatientData patientData) {
        this.device = device;
        this.patientData = patientData;
        Date now = new Date();
        // The id is the current date (%tF, year-month-day) followed directly by the time (%tT,
        // hours:minutes:seconds), then the device serial number and a random UUID, joined by
        // underscores. The UUID keeps ids distinct even for the same device within one second.
        // This needs a non-null device.
        this.id = String.format("%tF%tT_%s_%s", now, now, device.getSerialNumber(), UUID.randomUUID());
    }

    public List<RecordingEvent> getEvents() {
        return events;
    }

    public void addEvent(RecordingEvent event) {
        this.events.add(event);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Clears and refills the owned list, so passing an unmodifiable list such as one from
     * Stream.toList() still works.
     */
    public void setEvents(List<RecordingEvent> events) {
        this.events.clear();
        this.events.addAll(events);
    }

    /**
     * True as soon as any event's return code counts as PWA-related, and false for an empty event
     * list.
     */
    public boolean hasPwaMeasurements() {
        return events.stream().map(RecordingEvent::getReturnCode).anyMatch(ReturnCode::isPwaRelated);
    }

    public PatientData getPatientData() {
        return patientData;
    }

    public void setPatientData(PatientData patientData) {
        this.patientData = patientData;
    }
}
