/*
 * Builds the average-values table for a report from a job. One AverageValuesProvider, made from
 * the job's exam settings, averages the recording's systole, diastole, MAP, heart rate and pulse
 * pressure values. Each result becomes one labelled row, added in a fixed order that sets the
 * table's row order.
 */
package de.fenbetia.desktopclient.report.jte.components.averagevalues;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings;
import de.fenbetia.desktopclient.model.recording.Recording;
import de.fenbetia.desktopclient.util.I18n;

import org.mapstruct.Mapper;

/**
 * Data Mapper for object {@link AverageValuesPanel}
 * creates an {@link AverageValuesPanel} from {@link Job}.
 */
@Mapper
public interface AverageValuesPanelMapper {

    default AverageValuesPanel toReport(Job job) {

        Recording recording = job.getRecording();
        // The cast requires the job's exam settings to be AbpmExamSettings; any other type throws
        // ClassCastException here.
        AverageValuesProvider provider = new AverageValuesProvider((AbpmExamSettings) job.getExamSettings());

        // Obtain all sets of average values to be shown
        AverageValues systoleAverageValues = provider.getSystoleAverages(recording);
        AverageValues diastoleAverageValues = provider.getDiastoleAverages(recording);
        AverageValues mapAverageValues = provider.getMapAverages(recording);
        AverageValues hrAverageValues = provider.getHrAverages(recording);
        AverageValues pulsePreasureAverageValues = provider.getPulsePressureAverages(recording);

        // Add complete set of table rows to average values panel
        AverageValuesPanel averageValues = new AverageValuesPanel();
        // Only the systole and diastole rows carry goals. The other rows get null goals, so their
        // goal cells show the placeholder and no value is marked above limit.
        averageValues.addRow(systoleAverageValues.asTableRow(I18n.$("Systole"), I18n.$("mmHg")));
        averageValues.addRow(diastoleAverageValues.asTableRow(I18n.$("Diastole"), I18n.$("mmHg")));
        averageValues.addRow(mapAverageValues.asTableRow(I18n.$("MAP"), I18n.$("mmHg")));
        averageValues.addRow(hrAverageValues.asTableRow(I18n.$("Heart rate"), I18n.$("bpm")));
        averageValues.addRow(pulsePreasureAverageValues.asTableRow(I18n.$("Pulse pressure"), I18n.$("mmHg")));

        return averageValues;
    }
}
