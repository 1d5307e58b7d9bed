/*
 * MapStruct definition that flattens recording events into FlatRecordingEvent rows. Blood-pressure
 * events also get pulse pressure, limits and vitals. Other events get only index, date, time,
 * night flag and comment. Helper methods are chosen through @Named qualifiers. The recording and
 * exam settings are passed as @Context so the night and limit lookups can use them. With the
 * jakarta component model, the implementation is an injectable singleton.
 */
package de.fenbetia.desktopclient.report.jte.components.measurementtable;

import de.fenbetia.bplimits.BPLimitProvider;
import de.fenbetia.desktopclient.device.FlowDeviceManager;
import de.fenbetia.desktopclient.job.RecordingIntervalSupport;
import de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings;
import de.fenbetia.desktopclient.model.recording.IntervalSetting;
import de.fenbetia.desktopclient.model.recording.Recording;
import de.fenbetia.desktopclient.model.recording.event.RecordingEvent;
import de.fenbetia.desktopclient.model.recording.event.ReturnCodeProvider;
import de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementEvent;
import de.fenbetia.desktopclient.service.BPLimitService;
import de.fenbetia.desktopclient.util.I18n;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.time.DurationFormatUtils;
import org.mapstruct.Context;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.Named;

/**
 * Makes the date and time formatting helpers available to the qualified mappings below.
 */
@Mapper(componentModel = "jakarta", uses = {
		FlatRecordingEventMapper.DateFormattingHelper.class
})
public abstract class FlatRecordingEventMapper {

	// Return codes of ordinary measurements get no comment; only the other return codes are turned
	// into localized text.
	private static final Set<Integer> SUPPRESSED_COMMENT_EVENTS = new HashSet<>(
			List.of(ReturnCodeProvider.STANDARD_MEASUREMENT.get().getCode(),
					ReturnCodeProvider.STANDARD_PWA_MEASUREMENT.get().getCode()));

	// Fields without an explicit mapping, such as sys, dias, map, hr and measurementValid, are
	// copied by matching property names.
	@Mappings({
			@Mapping(target = "eventIndex", source = "index"),
			@Mapping(target = "date", source = "timestamp", qualifiedByName = "formatDate"),
			@Mapping(target = "time", source = "timestamp", qualifiedByName = "formatTime"),
			@Mapping(target = "originalEvent", source = "event"),
			@Mapping(target = "pp", source = "event", qualifiedByName = "calculatePp"),
			@Mapping(target = "night", source = "event", qualifiedByName = "lookupNight"),
			@Mapping(target = "limits", source = "event", qualifiedByName = "lookupLimits"),
			@Mapping(target = "comment", source = "event", qualifiedByName = "addComment")
	})
	public abstract FlatRecordingEvent map(BPMeasurementEvent event, @Context Recording recording,
			@Context AbpmExamSettings examSettings);

	// Overload for all other events; it leaves pulse pressure, limits and vitals empty. A call is
	// bound by the event's static type, so a blood-pressure event held as RecordingEvent lands
	// here.
	@Mappings({
			@Mapping(target = "eventIndex", source = "index"),
			@Mapping(target = "date", source = "timestamp", qualifiedByName = "formatDate"),
			@Mapping(target = "time", source = "timestamp", qualifiedByName = "formatTime"),
			@Mapping(target = "originalEvent", source = "event"),
			@Mapping(target = "night", source = "event", qualifiedByName = "lookupNight"),
			@Mapping(target = "comment", source = "event", qualifiedByName = "addComment")
	})
	public abstract FlatRecordingEvent map(RecordingEvent event, @Context Recording recording,
			@Context AbpmExamSettings examSettings);

	// Pulse pressure is systolic minus diastolic, for example 120 - 80 = 40. It is null when
	// either value is missing.
	@Named("calculatePp")
	protected Integer calculatePp(final BPMeasurementEvent event) {
		if (event.getSys() != null && event.getDias() != null) {
			return event.getSys() - event.getDias();
		}
		return null;
	}

	@Named("addComment")
	protected String addComment(final RecordingEvent event) {
		// Requires the event to have a return code.
		if (!SUPPRESSED_COMMENT_EVENTS.contains(event.getReturnCode().getCode())) {
			return FlowDeviceManager.getLocalisationForReturnCode(event.getReturnCode());
		}
		return null;
	}

	// Determines the sleep interval again for every event. Unlike DayNightDistributionProvider,
	// exceptions from this lookup are not caught here and reach the caller.
	@Named("lookupNight")
	public boolean lookupNight(RecordingEvent event, @Context Recording recording,
			@Context AbpmExamSettings examSettings) {
		final IntervalSetting intervalSetting = RecordingIntervalSupport.determineFirstSleepIntervalFromRecording(
				recording, examSettings);

		return intervalSetting.isEventInSleepInterval(event.getTimestamp());
	}

	// Creates a new BPLimitService on every call and asks it for the limits at this event's
	// timestamp.
	@Named("lookupLimits")
	public static BPLimitProvider.Entry lookupLimits(BPMeasurementEvent event, @Context Recording recording,
			@Context AbpmExamSettings examSettings) {
		return new BPLimitService().get(recording, examSettings, event.getTimestamp());
	}

	// The formatters are built once, when the class loads, from localized patterns; the language
	// active at that moment fixes their format.
	public static class DateFormattingHelper {
		private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern(I18n.$("yyyy-MM-dd"));
		private static final DateTimeFormatter TIME_FORMATTER = DateTimeFormatter.ofPattern(I18n.$("HH:mm"));

		private static final String DURATION_FORMAT = I18n.$("HH 'h' mm 'min'");

		@Named("formatDate")
		public static String formatDate(LocalDateTime timestamp) {
			// Null timestamps stay null instead of failing in the formatter.
			return timestamp != null ? DATE_FORMATTER.format(timestamp) : null;
		}

		@Named("formatDate")
		public static String formatDate(LocalDate timestamp) {
			return timestamp != null ? DATE_FORMATTER.format(timestamp) : null;
		}

		@Named("formatTime")
		public static String formatTime(LocalDateTime timestamp) {
			return timestamp != null ? TIME_FORMATTER.format(timestamp) : null;
		}

		/**
		 * Padding is on, so with the pattern used as given, 90 minutes formats as "01 h 30 min".
		 */
		@Named("formatDuration")
		public static String formatDuration(Duration duration) {
			return duration != null ? DurationFormatUtils.formatDuration(duration.toMillis(), DURATION_FORMAT, true)
					: null;
		}
	}
}
