/*
 * Computes field and entity permissions for a job from its stage key, then forces read grants on
 * patient data for jobs from the GDT source. Field names are the dotted paths in JobAccessFields,
 * and grants are collected in an EntityPermissionSetBuilder and built at the end.
 */
package de.fenbetia.desktopclient.job;

import de.fenbetia.desktopclient.access.AbstractEntityPermissionPolicy;
import de.fenbetia.desktopclient.model.access.EntityPermissionSet;
import de.fenbetia.desktopclient.model.access.EntityPermissionSetBuilder;
import de.fenbetia.desktopclient.model.job.Job;

import jakarta.inject.Singleton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

@Singleton
public class JobEntityPermissionPolicy extends AbstractEntityPermissionPolicy<Job> {
	
	/**
	 * Writable fields once a device is prepared: patient data, names and vital parameters, but not
	 * the patient identifier.
	 */
	public static final Set<String> writeableFieldsStageSentToDevice = Set.of(
		JobAccessFields.PATIENTDATA,
		JobAccessFields.PATIENTDATA_MASTERDATA_FIRSTNAME,
		JobAccessFields.PATIENTDATA_MASTERDATA_LASTNAME,
		JobAccessFields.PATIENTDATA_VITALPARAMETER_HEIGHT,
		JobAccessFields.PATIENTDATA_VITALPARAMETER_SEX,
		JobAccessFields.PATIENTDATA_VITALPARAMETER_WEIGHT,
		JobAccessFields.PATIENTDATA_VITALPARAMETER_DATEOFBIRTH
	);
	
	/**
	 * Same members as the device-prepared set but kept separately; used for the GDT override, and
	 * it leaves out the patient identifier.
	 */
	public static final Set<String> patientDataFields = Set.of(
		JobAccessFields.PATIENTDATA,
		JobAccessFields.PATIENTDATA_MASTERDATA_FIRSTNAME,
		JobAccessFields.PATIENTDATA_MASTERDATA_LASTNAME,
		JobAccessFields.PATIENTDATA_VITALPARAMETER_HEIGHT,
		JobAccessFields.PATIENTDATA_VITALPARAMETER_SEX,
		JobAccessFields.PATIENTDATA_VITALPARAMETER_WEIGHT,
		JobAccessFields.PATIENTDATA_VITALPARAMETER_DATEOFBIRTH
	);
	
	/**
	 * The device-prepared fields plus the patient identifier.
	 */
	public static final Set<String> writeableFieldsStageCreateFromMeasurements = Set.of(
		JobAccessFields.PATIENTDATA,
		JobAccessFields.PATIENTDATA_MASTERDATA_FIRSTNAME,
		JobAccessFields.PATIENTDATA_MASTERDATA_LASTNAME,
		JobAccessFields.PATIENTDATA_VITALPARAMETER_HEIGHT,
		JobAccessFields.PATIENTDATA_VITALPARAMETER_SEX,
		JobAccessFields.PATIENTDATA_VITALPARAMETER_WEIGHT,
		JobAccessFields.PATIENTDATA_VITALPARAMETER_DATEOFBIRTH,
		JobAccessFields.PATIENTDATA_PATIENTIDENTIFIER
	);
	
	public static Set<String> getWriteableFieldsStageSentToDevice() {
		return Collections.unmodifiableSet(writeableFieldsStageSentToDevice);
	}
	
	static Set<String> getWriteableFieldsStageCreateFromMeasurements() {
		return Collections.unmodifiableSet(writeableFieldsStageCreateFromMeasurements);
	}
	
	@Override
	public String getIdentifier() {
		// Matches the entity type name passed to the builder in getPermissions.
		return Job.class.getSimpleName();
	}
	
	@Override
	public EntityPermissionSet getPermissions(Job job) {
		var builder = new EntityPermissionSetBuilder(Job.class.getSimpleName(), job.getId()).withFields(JobAccessFields.ALL);
		
		// Stage keys not listed here get no grants from the switch.
		switch (job.getStage().getKey()) {
			// Early stages get full read-write on every field plus DELETE.
			case "job.state.create", "job.state.ready.for.assignment" -> {
				builder.doGrantReadWritePermission(JobAccessFields.ALL.toArray(new String[]{}));
				builder.doGrantEntityPermission("DELETE");
			}
			case "job.state.device.prepared" -> {
				configureBuilderForWithWriteAccessFor(builder, writeableFieldsStageSentToDevice);
			}
			// Everything is read-only apart from the report document file name, which is granted
			// read-write after the blanket read grant; the completed stage below grants the same.
			case "job.state.result.processing" -> {
				builder.doGrantReadPermission(JobAccessFields.ALL.toArray(new String[]{}));

				builder.doGrantReadWritePermission(JobAccessFields.REPORT_DOCUMENT_FILE_NAME);
			}
			case "job.state.completed" -> {
				// readonly
				builder.doGrantReadPermission(JobAccessFields.ALL.toArray(new String[]{}));
				// except the report document file name
				builder.doGrantReadWritePermission(JobAccessFields.REPORT_DOCUMENT_FILE_NAME);
			}
			// Like the device-prepared stage, but the patient identifier is writable too.
			case "job.state.create.from.measurements" -> {
				configureBuilderForWithWriteAccessFor(builder, writeableFieldsStageCreateFromMeasurements);
			}
		}
		
		// Treat Job from 'gdt' source as readonly
		if (job.getJobSource().getSourceKey().equals("job.source.gdt")) {
			// Runs after the stage switch, so the read grant on patient data is the last grant
			// made for those fields.
			builder.doGrantReadPermission(patientDataFields.toArray(new String[]{}));
		}
		
		return builder.build();
	}
	
	/**
	 * Grants read-write on the given fields, read on the rest of ALL, and DELETE; with the seven
	 * device-prepared fields, the other 9 of the 16 entries in ALL become read-only.
	 */
	private void configureBuilderForWithWriteAccessFor(EntityPermissionSetBuilder builder, Set<String> writeableFields) {
		String[] writeableFieldsArray = writeableFields.toArray(new String[writeableFields.size()]);
		builder.doGrantReadWritePermission(writeableFieldsArray);
		
		//read access for the rest
		var allOtherFields = new ArrayList<>(JobAccessFields.ALL);
		// Works on a copy because ALL is an immutable list.
		allOtherFields.removeAll(writeableFields);
		String[] readableFieldsArray = allOtherFields.toArray(new String[]{});
		builder.doGrantReadPermission(readableFieldsArray);
		builder.doGrantEntityPermission("DELETE");
	}
	
	/**
	 * Dotted property paths built from their parent prefixes, for example
	 * "patientData.masterData.firstname".
	 */
	public class JobAccessFields {
		
		public static final String SCHEDULEDFOR = "scheduledFor";
		
		public static final String PATIENTDATA = "patientData";
		public static final String REPORT_DOCUMENT_FILE_NAME = "reportDocumentFileName";
		
		public static final String PATIENTDATA_PATIENTIDENTIFIER = PATIENTDATA + ".patientIdentifier";
		
		public static final String PATIENTDATA_MASTERDATA = PATIENTDATA + ".masterData";
		public static final String PATIENTDATA_MASTERDATA_FIRSTNAME = PATIENTDATA_MASTERDATA + ".firstname";
		public static final String PATIENTDATA_MASTERDATA_LASTNAME = PATIENTDATA_MASTERDATA + ".lastname";
		
		public static final String PATIENTDATA_VITALPARAMETER = PATIENTDATA + ".vitalParameter";
		public static final String PATIENTDATA_VITALPARAMETER_DATEOFBIRTH = PATIENTDATA_VITALPARAMETER + ".dateOfBirth";
		public static final String PATIENTDATA_VITALPARAMETER_SEX = PATIENTDATA_VITALPARAMETER + ".sex";
		public static final String PATIENTDATA_VITALPARAMETER_WEIGHT = PATIENTDATA_VITALPARAMETER + ".weight";
		public static final String PATIENTDATA_VITALPARAMETER_HEIGHT = PATIENTDATA_VITALPARAMETER + ".height";
		
		public static final String EXAM_SETTINGS = "examSettings";
		public static final String EXAM_SETTINGS_SHOWFIGURESAFTERMEASUREMENT = EXAM_SETTINGS + ".showFiguresAfterMeasurement";
		public static final String EXAM_SETTINGS_STARTOFFIRSTSLEEPINTERVALHOUR = EXAM_SETTINGS + ".startOfFirstSleepIntervalHour";
		
		
		public static final String EXAM_SETTINGS_PHASES = EXAM_SETTINGS + ".phases";
		/**
		 * List of all properties
		 */
		public static final List<String> ALL = List.of(
			SCHEDULEDFOR,
			PATIENTDATA,
			REPORT_DOCUMENT_FILE_NAME,
			
			PATIENTDATA_PATIENTIDENTIFIER,
			
			PATIENTDATA_MASTERDATA,
			PATIENTDATA_MASTERDATA_FIRSTNAME,
			PATIENTDATA_MASTERDATA_LASTNAME,
			
			PATIENTDATA_VITALPARAMETER,
			PATIENTDATA_VITALPARAMETER_DATEOFBIRTH,
			PATIENTDATA_VITALPARAMETER_SEX,
			PATIENTDATA_VITALPARAMETER_WEIGHT,
			PATIENTDATA_VITALPARAMETER_HEIGHT,
			
			EXAM_SETTINGS,
			EXAM_SETTINGS_SHOWFIGURESAFTERMEASUREMENT,
			EXAM_SETTINGS_STARTOFFIRSTSLEEPINTERVALHOUR,
			EXAM_SETTINGS_PHASES
		);
	}
}
