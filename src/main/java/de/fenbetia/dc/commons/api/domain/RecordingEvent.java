package de.fenbetia.dc.commons.api.domain;

import java.time.LocalDateTime;

/**
 * generic recorded event
 */
public class RecordingEvent {

    /** event index */
    private Integer index;

    /** device return code of the event */
    private ReturnCode returnCode;

    /** battery voltage at the time of the event */
    private Float voltage;

    /** time of the event */
    private LocalDateTime timestamp;

    /**
     * ctor
     */
    public RecordingEvent() {
    }

    /**
     * ctor
     *
     * @param index event index
     */
    public RecordingEvent(Integer index) {
        this.index = index;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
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
}
