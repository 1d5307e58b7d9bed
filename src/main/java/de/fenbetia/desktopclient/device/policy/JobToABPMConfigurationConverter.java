/*
 * Translates between ABPM exam settings and the device protocol in both directions.
 * convertToDeviceModel splits the day into four intervals: three awake ones starting at the hour
 * the sleep phase ends, then one sleep interval. It also picks the protocol number from PWA use.
 * convertToExamModel reads back only the intervals at the awake and sleep indexes, so it relies on
 * that four-interval layout.
 */
package de.fenbetia.desktopclient.device.policy;

import de.fenbetia.dc.bp.domain.AbpmDeviceJobConfiguration;
import de.fenbetia.dc.bp.domain.Protocol;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class JobToABPMConfigurationConverter {
    private static final int TWENTY_THREE_O_CLOCK = 23;
    private static final int MIDNIGHT = 0;
    private static final int PWA_PROTOCOL_NUMBER = 11;
    private static final int STANDARD_PROTOCOL_NUMBER = 1;
    private static final int TWO_HOURS = 2;
    private static final int ONE_HOUR = 1;
    private static final int ADD_ONE_HOUR_TO_END = 1;


    public static AbpmExamSettings convertToExamModel(Protocol protocol) {
        AbpmExamSettings abpmExamSettings = new AbpmExamSettings();
        abpmExamSettings.setShowFiguresAfterMeasurement(protocol.isShowFiguresAfterMeasurement());

        // An empty protocol yields settings with only the show-figures flag set; otherwise at
        // least four intervals are needed, because index 3 is read.
        if (protocol.getIntervals().isEmpty()) {
            return abpmExamSettings;
        }

        // Asleep interval
        Protocol.Interval asleep = protocol.getIntervals().get(IEMAbpmDevicePolicy.SLEEP_INTERVAL_INDEX);
        abpmExamSettings.setStartOfFirstSleepIntervalHour(asleep.getStartHour());
        // End hours are inclusive, so one hour is added before subtracting the start, and floorMod
        // wraps across midnight. For example, start 22 and end 5 give (5 + 1 - 22) mod 24 = 8
        // hours.
        abpmExamSettings.firstAsleepPhase().setDuration(Duration.ofHours(Math.floorMod(asleep.getEndHour() + ADD_ONE_HOUR_TO_END - asleep.getStartHour(), 24)));
        mapIntervalToExamInterval(asleep, abpmExamSettings.firstAsleepPhase());

        //Awake interval
        mapIntervalToExamInterval(protocol.getIntervals().get(IEMAbpmDevicePolicy.AWAKE_INTERVAL_INDEX), abpmExamSettings.firstAwakePhase());

        return abpmExamSettings;
    }

    private static void mapIntervalToExamInterval(Protocol.Interval interval, AbpmExamSettings.AbpmExamPhase abpmExamIntervalSettings) {
        abpmExamIntervalSettings.setBuzzer(interval.getBuzzer());
        // Any PWA measurements per hour above zero count as enabled; the PWA rate itself is not
        // kept.
        abpmExamIntervalSettings.setPwaEnabled(interval.getPwaMeasurementsPerHour() > 0);
        abpmExamIntervalSettings.setMeasurementsPerHour(interval.getMeasurementsPerHour());
    }

    /**
     * Builds the device protocol from the job's first awake and first sleep phases only and tags
     * the configuration with the job id.
     */
    public AbpmDeviceJobConfiguration convertToDeviceModel(Job<AbpmExamSettings> job) {
        AbpmDeviceJobConfiguration configuration = new AbpmDeviceJobConfiguration();
        Protocol abpmDeviceProtocol = new Protocol();
        AbpmExamSettings flowAbpmExamSettings = job.getExamSettings();

        // Exam interval settings
        AbpmExamSettings.AbpmExamPhase firstSleepPhase = flowAbpmExamSettings.firstAsleepPhase();
        AbpmExamSettings.AbpmExamPhase firstAwakePhase = flowAbpmExamSettings.firstAwakePhase();

        // Determine PWA usage, exam has PWA if any of the intervals does
        if(firstSleepPhase.getPwaEnabled() || firstAwakePhase.getPwaEnabled()){
            // PWA in either phase switches the whole protocol to number 11; otherwise number 1 is
            // used.
            abpmDeviceProtocol.setProtocolNumber(PWA_PROTOCOL_NUMBER);
        }else{
            abpmDeviceProtocol.setProtocolNumber(STANDARD_PROTOCOL_NUMBER);
        }
        abpmDeviceProtocol.setShowFiguresAfterMeasurement(flowAbpmExamSettings.isShowFiguresAfterMeasurement());

        //Set start and end times of intervals
        Integer dayStartHour = Math.floorMod(flowAbpmExamSettings.getStartOfFirstSleepIntervalHour() + firstSleepPhase.getDuration().toHours(), 24);


        // Awake interval 1
        Protocol.IntervalBuilder awakeInterval1 = createIntervalBuilder(
                dayStartHour,
                dayStartHour,
                firstAwakePhase.getMeasurementsPerHour(),
                firstAwakePhase.getBuzzer(),
                firstAwakePhase.getPwaEnabled()
        );

        // Awake interval 2
        Protocol.IntervalBuilder awakeInterval2 = createIntervalBuilder(
                dayStartHour + ONE_HOUR,
                dayStartHour + ONE_HOUR,
                firstAwakePhase.getMeasurementsPerHour(),   
                firstAwakePhase.getBuzzer(),
                firstAwakePhase.getPwaEnabled()
        );

        // Awake interval 3
        Integer dayEndHour = flowAbpmExamSettings.getStartOfFirstSleepIntervalHour();
        // dayStartHour is the sleep start plus the sleep duration, wrapped to 0–23. For example,
        // sleep at 22 for 8 hours gives 6. The awake intervals then cover 6, 7 and 8 through 21
        // (previousHour of 22), and the sleep interval runs 22 through 5.
        Protocol.IntervalBuilder awakeInterval3 = createIntervalBuilder(
                dayStartHour + TWO_HOURS,
                previousHour(dayEndHour),
                firstAwakePhase.getMeasurementsPerHour(),
                firstAwakePhase.getBuzzer(),
                firstAwakePhase.getPwaEnabled()
        );

        // Sleep interval
        Protocol.IntervalBuilder sleepInterval = createIntervalBuilder(
                dayEndHour,
                previousHour(dayStartHour),
                firstSleepPhase.getMeasurementsPerHour(),
                firstSleepPhase.getBuzzer(),
                firstSleepPhase.getPwaEnabled()
        );

        //Add intervals to protocol
        List<Protocol.Interval> intervals = new ArrayList<>();
        // Order matters: convertToExamModel reads the awake phase from index 0 and the sleep phase
        // from index 3.
        intervals.add(awakeInterval1.build());
        intervals.add(awakeInterval2.build());
        intervals.add(awakeInterval3.build());
        intervals.add(sleepInterval.build());
        abpmDeviceProtocol.setIntervals(intervals);
        configuration.setProtocol(abpmDeviceProtocol);

        // Set additional information
        configuration.setIdentifier(job.getId());
        return configuration;
    }

    private static Protocol.IntervalBuilder createIntervalBuilder(
            int startHour,
            int endHour,
            int frequency,
            boolean buzzer,
            boolean pwa) {
        // PWA measurements per hour equal the regular frequency when PWA is on and zero otherwise,
        // which mapIntervalToExamInterval turns back into the PWA flag.
        return Protocol.IntervalBuilder.builder()
                .startHour(startHour)
                .endHour(endHour)
                .measurementsPerHour(frequency)
                .pwaMeasurementsPerHour(pwa ? frequency : 0)
                .buzzer(buzzer);
    }


    /**
     * Steps back one hour with wrap-around, so 0 becomes 23 and 22 becomes 21; used to turn a
     * following start hour into an inclusive end hour.
     */
    private static int previousHour(int hour) {
        return hour == MIDNIGHT ?TWENTY_THREE_O_CLOCK : hour - ONE_HOUR;
    }
}
