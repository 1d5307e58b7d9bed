/*
 * Builds the 24-hour blood-pressure profile chart for a job. toReport takes the valid BP
 * measurements within 24 hours of the first one, projects them into parallel value series, and,
 * when the recording has a sleep interval, adds that night and stepwise limit lines from
 * determineLimits. The limit lines switch between the asleep and awake thresholds of
 * BPLimitProvider at the sleep and wake times that fall between the first and last measurement.
 */
package de.fenbetia.desktopclient.report.jte.components.profile;

import de.fenbetia.bplimits.BPLimitProvider;
import de.fenbetia.desktopclient.job.RecordingIntervalSupport;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings;
import de.fenbetia.desktopclient.model.recording.IntervalSetting;
import de.fenbetia.desktopclient.model.recording.event.RecordingEvent;
import de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementEvent;
import de.fenbetia.desktopclient.report.jte.support.JteDataList;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;
import org.mapstruct.Mapper;

@Mapper
public interface ProfilePanelMapper {
    /**
     * Length of the chart window in hours, counted from the first valid measurement.
     */
    int FIRST_TWENTY_FOUR = 24;

    default ProfilePanel toReport(Job job) {
        ProfilePanel panel = new ProfilePanel();

        List<BPMeasurementEvent> sorted24hEvents = getSortedFirst24hEvents(job);

        // With no valid measurements the panel keeps null dates and empty lists.
        if (!sorted24hEvents.isEmpty()) {
            LocalDateTime startDate = sorted24hEvents.getFirst().getTimestamp();
            panel.startDate = startDate.toString();
            LocalDateTime endDate = sorted24hEvents.getLast().getTimestamp();
            panel.endDate = endDate.toString();

            // Every series is built from the same sorted list, so index i in time, sys, dia, map
            // and hr describes one measurement.
            panel.time = mapValues(sorted24hEvents, RecordingEvent::getTimestamp);
            panel.sys = mapValues(sorted24hEvents, BPMeasurementEvent::getSys);
            panel.dia = mapValues(sorted24hEvents, BPMeasurementEvent::getDias);
            panel.map = mapValues(sorted24hEvents, BPMeasurementEvent::getMap);
            panel.hr = mapValues(sorted24hEvents, BPMeasurementEvent::getHr);

            // Only the first sleep interval is taken, so at most one night and one pair of limit
            // lines are produced.
            IntervalSetting intervalSetting = RecordingIntervalSupport.determineFirstSleepIntervalFromRecording(
                    job.getRecording(),
                    (AbpmExamSettings) job.getExamSettings()
            );

            // Without a sleep interval, nights and both limit lists stay empty.
            if (intervalSetting != null) {
                ProfilePanel.Night night = new ProfilePanel.Night(
                        intervalSetting.getToSleepTime(),
                        intervalSetting.getToAwakeTime()
                );
                panel.nights.add(night);

                Pair<JteDataList<Point>, JteDataList<Point>> limitSysAndDia = determineLimits(sorted24hEvents, intervalSetting);
                panel.limitSys = limitSysAndDia.getLeft();
                panel.limitDia = limitSysAndDia.getRight();
            }


        }


        return panel;
    }

    /**
     * Builds step-shaped limit lines as (time text, threshold) points: one at the first
     * measurement, one at each sleep or wake change lying strictly between first and last
     * measurement, and one at the last measurement. The list must not be empty, because getFirst
     * throws otherwise; toReport only calls this after its empty check.
     */
    private Pair<JteDataList<Point>, JteDataList<Point>> determineLimits(List<BPMeasurementEvent> sorted24hEvents, IntervalSetting intervalSetting) {
        // The asleep and awake entries hold the sys and dia thresholds for the two phases.
        BPLimitProvider limitProvider = new BPLimitProvider().init();
        BPLimitProvider.Entry asleepEntry = limitProvider.getProfile().getAsleepEntry();
        BPLimitProvider.Entry awakeEntry = limitProvider.getProfile().getAwakeEntry();


        // add middle points if interval starts or ends
        JteDataList<Point> limitSys = new JteDataList<>();
        JteDataList<Point> limitDia = new JteDataList<>();


        boolean measurementStartsInSleepIntverval = intervalSetting.isEventInSleepInterval(sorted24hEvents.getFirst());

        LocalDateTime startDate = sorted24hEvents.getFirst().getTimestamp();
        String startDateAsString = startDate.toString();
        LocalDateTime endDate = sorted24hEvents.getLast().getTimestamp();
        String endDateAsString = endDate.toString();

        // Starting asleep, the wake change is checked before the sleep change, and the end value
        // is that of the last change added, or asleep if neither falls inside. Example: start
        // 23:00 asleep, wake 06:00 inside the range, no sleep change inside, giving points at
        // start (asleep), 06:00 (awake) and end (awake).
        if (measurementStartsInSleepIntverval) {
            // starting point
            limitSys.add(new Point(startDateAsString, asleepEntry.sys()));
            limitDia.add(new Point(startDateAsString, asleepEntry.dia()));

            Integer endValueSys = asleepEntry.sys();
            Integer endValueDia = asleepEntry.dia();

            // isAfter and isBefore are strict, so a change exactly at the first or last
            // measurement adds no middle point.
            if (intervalSetting.getToAwakeTime().isAfter(startDate) && intervalSetting.getToAwakeTime().isBefore(endDate)) {
                endValueSys = awakeEntry.sys();
                endValueDia = awakeEntry.dia();
                limitSys.add(new Point(intervalSetting.getToAwakeTime().toString(), awakeEntry.sys()));
                limitDia.add(new Point(intervalSetting.getToAwakeTime().toString(), awakeEntry.dia()));
            }

            if (intervalSetting.getToSleepTime().isAfter(startDate) && intervalSetting.getToSleepTime().isBefore(endDate)) {
                endValueSys = asleepEntry.sys();
                endValueDia = asleepEntry.dia();
                limitSys.add(new Point(intervalSetting.getToSleepTime().toString(), asleepEntry.sys()));
                limitDia.add(new Point(intervalSetting.getToSleepTime().toString(), asleepEntry.dia()));
            }

            // ending point
            limitSys.add(new Point(endDateAsString, endValueSys));
            limitDia.add(new Point(endDateAsString, endValueDia));
        } else {
            // starting point
            limitSys.add(new Point(startDateAsString, awakeEntry.sys()));
            limitDia.add(new Point(startDateAsString, awakeEntry.dia()));

            if (intervalSetting.getToSleepTime().isAfter(startDate) && intervalSetting.getToSleepTime().isBefore(endDate)) {
                limitSys.add(new Point(intervalSetting.getToSleepTime().toString(), asleepEntry.sys()));
                limitDia.add(new Point(intervalSetting.getToSleepTime().toString(), asleepEntry.dia()));
            }

            if (intervalSetting.getToAwakeTime().isAfter(startDate) && intervalSetting.getToAwakeTime().isBefore(endDate)) {
                limitSys.add(new Point(intervalSetting.getToAwakeTime().toString(), awakeEntry.sys()));
                limitDia.add(new Point(intervalSetting.getToAwakeTime().toString(), awakeEntry.dia()));
            }

            // ending point
            boolean measurementEndsInSleepInterval = intervalSetting.isEventInSleepInterval(sorted24hEvents.getLast());
            limitSys.add(new Point(endDateAsString, measurementEndsInSleepInterval ? asleepEntry.sys() : awakeEntry.sys()));
            limitDia.add(new Point(endDateAsString, measurementEndsInSleepInterval ? asleepEntry.dia() : awakeEntry.dia()));
        }

        return Pair.of(limitSys, limitDia);
    }

    /**
     * Projects one field of each event into a new JteDataList, keeping the input order.
     */
    private <T> JteDataList<T> mapValues(List<BPMeasurementEvent> sorted24hEvents, Function<BPMeasurementEvent, T> valueExtractor) {
        return sorted24hEvents.stream()
                .map(valueExtractor)
                .collect(Collectors.toCollection(JteDataList::new));
    }

    /**
     * Keeps only valid BP measurements sorted by timestamp, then those strictly before the first
     * timestamp plus 24 hours. Example: first at 10:00 gives a cut-off of 10:00 the next day, and
     * an event exactly at the cut-off is dropped.
     */
    default List<BPMeasurementEvent> getSortedFirst24hEvents(Job job) {
        List<BPMeasurementEvent> sorted24hEvents = new ArrayList<>();
        List<BPMeasurementEvent> sortedAllEvents = job.getRecording().getEvents().stream()
                .filter(e -> e instanceof BPMeasurementEvent)
                .map(e -> (BPMeasurementEvent) e)
                .filter(BPMeasurementEvent::isMeasurementValid)
                .sorted(Comparator.comparing(RecordingEvent::getTimestamp))
                .toList();

        if (!sortedAllEvents.isEmpty()) {
            LocalDateTime startDate = sortedAllEvents.getFirst().getTimestamp();
            LocalDateTime lastCountedDate = startDate.plusHours(FIRST_TWENTY_FOUR);
            sortedAllEvents.stream()
                    .filter(e -> e.getTimestamp().isBefore(lastCountedDate))
                    .forEach(sorted24hEvents::add);
        }
        return sorted24hEvents;
    }

    /**
     * One limit-line point: x is the time as text, y the threshold value.
     */
    record Point(String x, Integer y) {
    }
}
