/*
 * Declares the MapStruct mapping from a Job to its JobReport wrapper; the generated
 * JobReportMapperImpl holds the concrete code. Each of the seven panel fields is filled by passing
 * the entire Job to the panel mapper in uses whose method returns that panel type. The remaining
 * properties inherited from Job are matched by name.
 */
package de.fenbetia.desktopclient.report.jte.abpm;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.report.ReportMapper;
import de.fenbetia.desktopclient.report.jte.components.averagevalues.AverageValuesPanelMapper;
import de.fenbetia.desktopclient.report.jte.components.classification.ClassificationPanelMapper;
import de.fenbetia.desktopclient.report.jte.components.dipping.DippingPanelMapper;
import de.fenbetia.desktopclient.report.jte.components.measurement.MeasurementPanelMapper;
import de.fenbetia.desktopclient.report.jte.components.measurementtable.MeasurementTableMapper;
import de.fenbetia.desktopclient.report.jte.components.patientrecordinginfo.PatientRecordingInfoPanelMapper;
import de.fenbetia.desktopclient.report.jte.components.profile.ProfilePanelMapper;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;

/**
 *  MapStruct mapper for Job -> JobReport with rendering content. The panels of the report
 *  are created from the whole job using the panel mappers.
 *  Source: {@link Job}
 *  Target: {@link JobReport}
 */
@Mapper(uses = {
        PatientRecordingInfoPanelMapper.class,
        ClassificationPanelMapper.class,
        ProfilePanelMapper.class,
        MeasurementPanelMapper.class,
        DippingPanelMapper.class,
        AverageValuesPanelMapper.class,
        MeasurementTableMapper.class
})
public interface JobReportMapper extends ReportMapper<Job, JobReport>  {

    @Override
    @Mappings({
            // A source of "." hands the whole Job object, not one of its properties, to the panel
            // mapper, so each panel can draw on any part of the job.
            @Mapping(source = ".", target = "patientRecordingInfoPanel"),
            @Mapping(source = ".", target = "classificationPanel"),
            @Mapping(source = ".", target = "profile"),
            @Mapping(source = ".", target = "measurementPanel"),
            @Mapping(source = ".", target = "dippingPanel"),
            @Mapping(source = ".", target = "averageValuesPanel"),
            @Mapping(source = ".", target = "measurementTable")
    })
    JobReport toReport(Job job);
}
