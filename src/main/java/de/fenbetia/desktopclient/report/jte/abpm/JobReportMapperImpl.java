/*
 * Copies a Job into a new JobReport. The id goes through the constructor, and each of the seven
 * panels is built by its own panel mapper from the whole source job. Every other listed property
 * is copied from getter to setter. The panel mappers are looked up once per instance and reused
 * for every call.
 */
package de.fenbetia.desktopclient.report.jte.abpm;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.report.jte.components.averagevalues.AverageValuesPanelMapper;
import de.fenbetia.desktopclient.report.jte.components.classification.ClassificationPanelMapper;
import de.fenbetia.desktopclient.report.jte.components.dipping.DippingPanelMapper;
import de.fenbetia.desktopclient.report.jte.components.measurement.MeasurementPanelMapper;
import de.fenbetia.desktopclient.report.jte.components.measurementtable.MeasurementTableMapper;
import de.fenbetia.desktopclient.report.jte.components.patientrecordinginfo.PatientRecordingInfoPanelMapper;
import de.fenbetia.desktopclient.report.jte.components.profile.ProfilePanelMapper;

import org.mapstruct.factory.Mappers;

public class JobReportMapperImpl implements JobReportMapper {

    /**
     * Mappers.getMapper loads each panel mapper's generated implementation through the class
     * loader, so if one is missing, constructing this class fails.
     */
    private final PatientRecordingInfoPanelMapper patientRecordingInfoPanelMapper = Mappers.getMapper(PatientRecordingInfoPanelMapper.class);

    private final ClassificationPanelMapper classificationPanelMapper = Mappers.getMapper(ClassificationPanelMapper.class);

    private final ProfilePanelMapper profilePanelMapper = Mappers.getMapper(ProfilePanelMapper.class);

    private final MeasurementPanelMapper measurementPanelMapper = Mappers.getMapper(MeasurementPanelMapper.class);

    private final DippingPanelMapper dippingPanelMapper = Mappers.getMapper(DippingPanelMapper.class);

    private final AverageValuesPanelMapper averageValuesPanelMapper = Mappers.getMapper(AverageValuesPanelMapper.class);

    private final MeasurementTableMapper measurementTableMapper = Mappers.getMapper(MeasurementTableMapper.class);

    @Override
    public JobReport toReport(Job job) {
        // A null job maps to null, and in JteReport.getReportDocs that null becomes an element of
        // the docs list.
        if ( job == null ) {
            return null;
        }

        String id = null;

        id = job.getId();

        // JobReport offers only an id constructor, so the id is passed there instead of through a
        // setter. The panels the constructor creates are replaced below, and
        // patientRecordingInfoPanel, which the constructor leaves null, gets its first value here.
        JobReport jobReport = new JobReport( id );

        // Each panel mapper reads from the source job, not from jobReport, so these assignments do
        // not depend on one another or on the setter calls that follow.
        jobReport.patientRecordingInfoPanel = patientRecordingInfoPanelMapper.toReport( job );
        jobReport.classificationPanel = classificationPanelMapper.toReport( job );
        jobReport.profile = profilePanelMapper.toReport( job );
        jobReport.measurementPanel = measurementPanelMapper.toReport( job );
        jobReport.dippingPanel = dippingPanelMapper.toReport( job );
        jobReport.averageValuesPanel = averageValuesPanelMapper.toReport( job );
        jobReport.measurementTable = measurementTableMapper.toReport( job );
        jobReport.setLastKnownVersion( job.getLastKnownVersion() );
        jobReport.setGdt( job.getGdt() );
        jobReport.setJobSource( job.getJobSource() );
        jobReport.setJobStageChangedAt( job.getJobStageChangedAt() );
        jobReport.setType( job.getType() );
        jobReport.setStage( job.getStage() );
        jobReport.setScheduledFor( job.getScheduledFor() );
        jobReport.setCreatedAt( job.getCreatedAt() );
        jobReport.setPatientData( job.getPatientData() );
        jobReport.setExamSettings( job.getExamSettings() );
        jobReport.setPreparedDevice( job.getPreparedDevice() );
        jobReport.setReportDocumentFileName( job.getReportDocumentFileName() );
        jobReport.setRecording( job.getRecording() );
        jobReport.setHidden( job.isHidden() );
        jobReport.setSentToDeviceDate( job.getSentToDeviceDate() );
        jobReport.setCreatedBy( job.getCreatedBy() );
        jobReport.setRecordingReadOutBy( job.getRecordingReadOutBy() );

        return jobReport;
    }
}
