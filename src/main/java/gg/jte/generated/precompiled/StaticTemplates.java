/*
 * Implements Templates with one method per jte HTML template, each wrapping its arguments in a
 * StaticJteModel. Rendering is deferred: the lambda captures the arguments and calls the matching
 * render method only when the model is given an output and an interceptor. Each model also carries
 * the template path, the package of the rendering class and that class's line info table. The
 * class keeps no fields, so calls share no state and may run in any order.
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
import gg.jte.ContentType;
import gg.jte.html.HtmlTemplateOutput;
import gg.jte.generated.precompiled.abpm.JteReport24ABPMGenerated;
import gg.jte.generated.precompiled.components.averagevalues.Jteaverage_values_panelGenerated;
import gg.jte.generated.precompiled.components.classification.Jteclassification_panelGenerated;
import gg.jte.generated.precompiled.components.dipping.Jtedipping_panelGenerated;
import gg.jte.generated.precompiled.components.footer.JtefooterGenerated;
import gg.jte.generated.precompiled.components.header.JteheaderGenerated;
import gg.jte.generated.precompiled.components.layout.JtedefaultGenerated;
import gg.jte.generated.precompiled.components.layout.JtetestGenerated;
import gg.jte.generated.precompiled.components.measurement.Jtemeasurement_panelGenerated;
import gg.jte.generated.precompiled.components.measurementtable.Jtemeasurement_tableGenerated;
import gg.jte.generated.precompiled.components.patientrecordinginfo.Jtepatient_recording_info_panelGenerated;
import gg.jte.generated.precompiled.components.profile.Jteprofile_panelGenerated;
import gg.jte.generated.precompiled.components.simpletable.Jtesimple_tableGenerated;
import gg.jte.models.runtime.JteModel;
import gg.jte.models.runtime.StaticJteModel;

import java.util.List;

/**
 * This class is generated!
 */
public class StaticTemplates implements Templates {

  /**
   * The lambda captures the reference to data, not a copy of its fields, so the object is read
   * when the model renders. Changes made between this call and rendering appear in the output; the
   * same holds for every method below.
   */
  @Override
 public  JteModel componentsProfileProfile_panel(ProfilePanel data){ 
  // The path and package strings are fixed literals describing the rendering class named in the
  // lambda, so renaming a template means updating all three together.
  return new StaticJteModel<HtmlTemplateOutput>(
    ContentType.Html,
    (output, interceptor) -> Jteprofile_panelGenerated.render(output, interceptor, data),
    "components/profile/profile_panel.jte",
    "gg.jte.generated.precompiled.components.profile",
    Jteprofile_panelGenerated.JTE_LINE_INFO
  );
 }

  /**
   * Forwards the job report list and the report context unchanged, docs first and then ctx, to the
   * Report24ABPM render method. An empty list is passed through as is.
   */
  @Override
 public  JteModel abpmReport24ABPM(List<JobReport> docs, ReportContext ctx){ 
  return new StaticJteModel<HtmlTemplateOutput>(
    ContentType.Html,
    (output, interceptor) -> JteReport24ABPMGenerated.render(output, interceptor, docs, ctx),
    "abpm/Report24ABPM.jte",
    "gg.jte.generated.precompiled.abpm",
    JteReport24ABPMGenerated.JTE_LINE_INFO
  );
 }

  /**
   * Average values panel: the single data argument is forwarded as the template's only parameter.
   */
  @Override
 public  JteModel componentsAveragevaluesAverage_values_panel(AverageValuesPanel data){ 
  return new StaticJteModel<HtmlTemplateOutput>(
    ContentType.Html,
    (output, interceptor) -> Jteaverage_values_panelGenerated.render(output, interceptor, data),
    "components/averagevalues/average_values_panel.jte",
    "gg.jte.generated.precompiled.components.averagevalues",
    Jteaverage_values_panelGenerated.JTE_LINE_INFO
  );
 }

  /**
   * Unlike the panel methods, the header arrives as jte Content rather than a data object, so a
   * caller can pass an already built fragment. Header and rows are forwarded in that order.
   */
  @Override
 public  JteModel componentsSimpletableSimple_table(Content header, List<SimpleRow> rows){ 
  return new StaticJteModel<HtmlTemplateOutput>(
    ContentType.Html,
    (output, interceptor) -> Jtesimple_tableGenerated.render(output, interceptor, header, rows),
    "components/simpletable/simple_table.jte",
    "gg.jte.generated.precompiled.components.simpletable",
    Jtesimple_tableGenerated.JTE_LINE_INFO
  );
 }

  /**
   * Classification panel: forwards data unchanged to its render method, under the classification
   * package.
   */
  @Override
 public  JteModel componentsClassificationClassification_panel(ClassificationPanel data){ 
  return new StaticJteModel<HtmlTemplateOutput>(
    ContentType.Html,
    (output, interceptor) -> Jteclassification_panelGenerated.render(output, interceptor, data),
    "components/classification/classification_panel.jte",
    "gg.jte.generated.precompiled.components.classification",
    Jteclassification_panelGenerated.JTE_LINE_INFO
  );
 }

  /**
   * Recording info panel: same single-argument pattern, with its template under
   * components/patientrecordinginfo.
   */
  @Override
 public  JteModel componentsPatientrecordinginfoPatient_recording_info_panel(PatientRecordingInfoPanel data){ 
  return new StaticJteModel<HtmlTemplateOutput>(
    ContentType.Html,
    (output, interceptor) -> Jtepatient_recording_info_panelGenerated.render(output, interceptor, data),
    "components/patientrecordinginfo/patient_recording_info_panel.jte",
    "gg.jte.generated.precompiled.components.patientrecordinginfo",
    Jtepatient_recording_info_panelGenerated.JTE_LINE_INFO
  );
 }

  /**
   * Dipping panel: forwards its DippingPanel data as the sole render argument.
   */
  @Override
 public  JteModel componentsDippingDipping_panel(DippingPanel data){ 
  return new StaticJteModel<HtmlTemplateOutput>(
    ContentType.Html,
    (output, interceptor) -> Jtedipping_panelGenerated.render(output, interceptor, data),
    "components/dipping/dipping_panel.jte",
    "gg.jte.generated.precompiled.components.dipping",
    Jtedipping_panelGenerated.JTE_LINE_INFO
  );
 }

  /**
   * The only method whose model argument is typed Object, so the compiler accepts any value here.
   * Model and content are forwarded in that order.
   */
  @Override
 public  JteModel componentsLayoutTest(Object model, Content content){ 
  return new StaticJteModel<HtmlTemplateOutput>(
    ContentType.Html,
    (output, interceptor) -> JtetestGenerated.render(output, interceptor, model, content),
    "components/layout/test.jte",
    "gg.jte.generated.precompiled.components.layout",
    JtetestGenerated.JTE_LINE_INFO
  );
 }

  /**
   * Measurement panel: forwards MeasurementPanel data as the single render argument.
   */
  @Override
 public  JteModel componentsMeasurementMeasurement_panel(MeasurementPanel data){ 
  return new StaticJteModel<HtmlTemplateOutput>(
    ContentType.Html,
    (output, interceptor) -> Jtemeasurement_panelGenerated.render(output, interceptor, data),
    "components/measurement/measurement_panel.jte",
    "gg.jte.generated.precompiled.components.measurement",
    Jtemeasurement_panelGenerated.JTE_LINE_INFO
  );
 }

  /**
   * Header component: takes a Header data object, not Content, unlike the simple table's header
   * argument.
   */
  @Override
 public  JteModel componentsHeaderHeader(Header data){ 
  return new StaticJteModel<HtmlTemplateOutput>(
    ContentType.Html,
    (output, interceptor) -> JteheaderGenerated.render(output, interceptor, data),
    "components/header/header.jte",
    "gg.jte.generated.precompiled.components.header",
    JteheaderGenerated.JTE_LINE_INFO
  );
 }

  /**
   * Footer component: forwards its Footer data as the sole argument.
   */
  @Override
 public  JteModel componentsFooterFooter(Footer data){ 
  return new StaticJteModel<HtmlTemplateOutput>(
    ContentType.Html,
    (output, interceptor) -> JtefooterGenerated.render(output, interceptor, data),
    "components/footer/footer.jte",
    "gg.jte.generated.precompiled.components.footer",
    JtefooterGenerated.JTE_LINE_INFO
  );
 }

  /**
   * The default layout shares the components/layout package with the test layout and, like it,
   * takes a Content argument after its data. Both are forwarded in that order.
   */
  @Override
 public  JteModel componentsLayoutDefault(Layout data, Content content){ 
  return new StaticJteModel<HtmlTemplateOutput>(
    ContentType.Html,
    (output, interceptor) -> JtedefaultGenerated.render(output, interceptor, data, content),
    "components/layout/default.jte",
    "gg.jte.generated.precompiled.components.layout",
    JtedefaultGenerated.JTE_LINE_INFO
  );
 }

  /**
   * Measurement table: forwards MeasurementTable data, and its package string names the
   * measurementtable subpackage of the rendering class.
   */
  @Override
 public  JteModel componentsMeasurementtableMeasurement_table(MeasurementTable data){ 
  return new StaticJteModel<HtmlTemplateOutput>(
    ContentType.Html,
    (output, interceptor) -> Jtemeasurement_tableGenerated.render(output, interceptor, data),
    "components/measurementtable/measurement_table.jte",
    "gg.jte.generated.precompiled.components.measurementtable",
    Jtemeasurement_tableGenerated.JTE_LINE_INFO
  );
 }
}
