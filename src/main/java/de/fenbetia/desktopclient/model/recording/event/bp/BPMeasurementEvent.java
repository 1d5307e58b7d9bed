/*
 * Holds one blood-pressure reading as a JPA entity that extends RecordingEvent.
 * @PrimaryKeyJoinColumn makes its table join the parent's table on the shared primary key. The
 * four readings are boxed Integers, so a reading that was never set stays null instead of reading
 * as 0.
 */
package de.fenbetia.desktopclient.model.recording.event.bp;

import de.fenbetia.desktopclient.model.recording.event.RecordingEvent;

import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;

/**
 * Represents a measurement event as BP values.
 */
@Entity
@PrimaryKeyJoinColumn
public class BPMeasurementEvent extends RecordingEvent {

    private Integer sys;
    private Integer dias;
    private Integer map;
    private Integer hr;
    /**
     * Starts false, so a reading counts as valid only after setMeasurementValid(true) is called.
     */
    private boolean measurementValid = false;

    public Integer getSys() {
        return sys;
    }

    public void setSys(Integer sys) {
        this.sys = sys;
    }

    public Integer getDias() {
        return dias;
    }

    public void setDias(Integer dias) {
        this.dias = dias;
    }

    public Integer getMap() {
        return map;
    }

    public void setMap(Integer map) {
        this.map = map;
    }

    public Integer getHr() {
        return hr;
    }

    public void setHr(Integer hr) {
        this.hr = hr;
    }

    public boolean isMeasurementValid() {
        return measurementValid;
    }

    public void setMeasurementValid(boolean measurementValid) {
        this.measurementValid = measurementValid;
    }

}
