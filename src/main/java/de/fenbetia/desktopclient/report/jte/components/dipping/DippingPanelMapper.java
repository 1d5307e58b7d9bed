package de.fenbetia.desktopclient.report.jte.components.dipping;

import de.fenbetia.bplimits.BPLimitProvider;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings;
import de.fenbetia.desktopclient.service.BPLimitService;
import de.fenbetia.desktopclient.util.I18n;

import java.util.Optional;

import org.mapstruct.Mapper;

/**
 * MapStruct data mapper for dipping panel data.
 * <p>
 * Fills an instance of dipping panel with the dipping values
 * and their classification if they can be calculated.
 * <p>
 * If they cannot, the panel will be filled with placeholders
 * in each value cell instead.
 */
@Mapper
public interface DippingPanelMapper {

    /**
     * The job's exam settings must be AbpmExamSettings, otherwise the cast throws
     * ClassCastException.
     */
    default DippingPanel toReport(final Job job) {
        DippingPanel dippingPanel = new DippingPanel();

        BPLimitService bpLimitService = new BPLimitService();
        // A single call returns both the systole and the diastole dipping results.
        Optional<BPLimitService.DippingClassificationRepresentation> optionalDippingResult
                = bpLimitService.determineSystoleDippingClassification(job.getRecording(), (AbpmExamSettings) job.getExamSettings());
        // if present: use formatted rows with values and classification
        if (optionalDippingResult.isPresent()) {
            // Both branches add the same two labels, so the panel always has exactly two rows.
            addRowsFor(dippingPanel, optionalDippingResult.get());
        } else {
            // else: add placeholder rows with missing data placeholder values
            dippingPanel.addRow(I18n.$("Systole %"), I18n.$("-"));
            dippingPanel.addRow(I18n.$("Diastole %"), I18n.$("-"));
        }
        return dippingPanel;
    }

    // this will only be called if data is available so no null checks necessary
    private void addRowsFor(DippingPanel dippingPanel,
                            BPLimitService.DippingClassificationRepresentation representation) {
        // add systole row that displays one-decimal float and language string
        // for classification of systole dipping.
        String systoleRowContent = "%.1f (%s)".formatted(
                representation.systoleAverageDiff(),
                getClassificationLabel(representation.systoleClassification())
        );
        dippingPanel.addRow(I18n.$("Systole %"), systoleRowContent);

        // add diastole row with values for diastole.
        String diastoleRowContent = "%.1f (%s)".formatted(
                representation.diastoleAverageDiff(),
                getClassificationLabel(representation.diastoleClassification())
        );
        dippingPanel.addRow(I18n.$("Diastole %"), diastoleRowContent);
    }

    /**
     * Translates the dipping classification value from limit provider
     * into a language string that can be displayed in panel.
     *
     * @param classification The classification enumeration value
     *                       to be converted into a language string.
     * @return The translated language expected to be shown on exame result
     * panel.
     */
    private String getClassificationLabel(BPLimitProvider.DippingClassification classification) {
        // This is a switch expression with no default, so every enum constant needs a case. A null
        // classification throws NullPointerException.
        return switch (classification) {
            case NORMAL -> I18n.$("Normal dipping");
            case INVERSE -> I18n.$("Inverse dipping");
            case EXTREME -> I18n.$("Extreme dipping");
            case NON -> I18n.$("Non-dipper");
        };
    }
}
