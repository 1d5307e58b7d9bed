/*
 * Counts blood-pressure measurement events in a recording and splits them into night and day using
 * the first sleep interval derived from the exam settings. Two distributions come from the same
 * recording, one over all measurements and one over valid measurements. A third call then turns
 * those two into per-column whole-number percentages. When no sleep interval can be found, every
 * measurement counts as day.
 */
package de.fenbetia.desktopclient.report.jte.components.measurement;

import de.fenbetia.bplimits.MathUtil;
import de.fenbetia.desktopclient.job.RecordingIntervalSupport;
import de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings;
import de.fenbetia.desktopclient.model.recording.IntervalSetting;
import de.fenbetia.desktopclient.model.recording.Recording;
import de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementEvent;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class DayNightDistributionProvider {
	private static final Logger LOGGER = LoggerFactory.getLogger(DayNightDistributionProvider.class);

	/**
	 * Passed to the sleep-interval lookup for every distribution this provider builds.
	 */
	private final AbpmExamSettings examSettings;

	public DayNightDistributionProvider(AbpmExamSettings examSettings) {
		this.examSettings = examSettings;
	}

	/**
	 * Only events whose `isMeasurementValid` is true are counted.
	 */
	DayNightDistribution getValidDayNightDistribution(Recording recording) {
		List<BPMeasurementEvent> allMeasurements = getAllMeasurements(recording);
		List<BPMeasurementEvent> validMeasurements = getValidMeasurements(allMeasurements);

		return createDayNightDistribution(recording, validMeasurements);
	}

	DayNightDistribution getTotalDayNightDistribution(Recording recording) {
		List<BPMeasurementEvent> allMeasurements = getAllMeasurements(recording);

		return createDayNightDistribution(recording, allMeasurements);
	}

	/**
	 * Each column is computed on its own. For example, 7 valid out of 9 total gives 77.77...,
	 * which is then rounded to zero decimal places.
	 */
	DayNightDistribution getPercentDayNightDistribution(DayNightDistribution validDist,
			DayNightDistribution totalDist) {
		long nPercent = percentValueFor(validDist.nTotal(), totalDist.nTotal());
		long nightPercent = percentValueFor(validDist.nNight(), totalDist.nNight());
		long dayPercent = percentValueFor(validDist.nDay(), totalDist.nDay());

		return new DayNightDistribution(nPercent, nightPercent, dayPercent);
	}

	private long percentValueFor(long nominator, long denominator) {
		long percentValue = 0;
		// A zero denominator yields 0 percent instead of a division by zero.
		if (denominator != 0) {
			double oneHundredPercent = 100.0;
			double doublePercentValue = ((double) nominator / denominator) * oneHundredPercent;
			int DECIMAL_PLACES = 0;

			percentValue = (long) MathUtil.round(doublePercentValue, DECIMAL_PLACES);
		}
		return percentValue;
	}

	private List<BPMeasurementEvent> getValidMeasurements(List<BPMeasurementEvent> measurements) {
		return measurements.stream()
				.filter(BPMeasurementEvent::isMeasurementValid)
				.toList();
	}

	/**
	 * Keeps only events that are BPMeasurementEvent instances, in their original order; other
	 * event types are ignored.
	 */
	private List<BPMeasurementEvent> getAllMeasurements(Recording recording) {
		return recording.getEvents()
				.stream()
				.filter(BPMeasurementEvent.class::isInstance)
				.map(BPMeasurementEvent.class::cast)
				.toList();
	}

	private DayNightDistribution createDayNightDistribution(Recording recording,
			List<BPMeasurementEvent> measurements) {
		long nNight = 0;
		Optional<IntervalSetting> nightInterval = getNightInterval(recording);
		// Without a night interval, no measurement counts as night, so nDay equals nTotal.
		if (nightInterval.isPresent()) {
			for (BPMeasurementEvent measurement : measurements) {
				LocalDateTime timeStamp = measurement.getTimestamp();
				if (nightInterval.get().isEventInSleepInterval(timeStamp)) {
					nNight += 1;
				}
			}
		}
		int nTotal = measurements.size();
		// The day count is derived rather than counted, so night and day always add up to the
		// total.
		long nDay = nTotal - nNight;
		return new DayNightDistribution(nTotal, nNight, nDay);
	}

	/**
	 * Protected, so a subclass can supply a different interval. Any exception from the lookup is
	 * logged as a warning and treated like a missing interval, so the panel still renders. A null
	 * result is also turned into an empty Optional.
	 */
	protected Optional<IntervalSetting> getNightInterval(Recording recording) {
		Optional<IntervalSetting> interval = Optional.empty();
		try {
			IntervalSetting intervalSetting = RecordingIntervalSupport.determineFirstSleepIntervalFromRecording(recording, examSettings);
			interval = Optional.ofNullable(intervalSetting);
		} catch (Exception e) {
			LOGGER.warn("Failed to determine night interval", e);
		}
		return interval;
	}
}
