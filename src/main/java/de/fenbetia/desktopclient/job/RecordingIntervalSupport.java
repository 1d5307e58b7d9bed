package de.fenbetia.desktopclient.job;

import de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings;
import de.fenbetia.desktopclient.model.recording.IntervalSetting;
import de.fenbetia.desktopclient.model.recording.Recording;
import de.fenbetia.desktopclient.model.recording.event.RecordingEvent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Static helpers that derive sleep and awake transitions of an ABPM recording from protocol hours
 * and day-night button presses.
 */
public class RecordingIntervalSupport {
  public static final int AWAKE_INTERVAL_INDEX = 0;
  public static final int SLEEP_INTERVAL_INDEX = 3;
  public static final int MINUTES_OF_ONE_DAY = 24 * 60;
  public static final int HOURS_IN_A_DAY = 24;
  public static final int MILLI_SECONDS_IN_HOUR = 1000 * 60 * 60;
  private static final int MINUS_ONE_HOUR_BECAUSE_END_HOUR_BELONGS_TO_ENDING_PHASE = 1;

  /**
   * Only events with these return codes count as day-night button presses.
   */
  private static final Set<Integer> VALID_DAY_NIGHT_BUTTON_CODES = Set.of(123, 253);


  /**
   * Wraps past midnight: 22:00 to 06:00 gives 1440 - 960 = 480 minutes; equal times give a full
   * day.
   */
  public static Duration getSleepIntervalDuration(final LocalTime sleepStart, final LocalTime sleepEnd){
    final int sleepDurationInMinutes;
    if(sleepEnd.isAfter(sleepStart)){
      sleepDurationInMinutes = (int) Math.abs(sleepStart.until(sleepEnd, ChronoUnit.MINUTES));
    } else {
      sleepDurationInMinutes = MINUTES_OF_ONE_DAY - (int) Math.abs(sleepStart.until(sleepEnd, ChronoUnit.MINUTES));
    }
    return Duration.of(sleepDurationInMinutes, ChronoUnit.MINUTES);
  }

  /**
   * Needs at least one event; the first and last events bound the period, and no night waking
   * after the first event throws.
   */
  public static IntervalSetting determineFirstSleepIntervalFromRecording(final Recording recording, final AbpmExamSettings examSettings) throws NoSuchElementException {
    // toHoursPart drops minutes, so 7h30 counts as 7 hours.
    final int examSettingsSleepDuration = examSettings
      .firstAsleepPhase()
      .getDuration()
      .toHoursPart();

    // Example: sleep at 22 for 8 hours gives floorMod(30, 24) = 6.
    final int protocolAwakeHour = Math.floorMod(examSettings.getStartOfFirstSleepIntervalHour() + examSettingsSleepDuration, HOURS_IN_A_DAY);

    final LocalDateTime firstEventTimeStamp =  recording.getEvents().get(0).getTimestamp();
    final LocalDateTime lastEventTimeStamp =  recording
      .getEvents()
      .get(recording.getEvents().size() - 1)
      .getTimestamp();

    List<IntervalSetting> nightIntervalList = RecordingIntervalSupport.getPotentialProtocolNightIntervalsForTimePeriod(
      firstEventTimeStamp,
      lastEventTimeStamp,
      examSettings.getStartOfFirstSleepIntervalHour(),
      protocolAwakeHour
    );

    // Buttons are applied before filtering so the adjusted awake times decide which night is
    // first.
    nightIntervalList = adjustProtocolNightIntervalsByButtonPresses(nightIntervalList, recording);

    return nightIntervalList
      .stream()
      .filter(it -> it.getToAwakeInterval().getTimestamp().isAfter(firstEventTimeStamp))
      .findFirst()
      .orElseThrow();
  }

  public static long convertMillisToHours(final long millis){
    final BigDecimal millisBD = BigDecimal.valueOf(millis);
    return millisBD.divide(BigDecimal.valueOf(RecordingIntervalSupport.MILLI_SECONDS_IN_HOUR), 0 , RoundingMode.HALF_UP).longValue();
  }

  /**
   * Generated protocol night intervals to model protocol sleep and protocol awake transitions.
   * <br>
   * Always models a set of sleep and awake transitions <u>within</u> the beginPeriod and endPeriod.
   * <br>
   * The first sleep interval is always before the beginPeriod, the last before or <u>within</u> the endPeriod.
   * @param beginPeriod beginning period for generation of night intervals
   * @param endPeriod ending period for generation of night intervals
   * @param protocolSleepHour hour when the subject went to bed
   * @param protocolAwakeHour hour when the subject woke up
   * @return Chronologically ordered list of possible sleep and awake intervals, one for every
   * protocol sleep interval between beginPeriod and endPeriod
   */
  static public List<IntervalSetting> getPotentialProtocolNightIntervalsForTimePeriod(final LocalDateTime beginPeriod, final LocalDateTime endPeriod, final int protocolSleepHour, final int protocolAwakeHour) {
    final List<IntervalSetting> nightIntervals = new ArrayList<>();

    // One extra day on each side so nights overlapping the period edges are generated too.
    LocalDate beginDate = beginPeriod.toLocalDate().minusDays(1);
    final LocalDate endDate = endPeriod.toLocalDate().plusDays(1);

    // Example: sleep 22, awake 6 gives -16 + 24 = 8 hours; equal hours give 24.
    int sleepDurationInHours = protocolAwakeHour - protocolSleepHour;
    if (sleepDurationInHours <= 0) sleepDurationInHours += HOURS_IN_A_DAY;

    LocalDateTime end = endDate.atTime(protocolAwakeHour, 0);
    LocalDateTime current = beginDate.atTime(protocolSleepHour, 0);

    // One interval per day, each starting at the sleep hour, until the awake hour of the day after
    // the period.
    while(current.isBefore(end)) {
      nightIntervals.add(new IntervalSetting(current, current.plusHours(sleepDurationInHours)));
      current = current.plusDays(1);
    }
    return nightIntervals;
  }

  /**
   * Adjust source night intervals when the subject interacted with the ABPM recording device and allocate these button presses
   * to a specific night intervals.
   * <ul>
   *   <li>When the subject woke up at a different hour then written in the protocol then the presses help to adjust the awake intervals.</li>
   *   <li>When the subject slept at a different hour then written in the protocol then the presses help to adjust the sleep intervals.</li>
   * </ul>
   * Only the first (day-night and night-awake) transitions are located within the source and furthered adjusted if necessary by button presses.
   * @param sourceNightIntervals source intervals as generated by {@link #getPotentialProtocolNightIntervalsForTimePeriod(LocalDateTime, LocalDateTime, int, int)}
   * @param recording source recording with set of {@link RecordingEvent recording events}
   * @return Adjusted list of intervals with the same sorting and length as the source.
   */
  static public List<IntervalSetting> adjustProtocolNightIntervalsByButtonPresses(final List<IntervalSetting> sourceNightIntervals, final Recording recording) {
    // Only the list is copied; the interval objects are shared and updated in place, so the source
    // intervals change as well.
    final List<IntervalSetting> nightIntervals = new ArrayList<>(sourceNightIntervals);

    final List<RecordingEvent> dayNightButtonEventList = getDayNightButtonEventsFromRecording(recording);

    // Intentionally relying on ordering by button event reverse ordering and not multiple logic to inspect the source interval.
    // This way it is ensured that we always take the last button pressed when pressed not only once.
    dayNightButtonEventList
      .stream()
      .sorted(Comparator.comparing(RecordingEvent::getTimestamp).reversed())
      .forEach(event -> moveForwardFirstNightIntervalTransitionAfterButtonPressEvent(event, nightIntervals));

    return nightIntervals;
  }

  /**
   * Moves the first transition after the press to the press time, but only while that transition
   * still has PROTOCOL as its source; either way the press is consumed by that transition.
   */
  private static void moveForwardFirstNightIntervalTransitionAfterButtonPressEvent(final RecordingEvent buttonPressEvent, final List<IntervalSetting> nightIntervals){
    for (final IntervalSetting interval : nightIntervals) {
      // The sleep transition is checked before the awake one, so a press before a night's sleep
      // start targets that sleep start.
      if (interval.getToSleepInterval().getTimestamp().isAfter(buttonPressEvent.getTimestamp())) {
        if(interval.getToSleepInterval().getSource() == IntervalSetting.IntervalTransition.SOURCE.PROTOCOL)
          interval.getToSleepInterval().update(buttonPressEvent.getTimestamp());

        return;
      } else if (interval.getToAwakeInterval().getTimestamp().isAfter(buttonPressEvent.getTimestamp())) {
        if(interval.getToAwakeInterval().getSource() == IntervalSetting.IntervalTransition.SOURCE.PROTOCOL)
          interval.getToAwakeInterval().update(buttonPressEvent.getTimestamp());

        return;
      }
    }
  }

  /**
   * @return list of day-night (finger) button events from the recording
   */
  private static List<RecordingEvent> getDayNightButtonEventsFromRecording(final Recording recording){
    // Events keep recording order here; the caller re-sorts them by time.
    return recording
      .getEvents()
      .stream()
      .filter(e -> VALID_DAY_NIGHT_BUTTON_CODES.contains(e.getReturnCode().getCode()))
      .toList();
  }
}
