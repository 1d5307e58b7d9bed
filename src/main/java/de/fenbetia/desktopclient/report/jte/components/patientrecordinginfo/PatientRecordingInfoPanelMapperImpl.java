/*
 * Memberless implementation; toReport comes from the interface's default method.
 */
package de.fenbetia.desktopclient.report.jte.components.patientrecordinginfo;

public class PatientRecordingInfoPanelMapperImpl implements PatientRecordingInfoPanelMapper {
}
