/*
 * Concrete singleton implementation of the event mapper, carrying out the mappings declared on the
 * abstract class by hand. Each overload creates one FlatRecordingEvent, and a null event yields
 * null. The blood-pressure overload also fills pulse pressure, limits, vitals and validity. The
 * generic overload fills only index, date, time, night flag and comment.
 */
package de.fenbetia.desktopclient.report.jte.components.measurementtable;

import de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings;
import de.fenbetia.desktopclient.model.recording.Recording;
import de.fenbetia.desktopclient.model.recording.event.RecordingEvent;
import de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementEvent;

import jakarta.inject.Named;
import jakarta.inject.Singleton;

@Singleton
@Named
public class FlatRecordingEventMapperImpl extends FlatRecordingEventMapper {

	@Override
	public FlatRecordingEvent map(final BPMeasurementEvent event, final Recording recording,
			final AbpmExamSettings examSettings) {
		if (event == null) {
			return null;
		}

		RecordingEvent originalEvent = null;
		originalEvent = event;

		// The source event is passed to the constructor, which also resets validity to false.
		FlatRecordingEvent flatRecordingEvent = new FlatRecordingEvent(originalEvent);

		flatRecordingEvent.setEventIndex(event.getIndex());
		flatRecordingEvent.setDate(FlatRecordingEventMapper.DateFormattingHelper.formatDate(event.getTimestamp()));
		flatRecordingEvent.setTime(FlatRecordingEventMapper.DateFormattingHelper.formatTime(event.getTimestamp()));
		flatRecordingEvent.setPp(calculatePp(event));
		// Night and limits are looked up per event, so each row repeats the interval and limit
		// computation.
		flatRecordingEvent.setNight(lookupNight(event, recording, examSettings));
		flatRecordingEvent.setLimits(lookupLimits(event, recording, examSettings));
		flatRecordingEvent.setComment(addComment(event));
		// Vitals and validity are copied unchanged from the blood-pressure event.
		flatRecordingEvent.setSys(event.getSys());
		flatRecordingEvent.setDias(event.getDias());
		flatRecordingEvent.setMap(event.getMap());
		flatRecordingEvent.setHr(event.getHr());
		flatRecordingEvent.setMeasurementValid(event.isMeasurementValid());

		return flatRecordingEvent;
	}

	@Override
	public FlatRecordingEvent map(final RecordingEvent event, final Recording recording,
			final AbpmExamSettings examSettings) {
		// Null input returns null rather than an empty row.
		if (event == null) {
			return null;
		}

		RecordingEvent originalEvent = null;
		originalEvent = event;

		FlatRecordingEvent flatRecordingEvent = new FlatRecordingEvent(originalEvent);

		flatRecordingEvent.setEventIndex(event.getIndex());
		flatRecordingEvent.setDate(FlatRecordingEventMapper.DateFormattingHelper.formatDate(event.getTimestamp()));
		flatRecordingEvent.setTime(FlatRecordingEventMapper.DateFormattingHelper.formatTime(event.getTimestamp()));
		// No pulse pressure, limits or vitals are set here, so they stay null and measurementValid
		// stays false.
		flatRecordingEvent.setNight(lookupNight(event, recording, examSettings));
		flatRecordingEvent.setComment(addComment(event));

		return flatRecordingEvent;
	}
}
