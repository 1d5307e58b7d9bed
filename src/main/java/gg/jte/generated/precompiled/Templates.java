/*
 * Declares one factory method per jte template, each tagged with @JteView naming the template path
 * it renders. Each method returns a JteModel that the caller renders later, and StaticTemplates
 * supplies the implementation for every method. Parameters are forwarded by the implementation in
 * the declared order.
 */
package gg.jte.generated.precompiled;

import de.fenbetia.desktopclient.report.ReportContext;
import de.fenbetia.desktopclient.report.jte.abpm.JobReport;
import de.fenbetia.desktopclient.report.jte.components.averagevalues.AverageValuesPanel;
import de.fenbetia.desktopclient.report.jte.components.classification.ClassificationPanel;
import de.fenbetia.desktopclient.report.jte.components.dipping.DippingPanel;
import de.fenbetia.desktopclient.report.jte.components.footer.Footer;
import de.fenbetia.desktopclient.report.jte.components.header.Header;
import de.fenbetia.desktopclient.report.jte.components.layout.Layout;
import de.fenbetia.desktopclient.report.jte.components.measurement.MeasurementPanel;
import de.fenbetia.desktopclient.report.jte.components.measurementtable.MeasurementTable;
import de.fenbetia.desktopclient.report.jte.components.patientrecordinginfo.PatientRecordingInfoPanel;
import de.fenbetia.desktopclient.report.jte.components.profile.ProfilePanel;
import de.fenbetia.desktopclient.report.jte.components.simpletable.SimpleRow;

import gg.jte.Content;
import gg.jte.models.runtime.JteModel;
import gg.jte.models.runtime.JteView;

import java.util.List;

/**
 * This class is generated!
 */
public interface Templates {

    /**
     * Parameter names here differ from those in StaticTemplates; Java matches implementations by
     * type and position only, so this has no effect.
     */
    @JteView("components/profile/profile_panel.jte")
    JteModel componentsProfileProfile_panel(ProfilePanel profilePanelData);

    @JteView("abpm/Report24ABPM.jte")
    JteModel abpmReport24ABPM(List<JobReport> docs, ReportContext ctx);

    @JteView("components/averagevalues/average_values_panel.jte")
    JteModel componentsAveragevaluesAverage_values_panel(AverageValuesPanel averagePanelData);

    /**
     * Order matters: the header Content comes first and the rows second, matching the order the
     * implementation passes to the render method.
     */
    @JteView("components/simpletable/simple_table.jte")
    JteModel componentsSimpletableSimple_table(Content header, List<SimpleRow> rows);

    @JteView("components/classification/classification_panel.jte")
    JteModel componentsClassificationClassification_panel(ClassificationPanel classificationPanelData);

    @JteView("components/patientrecordinginfo/patient_recording_info_panel.jte")
    JteModel componentsPatientrecordinginfoPatient_recording_info_panel(PatientRecordingInfoPanel patientRecordingInfoPanelData);

    @JteView("components/dipping/dipping_panel.jte")
    JteModel componentsDippingDipping_panel(DippingPanel dippingPanelData);

    /**
     * The only method with an untyped first parameter, so any object compiles here and is
     * forwarded to the template as is.
     */
    @JteView("components/layout/test.jte")
    JteModel componentsLayoutTest(Object context, Content contents);

    @JteView("components/measurement/measurement_panel.jte")
    JteModel componentsMeasurementMeasurement_panel(MeasurementPanel measurementPanelData);

    @JteView("components/header/header.jte")
    JteModel componentsHeaderHeader(Header data);

    @JteView("components/footer/footer.jte")
    JteModel componentsFooterFooter(Footer data);

    /**
     * Shares the components/layout directory with the test layout; both take their Content
     * argument last.
     */
    @JteView("components/layout/default.jte")
    JteModel componentsLayoutDefault(Layout data, Content content);

    @JteView("components/measurementtable/measurement_table.jte")
    JteModel componentsMeasurementtableMeasurement_table(MeasurementTable data);
}
