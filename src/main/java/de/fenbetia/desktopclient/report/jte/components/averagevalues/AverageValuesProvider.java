package de.fenbetia.desktopclient.report.jte.components.averagevalues;

import de.fenbetia.bplimits.BPLimitProvider;
import de.fenbetia.bplimits.MathUtil;
import de.fenbetia.desktopclient.job.RecordingIntervalSupport;
import de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings;
import de.fenbetia.desktopclient.model.recording.IntervalSetting;
import de.fenbetia.desktopclient.model.recording.Recording;
import de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementEvent;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Optional;
import java.util.function.ToIntFunction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Central utility class for average data extraction for test report
 * from an ABPM recording.
 * <p>
 * Will include data for averages of all data (systole, diastole,
 * heart rate, MAP, pulse pressure), goals, statistics for between sleep and
 * awake states during the whole recording.
 */
public class AverageValuesProvider {

    private static final Logger LOGGER = LoggerFactory.getLogger(AverageValuesProvider.class);

    /**
     * Goals come from this provider's profile, not from the exam settings. The exam settings are
     * used only to find the night interval.
     */
    private final BPLimitProvider limitProvider = new BPLimitProvider().init();
    private final AbpmExamSettings examSettings;

    public AverageValuesProvider(AbpmExamSettings examSettings) {
        this.examSettings = examSettings;
    }

    /**
     * Extract all average values of systole from the recording for test report
     * compiled by {@link #getAverageValues(Recording, ToIntFunction, ToIntFunction)}.
     *
     * @param recording The single ABPM recording to evaluate for reporting.
     * @return The ABPM systole value average row for the test report including total, day and night
     * values.
     */
    public AverageValues getSystoleAverages(final Recording recording) {
        return getAverageValues(recording, BPMeasurementEvent::getSys, BPLimitProvider.Entry::sys);
    }

    /**
     * Extract all average values of diastole from the recording lifetime for test report
     * compiled by {@link #getAverageValues(Recording, ToIntFunction, ToIntFunction)}.
     *
     * @param recording The single ABPM recording to evaluate for reporting.
     * @return The ABPM diastole average row for the test report including total, day, and night
     * values.
     */
    public AverageValues getDiastoleAverages(final Recording recording) {
        return getAverageValues(recording, BPMeasurementEvent::getDias, BPLimitProvider.Entry::dia);
    }

    /**
     * Extract all average values of mean arterial pressure from the recording lifetime for test report
     * compiled by {@link #getAverageValues(Recording, ToIntFunction)}.
     *
     * @param recording The single ABPM recording to evaluate for reporting.
     * @return The ABPM MAP value average row for the test report including total, day, and night
     * values. For MAP no goal is defined, therefore all goals will be {@code null}.
     */
    public AverageValues getMapAverages(final Recording recording) {
        return getAverageValues(recording, BPMeasurementEvent::getMap);
    }

    /**
     * Extract all average values of the heart rate from the recording lifetime for test report
     * compiled by {@link #getAverageValues(Recording, ToIntFunction)}.
     *
     * @param recording The single ABPM recording to evaluate for reporting.
     * @return The ABPM heart rate value average row for the test report including total, day,
     * and night values. For HR no goal is defined, therefore all goals will be {@code null}.
     */
    public AverageValues getHrAverages(final Recording recording) {
        return getAverageValues(recording, BPMeasurementEvent::getHr);
    }

    /**
     * Extract all average values of the pulse pressure from the recording lifetime for test report
     * compiled by {@link #getAverageValues(Recording, ToIntFunction)}.
     * <p>
     * Pulse pressure is calculated as difference between systolic and diastoli blood pressure
     * per single measurement - not a difference of averages of those two.
     *
     * @param recording The single ABPM recording to evaluate for reporting.
     * @return The ABPM pulse pressure value average row for the test report including total, day,
     * and night values. For pulse pressure no goal is defined, therefore all goals will be {@code null}.
     */
    public AverageValues getPulsePressureAverages(final Recording recording) {
        // Pulse pressure is taken per measurement before averaging. For example, 130/80
        // contributes 50.
        return getAverageValues(recording, m -> m.getSys() - m.getDias());
    }

    /**
     * Detect all average values for total, day, and night from the recording using
     * the given filter, without any goals.
     * <p>
     * If the recording cannot generate average values, the corresponding values of
     * the record will be {@code null}.
     *
     * @param recording      The recording whose values should be extracted from.
     * @param valueExtractor The filter method extracting the proper property value
     *                       from the recording.
     * @return The average of all measurement values detected in the whole recording,
     * in awake time, and asleep time, packed into an {@link AverageValues}
     * record.
     */
    AverageValues getAverageValues(Recording recording, ToIntFunction<BPMeasurementEvent> valueExtractor) {
        // A null limit extractor leaves all three goals null.
        return getAverageValues(recording, valueExtractor, null);
    }

    /**
     * Detect all average values for total, day, and night using the
     * given filter. Additionally, if the limit getter is also given,
     * also the limits for average from limit provider will be determined.
     * <p>
     * Averages are only determined if a night interval could be derived
     * from the recording.
     *
     * @param recording      The recording whose values should be extracted from.
     * @param valueExtractor The filter method extracting the proper property value
     *                       from the recording.
     * @param limitExtractor The getter for the limit value of a limit profile entry,
     *                       may be {@code null}.
     * @return The average of all measurement values detected in the whole recording,
     * in awake time, and asleep time, packed into an {@link AverageValues}
     * record.
     */
    AverageValues getAverageValues(Recording recording,
                                   // calculates a single measurement value
                                   ToIntFunction<BPMeasurementEvent> valueExtractor,
                                   // filters the limit profile entry for the desired limit value
                                   // if no limit setter is given, there will be no limits available
                                   ToIntFunction<BPLimitProvider.Entry> limitExtractor) {

        // Only valid measurements are averaged. Invalid ones are dropped before any sum is taken.
        List<BPMeasurementEvent> allMeasurements = getAllMeasurements(recording);
        List<BPMeasurementEvent> measurements = getValidMeasurements(allMeasurements);

        // Without a night interval the loop is skipped entirely. All three averages then stay null
        // even when valid measurements exist.
        Optional<IntervalSetting> optionalNightInterval = getNightInterval(recording);

        // Sums are long so that adding many int values cannot overflow.
        long allSum = 0;
        long allCount = 0;

        // day interval sum and count
        long daySum = 0;
        long dayCount = 0;

        // night interval sum and count
        long nightSum = 0;
        long nightCount = 0;

        // calculate only if the night interval is present
        if (optionalNightInterval.isPresent()) {
            for (var measurement : measurements) {
                // obtain value extracted from the single measurement
                int value = valueExtractor.applyAsInt(measurement);
                LocalDateTime timeStamp = measurement.getTimestamp();
                // everything outside the sleep interval counts as day
                if (optionalNightInterval.get().isEventInSleepInterval(timeStamp)) {
                    nightSum += value;
                    nightCount++;
                } else {
                    daySum += value;
                    dayCount++;
                }
                allSum += value;
                allCount++;
            }
        }

        // length not zero: calculate result, otherwise null
        Integer allAverage = null;
        // A zero count yields null instead of dividing by zero, and the report cell then shows a
        // dash.
        if (allCount > 0) {
            allAverage = MathUtil.divide(allSum, allCount);
        }
        // length not zero: calculate result, otherwise null
        Integer dayAverage = null;
        if (dayCount > 0) {
            dayAverage = MathUtil.divide(daySum, dayCount);
        }
        // length not zero: calculate result, otherwise null
        Integer nightAverage = null;
        if (nightCount > 0) {
            nightAverage = MathUtil.divide(nightSum, nightCount);
        }

        Integer allGoal = null;
        Integer dayGoal = null;
        Integer nightGoal = null;

        // calculate limits if desired
        if (limitExtractor != null) {
            // Goals are filled regardless of whether any average exists. A row can therefore show
            // "-" next to "<goal".
            allGoal = limitExtractor.applyAsInt(limitProvider.getProfile().getAllTimeEntry());
            dayGoal = limitExtractor.applyAsInt(limitProvider.getProfile().getAwakeEntry());
            nightGoal = limitExtractor.applyAsInt(limitProvider.getProfile().getAsleepEntry());
        }

        return new AverageValues(
                // maybe null if no measurements were present or not intervals
                allAverage, allGoal,    // global average
                // day interval
                dayAverage, dayGoal,
                // night interval
                nightAverage, nightGoal
        );
    }

    /**
     * Removes all measurements not part
     * of the table report.
     * <p>
     * Valid measurements are only those where the quality
     * criteria were satisfied.
     *
     * @param measurements All measurements out of recording
     *                     including invalid ones.
     * @return Filtered list of quality criteria satisfied
     * measurements only.
     */
    private List<BPMeasurementEvent> getValidMeasurements(final List<BPMeasurementEvent> measurements) {
        return measurements.stream()
                .filter(BPMeasurementEvent::isMeasurementValid)
                .toList();
    }

    /**
     * Obtain all measurement events from the recording.
     * This will be the unfiltered list of measurements. For more
     * clean measurements use {@link #getValidMeasurements(List)}.
     *
     * @param recording The recording whose measurements should be
     *                  extracted.
     * @return All measurements as a list.
     */
    private List<BPMeasurementEvent> getAllMeasurements(final Recording recording) {
        return recording.getEvents().stream()
                .filter(BPMeasurementEvent.class::isInstance)
                .map(BPMeasurementEvent.class::cast)
                .toList();
    }

    /**
     * Detect night interval using utility method from
     * {@link RecordingIntervalSupport#determineFirstSleepIntervalFromRecording(Recording, AbpmExamSettings)}.
     *
     * @param recording The recording to get the first night interval needs to be
     *                  derived from.
     * @return Either the first determined interval or an empty {@link Optional}
     * if it could not be determined. This will never be {@code null}.
     */
    protected Optional<IntervalSetting> getNightInterval(Recording recording) {
        // Any exception while deriving the interval is logged and treated as no interval. The
        // report still renders, with null averages.
        Optional<IntervalSetting> interval = Optional.empty();
        // try to determine the first sleep interval automatically using provided utility method
        // catch any exception that might be thrown from inner logic and log a warning
        try {
            IntervalSetting intervalSetting = RecordingIntervalSupport.determineFirstSleepIntervalFromRecording(recording, examSettings);
            // A null interval from the utility also becomes an empty Optional.
            interval = Optional.ofNullable(intervalSetting);
        } catch (Exception e) {
            LOGGER.warn("Failed to determine night interval", e);
        }
        return interval;
    }

}
