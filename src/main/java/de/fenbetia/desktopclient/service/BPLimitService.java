/*
 * Derives blood-pressure limits and a night-time dipping classification for a recording. A
 * BPLimitProvider, initialised in the constructor, supplies the limit profile. get picks the
 * profile's awake or asleep entry for one measurement time. determineSystoleDippingClassification
 * collects the recording's BPMeasurementEvents sorted by timestamp and finds the first sleep
 * interval through getNight. It then checks that valid measurements fall both inside and outside
 * that interval, averages each side and turns the night/day ratios into classifications. In both
 * paths only the first sleep interval from RecordingIntervalSupport counts as night.
 */
package de.fenbetia.desktopclient.service;

import de.fenbetia.bplimits.BPLimitProvider;
import de.fenbetia.bplimits.MathUtil;
import de.fenbetia.desktopclient.job.RecordingIntervalSupport;
import de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings;
import de.fenbetia.desktopclient.model.recording.IntervalSetting;
import de.fenbetia.desktopclient.model.recording.Recording;
import de.fenbetia.desktopclient.model.recording.event.RecordingEvent;
import de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementEvent;

import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BPLimitService {

	/**
	 * Number of decimal places used when rounding the day/night ratios for the
	 * dipping classification.
	 */
	private static final int DECIMAL_PLACES_FOR_DIPPING_CLASSIFICATION = 3;
	/**
	 * Not static and built from getClass(), so a subclass logs under its own class name.
	 */
	protected final Logger LOGGER = LoggerFactory.getLogger(this.getClass());
	private final BPLimitProvider bpLimitProvider = new BPLimitProvider();

	@SuppressWarnings("checkstyle:designforextension")
	public BPLimitService() {
		// Runs once per service instance, before any method here calls getProfile().
		bpLimitProvider.init();
	}

	/**
	 * Returns the corresponding entry from the BP limit profile
	 * 
	 * @param recording          the recording
	 * @param examSettings       values specifying when the user is awake or asleep
	 * @param timeOfMeasurement  The time when a BP measurement was taken
	 * @return An entry that gives the range that the systole and diastole values
	 *         must be in
	 */
	public BPLimitProvider.Entry get(Recording recording, AbpmExamSettings examSettings,
			LocalDateTime timeOfMeasurement) {
		BPLimitProvider.BPLimitProfile profile = bpLimitProvider.getProfile();
		// Unlike getNight, this does not catch exceptions from the interval lookup, so they reach
		// the caller.
		boolean inSleep = RecordingIntervalSupport.determineFirstSleepIntervalFromRecording(recording, examSettings)
				.isEventInSleepInterval(timeOfMeasurement);
		return inSleep ? profile.getAsleepEntry() : profile.getAwakeEntry();
	}

	/**
	 * The quotient is calculated from the night and day values of the BP, which
	 * determines the dipping classification
	 * 
	 * @param recording    The recording containing the BP measurements
	 * @param examSettings values specifying when the user is awake or asleep
	 */
	public Optional<DippingClassificationRepresentation> determineSystoleDippingClassification(Recording recording,
			AbpmExamSettings examSettings) {

		// Stays empty when getNight finds no interval or hasAtLeastOneDayAndOneNightMeasurement
		// returns false; only otherwise is the ratio calculated. Despite the method name, the
		// result carries both systole and diastole classifications.
		Optional<DippingClassificationRepresentation> dippingClassificationRepresentation = Optional.empty();

		List<BPMeasurementEvent> sortedEvents = getSortedBPMeasurements(recording);
		Optional<IntervalSetting> night = getNight(recording, examSettings);
		final boolean isValidData = night.isPresent() ? hasAtLeastOneDayAndOneNightMeasurement(night.get(), sortedEvents)
				: false;
		if (isValidData) {
			DippingDayNightRatio dayNightRation = calculateDippingDayNightRatio(sortedEvents, night.get());
			dippingClassificationRepresentation = getDippingClassificationRepresentation(dayNightRation);
		}

		return dippingClassificationRepresentation;
	}

	/**
	 * Classifies both ratios against the ABPM dipping thresholds of the current profile and always
	 * returns a present Optional. The rounded ratio, not the raw one, feeds both the
	 * classification and the percentage.
	 */
	Optional<DippingClassificationRepresentation> getDippingClassificationRepresentation(
			DippingDayNightRatio dayNightRatio) {
		BPLimitProvider.DippingClassificationThresholds dippingClassification = bpLimitProvider.getProfile().getLimits()
				.get(BPLimitProvider.LIMIT_CATEGORY.ABPM).dippingClassification();
		double roundedDayNightRatioSystole = MathUtil.round(dayNightRatio.systole(),
				DECIMAL_PLACES_FOR_DIPPING_CLASSIFICATION);
		BPLimitProvider.DippingClassification systoleClassification = dippingClassification.getClassification(roundedDayNightRatioSystole);

		double roundedDayNightRatioDiastole = MathUtil.round(dayNightRatio.diastole(),
				DECIMAL_PLACES_FOR_DIPPING_CLASSIFICATION);
		BPLimitProvider.DippingClassification diastoleClassification = dippingClassification.getClassification(roundedDayNightRatioDiastole);

		final double oneHundredPercent = 100D;
		// Percentage by which the night average lies below the day average: a ratio of 0.875
		// (night 105 over day 120) gives 100 - 87.5 = 12.5, and a ratio above 1 gives a negative
		// value.
		double systoleAverageDiff = oneHundredPercent - roundedDayNightRatioSystole * oneHundredPercent;
		double diastoleAverageDiff = oneHundredPercent - roundedDayNightRatioDiastole * oneHundredPercent;
		Optional<DippingClassificationRepresentation> dippingClassificationRepresentation = Optional
				.of(new DippingClassificationRepresentation(systoleClassification, systoleAverageDiff, diastoleClassification,
						diastoleAverageDiff));
		return dippingClassificationRepresentation;
	}

	/**
	 * Only events with isMeasurementValid() count, and an empty list returns false.
	 */
	private boolean hasAtLeastOneDayAndOneNightMeasurement(IntervalSetting night,
			List<BPMeasurementEvent> sortedEvents) {
		boolean hasNightMeasurement = false;
		boolean hasDayMeasurement = false;
		for (BPMeasurementEvent bpmMeasurementEvent : sortedEvents) {
			if (bpmMeasurementEvent.isMeasurementValid()) {
				LocalDateTime timeStamp = bpmMeasurementEvent.getTimestamp();
				if (night.isEventInSleepInterval(bpmMeasurementEvent)) {
					hasNightMeasurement = true;
				} else {
					hasDayMeasurement = true;
				}
			}

		}
		return hasDayMeasurement && hasNightMeasurement;
	}

	/**
	 * Splits valid measurements by timestamp into night (inside the sleep interval) and day
	 * (everything else), sums systole and diastole per side and divides the night average by the
	 * day average. Example: day systoles 118 and 122 average 120 and night systoles 100 and 110
	 * average 105, giving a systole ratio of 0.875.
	 */
	private DippingDayNightRatio calculateDippingDayNightRatio(List<BPMeasurementEvent> sortedEvents,
			IntervalSetting night) {
		Integer daySumSystole = 0;
		Integer daySumDiastole = 0;
		int nDayMeasurements = 0;
		Integer nightSumSystole = 0;
		Integer nightSumDiastole = 0;
		int nNightMeasurements = 0;
		for (BPMeasurementEvent bpmMeasurementEvent : sortedEvents) {
			if (bpmMeasurementEvent.isMeasurementValid()) {
				LocalDateTime timeStamp = bpmMeasurementEvent.getTimestamp();
				if (night.isEventInSleepInterval(timeStamp)) {
					nNightMeasurements++;
					nightSumSystole += bpmMeasurementEvent.getSys();
					nightSumDiastole += bpmMeasurementEvent.getDias();
				} else {
					nDayMeasurements++;
					daySumSystole += bpmMeasurementEvent.getSys();
					daySumDiastole += bpmMeasurementEvent.getDias();
				}
			}
		}
		// Throws RuntimeException when either side has no valid measurement, or when a day average
		// is exactly zero, since the ratio divides by it.
		if (nDayMeasurements != 0 && nNightMeasurements != 0) {
			double dayAverageSystole = (double) daySumSystole / nDayMeasurements;
			double dayAverageDiastole = (double) daySumDiastole / nDayMeasurements;
			double nightAverageSystole = (double) nightSumSystole / nNightMeasurements;
			double nightAverageDiastole = (double) nightSumDiastole / nNightMeasurements;
			if (Double.compare(dayAverageSystole, 0.0) != 0 && Double.compare(dayAverageDiastole, 0.0) != 0) {
				double systoleDayNightRatio = nightAverageSystole / dayAverageSystole;
				double diastoleDayNightRatio = nightAverageDiastole / dayAverageDiastole;
				return new DippingDayNightRatio(systoleDayNightRatio, diastoleDayNightRatio);
			} else {
				throw new RuntimeException(
						"This methode needs at least one day and one night measurement");
			}

		} else {
			throw new RuntimeException(
					"This methode needs at least one day and one night measurement");
		}

	}

	/**
	 * Turns an exception or a null result from the interval lookup into Optional.empty() and logs
	 * a warning, so the dipping path yields no classification instead of failing.
	 */
	Optional<IntervalSetting> getNight(Recording recording, AbpmExamSettings examSettings) {
		Optional<IntervalSetting> night = Optional.empty();
		try {
			night = Optional.ofNullable(
					RecordingIntervalSupport.determineFirstSleepIntervalFromRecording(recording, examSettings));

		} catch (Exception e) {
			LOGGER.warn("Failed to determine night interval", e);
		}
		return night;
	}

	/**
	 * Keeps only BPMeasurementEvent instances and returns them as an unmodifiable list ordered by
	 * timestamp.
	 */
	private List<BPMeasurementEvent> getSortedBPMeasurements(Recording recording) {
		return recording.getEvents().stream().filter(BPMeasurementEvent.class::isInstance)
				.map(e -> (BPMeasurementEvent) e).sorted(Comparator.comparing(RecordingEvent::getTimestamp)).toList();
	}

	/**
	 * Night average divided by day average, unrounded, for systole and diastole.
	 */
	record DippingDayNightRatio(double systole, double diastole) {
	}

	/**
	 * Each classification is paired with its average difference in percent, as computed in
	 * getDippingClassificationRepresentation.
	 */
	public record DippingClassificationRepresentation(BPLimitProvider.DippingClassification systoleClassification,
			double systoleAverageDiff, BPLimitProvider.DippingClassification diastoleClassification,
			double diastoleAverageDiff) {
	}
}
