package de.fenbetia.desktopclient.report.jte.abpm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.report.ReportModel;
import de.fenbetia.desktopclient.report.jte.components.averagevalues.AverageValuesPanel;
import de.fenbetia.desktopclient.report.jte.components.classification.ClassificationPanel;
import de.fenbetia.desktopclient.report.jte.components.dipping.DippingPanel;
import de.fenbetia.desktopclient.report.jte.components.measurement.MeasurementPanel;
import de.fenbetia.desktopclient.report.jte.components.measurementtable.MeasurementTable;
import de.fenbetia.desktopclient.report.jte.components.patientrecordinginfo.PatientRecordingInfoPanel;
import de.fenbetia.desktopclient.report.jte.components.profile.ProfilePanel;

/**
 *  Wrapper for single Job elements, which contain additional data to enable Job report rendering. Follows 1:1 mapping relation to {@link Job} elements,
 *  covering necessary data blocks for rendering into the report. This element is created using {@link JobReportMapper}.
 *  These data blocks are panel objects, which hold the data used by the report templates.
 */
public class JobReport extends Job implements ReportModel<Job> {

    /**
     * Public fields are read by the report templates and assigned directly by the mapper.
     */
    public ClassificationPanel classificationPanel;
    public ProfilePanel profile;
    public MeasurementPanel measurementPanel;
    public DippingPanel dippingPanel;
    public AverageValuesPanel averageValuesPanel;
    public MeasurementTable measurementTable;
    public PatientRecordingInfoPanel patientRecordingInfoPanel;

    /**
     * Panels start as empty objects; JobReportMapper replaces all of them, including
     * patientRecordingInfoPanel, which is not created here.
     */
    @JsonCreator
    public JobReport(@JsonProperty("id") String id) {
        super(id);
        this.classificationPanel = new ClassificationPanel();
        this.profile = new ProfilePanel();
        this.measurementPanel = new MeasurementPanel();
        this.dippingPanel = new DippingPanel();
        this.averageValuesPanel = new AverageValuesPanel();
        this.measurementTable = new MeasurementTable();
    }
}
