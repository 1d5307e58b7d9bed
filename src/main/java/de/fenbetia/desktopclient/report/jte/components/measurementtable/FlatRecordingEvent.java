/*
 * Mutable, flattened view of one recording event for the measurement table. It holds preformatted
 * date and time strings, blood-pressure values as nullable Integers, night and limit flags, the
 * applicable limits and a reference back to the source event. The mappers fill it through its
 * setters.
 */
package de.fenbetia.desktopclient.report.jte.components.measurementtable;

import de.fenbetia.bplimits.BPLimitProvider;
import de.fenbetia.desktopclient.model.recording.event.RecordingEvent;

public class FlatRecordingEvent {

	/**
	 * Kept so table code can reach fields of the source event that are not flattened here.
	 */
	private RecordingEvent originalEvent;

	/**
	 * Stored as a nullable Integer, but `getEventIndex` unboxes it to int, so it must be set
	 * before it is read.
	 */
	private Integer eventIndex;
	private Integer activeMeasurementIndex;
	private String date;
	private String time;
	private Integer sys;
	private Integer dias;
	private Integer map;
	private Integer hr;
	private Integer pp;
	private String comment;
	/**
	 * Public and also reachable through `isNight`/`setNight`; both paths change the same value.
	 */
	public boolean night = false;
	/**
	 * Both limit flags stay false unless a caller sets them explicitly.
	 */
	private boolean sysAboveLimit = false;
	private boolean diaAboveLimit = false;
	private BPLimitProvider.Entry limits;
	/**
	 * Explicitly false in the constructor; only set to true from a blood-pressure event's own
	 * validity.
	 */
	private boolean measurementValid;

	public FlatRecordingEvent(RecordingEvent originalEvent) {
		measurementValid = false;
		this.originalEvent = originalEvent;
	}

	public void setEventIndex(Integer eventIndex) {
		this.eventIndex = eventIndex;
	}

	public Integer getActiveMeasurementIndex() {
		return activeMeasurementIndex;
	}

	public void setActiveMeasurementIndex(Integer activeMeasurementIndex) {
		this.activeMeasurementIndex = activeMeasurementIndex;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public Integer getSys() {
		return sys;
	}

	public void setSys(Integer sys) {
		this.sys = sys;
	}

	public Integer getDias() {
		return dias;
	}

	public void setDias(Integer dia) {
		this.dias = dia;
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

	public Integer getPp() {
		return pp;
	}

	public void setPp(Integer pp) {
		this.pp = pp;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public boolean isNight() {
		return night;
	}

	public void setNight(boolean night) {
		this.night = night;
	}

	public boolean isSysAboveLimit() {
		return sysAboveLimit;
	}

	public void setSysAboveLimit(boolean sysAboveLimit) {
		this.sysAboveLimit = sysAboveLimit;
	}

	public boolean isDiaAboveLimit() {
		return diaAboveLimit;
	}

	public void setDiaAboveLimit(boolean diaAboveLimit) {
		this.diaAboveLimit = diaAboveLimit;
	}

	public BPLimitProvider.Entry getLimits() {
		return limits;
	}

	public void setLimits(BPLimitProvider.Entry limits) {
		this.limits = limits;
	}

	public boolean isMeasurementValid() {
		return measurementValid;
	}

	public void setMeasurementValid(boolean measurementValid) {
		this.measurementValid = measurementValid;
	}

	/**
	 * Throws NullPointerException if the index was never set, because of the unboxing.
	 */
	public int getEventIndex() {
		return eventIndex;
	}

	public RecordingEvent getOriginalEvent() {
		return originalEvent;
	}

	public void setOriginalEvent(RecordingEvent originalEvent) {
		this.originalEvent = originalEvent;
	}
}
