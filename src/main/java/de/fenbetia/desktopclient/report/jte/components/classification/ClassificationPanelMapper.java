package de.fenbetia.desktopclient.report.jte.components.classification;

import de.fenbetia.bplimits.BPLimitProvider;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings;
import de.fenbetia.desktopclient.model.recording.event.RecordingEvent;
import de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementEvent;
import de.fenbetia.desktopclient.service.BPLimitService;

import org.mapstruct.Mapper;

/**
 * MapStruct Data mapper to generate a {@link ClassificationPanel} from
 * an ABPM {@link Job}.
 * <p>
 * The panel contains the number of systolic and diastolic measurements
 * in a recording that are above and below their measurement limits.
 */
@Mapper
public interface ClassificationPanelMapper {
    /**
     * The job's exam settings must be AbpmExamSettings, otherwise the cast throws
     * ClassCastException.
     */
    default ClassificationPanel toReport(final Job job) {
        ClassificationPanel panel = new ClassificationPanel();

        // Measure amount of above and below measurements:
        int totalCount = 0;
        int sysAboveLimitCount = 0;
        int diaAboveLimitCount = 0;

        // Iterate over each measurement and count it.
        for (RecordingEvent event : job.getRecording().getEvents()) {

            // only count BP values:
            if (event instanceof BPMeasurementEvent bpMeasurementEvent) {
                // Every measurement encountered raises the total amount:
                totalCount++;

                // Get the limits applicable for the current measure's time stamp:
                BPLimitProvider.Entry limits = new BPLimitService()
                        .get(
                                job.getRecording(),
                                (AbpmExamSettings) job.getExamSettings(),
                                bpMeasurementEvent.getTimestamp());

                // check if measure is above limit
                // based upon BPEntry information:
                if (limits.sysAboveLimit(bpMeasurementEvent.getSys())) {
                    sysAboveLimitCount++;
                }

                if (limits.diaAboveLimit(bpMeasurementEvent.getDias())) {
                    diaAboveLimitCount++;
                }
            }
        }

        // Fill Panel with measurement amount:
        panel.sys.add(sysAboveLimitCount);
        // The second entry is the remainder, so each pair sums to the total. For example, 40
        // measurements with 12 above gives [12, 28].
        panel.sys.add(totalCount - sysAboveLimitCount);
        panel.dia.add(diaAboveLimitCount);
        panel.dia.add(totalCount - diaAboveLimitCount);

        return panel;
    }

}
