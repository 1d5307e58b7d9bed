/*
 * Builds the measurement summary table for a job. It asks a DayNightDistributionProvider for total
 * and valid counts, derives the valid percentages from them, and adds three rows: Total, Valid and
 * Valid %. Only the percent row carries a unit suffix, the localized "%".
 */
package de.fenbetia.desktopclient.report.jte.components.measurement;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings;
import de.fenbetia.desktopclient.model.recording.Recording;
import de.fenbetia.desktopclient.util.I18n;

import org.mapstruct.Mapper;

@Mapper
public interface MeasurementPanelMapper {
	default MeasurementPanel toReport(Job job) {
		Recording recording = job.getRecording();
		// The job's exam settings must be AbpmExamSettings, otherwise this cast throws a
		// ClassCastException.
		DayNightDistributionProvider provider = new DayNightDistributionProvider(
				(AbpmExamSettings) job.getExamSettings());

		DayNightDistribution totalDayNightDistribution = provider.getTotalDayNightDistribution(recording);
		DayNightDistribution validDayNightDistribution = provider.getValidDayNightDistribution(recording);
		// The valid distribution is the numerator and the total distribution the denominator, so
		// the argument order matters.
		DayNightDistribution percentDayNightDistribution = provider.getPercentDayNightDistribution(
				validDayNightDistribution, totalDayNightDistribution);

		MeasurementPanel measurementPanel = new MeasurementPanel();

		String totalTitle = I18n.$("Total");
		measurementPanel.addRow(totalDayNightDistribution.asTableRow(totalTitle));

		String validTitle = I18n.$("Valid");
		measurementPanel.addRow(validDayNightDistribution.asTableRow(validTitle));

		String percentTitle = I18n.$("Valid %");
		measurementPanel.addRow(percentDayNightDistribution.asTableRow(percentTitle, I18n.$("%")));

		return measurementPanel;
	}
}
