/*
 * Persistent base record for one event of a recording, holding its position index, return code,
 * supply voltage and timestamp. Joined inheritance stores each subtype's own columns in a separate
 * table linked to this one by id. The class name is written as JSON type info, so deserialization
 * rebuilds the concrete subtype.
 */
package de.fenbetia.desktopclient.model.recording.event;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import de.fenbetia.desktopclient.model.recording.Recording;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.ManyToOne;

import java.io.Serializable;
import java.time.LocalDateTime;

@Inheritance(strategy = InheritanceType.JOINED)
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
@Entity(name = "RecordingEvent")
public class RecordingEvent implements Serializable {

    /**
     * Assigned by the persistence provider as a UUID string when the entity is persisted; events
     * built by the mapper have it null until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.UUID)
    private String id;

    /**
     * Left out of JSON, so a serialized event does not embed its recording; the lazy fetch loads
     * the recording only when it is accessed.
     */
    @JsonIgnore
    @ManyToOne(fetch = FetchType.LAZY)
    public Recording recording;

    private Integer index;
    /**
     * ReturnCode is embeddable, so its fields are stored as columns of this event's row rather
     * than in a table of their own.
     */
    private ReturnCode returnCode;
    private Float voltage;
    private LocalDateTime timestamp;

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Recording getRecording() {
        return recording;
    }

    public void setRecording(Recording recording) {
        this.recording = recording;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    public Float getVoltage() {
        return voltage;
    }

    public void setVoltage(Float voltage) {
        this.voltage = voltage;
    }

    public LocalDateTime getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(LocalDateTime timestamp) {
        this.timestamp = timestamp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
