/*
 * Persistent, JSON-serialisable job that ties patient data, an exam type, a workflow stage, a
 * source, exam settings and a prepared device together, with nested value types for the exam type
 * and stage. A new job is created with defaults: the current time, the manual source, the ABPM
 * type, the CREATE stage, empty patient data with the female sex entry, and ABPM exam settings.
 * Type, stage and source are written to JSON as bare key strings through the getJson* getters.
 * JobType is read back by JobTypeDeserializer, which resolves the key against a static registry.
 */
package de.fenbetia.desktopclient.model.job;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import de.fenbetia.depositbox.DepositableObject;
import de.fenbetia.depositbox.ModelVersion;
import de.fenbetia.desktopclient.ValueProvider;
import de.fenbetia.desktopclient.access.AccessControl;
import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.desktopclient.model.device.DeviceClass;
import de.fenbetia.desktopclient.model.gdt.Gdt;
import de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings;
import de.fenbetia.desktopclient.model.job.exam.ExamSettings;
import de.fenbetia.desktopclient.model.patient.PatientData;
import de.fenbetia.desktopclient.model.recording.Recording;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Transient;

import java.time.LocalDateTime;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import tools.jackson.core.JsonParser;
import tools.jackson.databind.DeserializationContext;
import tools.jackson.databind.JsonNode;
import tools.jackson.databind.annotation.JsonDeserialize;
import tools.jackson.databind.deser.std.StdDeserializer;

/**
 * A job combines a {@link PatientData} object with an examination type {@link JobType} and the
 * {@link Device} it is prepared for.
 */


@Entity
@ModelVersion(2)
public class Job<T extends ExamSettings> extends DepositableObject
{
	private String createdBy;

	private Date createdAt = new Date();

	/**
	 * getJsonJobSource dereferences this field, so a null source makes JSON serialisation of the
	 * job fail with a NullPointerException.
	 */
	private JobSource jobSource = ValueProvider.JOB_SOURCES.get(JobSource.MANUAL);

	/**
	 * Resolved from JobType's static registry, which holds only ABPM and ECG. Any other key would
	 * return null, and getJsonType would then throw.
	 */
	private JobType type = JobType.get(JobType.ABPM);

	private JobStage stage = ValueProvider.JOB_STAGE.get(JobStage.CREATE);

	@Transient
	private Gdt gdt = new Gdt();

	@AccessControl
	private Date scheduledFor;

	@AccessControl
	private PatientData patientData = new PatientData();

	private Date jobStageChangedAt = new Date();

	private LocalDateTime sentToDeviceDate;

	/**
	 * The cast is unchecked: the default is an AbpmExamSettings whatever T the caller declares,
	 * matching the ABPM default type. A mismatch only shows as a ClassCastException where the
	 * value is read as another subtype.
	 */
	private T examSettings = (T) new AbpmExamSettings();

	/**
	 * The device object the job is prepared for.
	 */
	@Transient
	private Device preparedDevice = new Device();

	/**
	 * File name of the report document.
	 */
	@Transient
	private String reportDocumentFileName;

	/**
	 * The {@link Recording} to which the job was converted.
	 */
	@Transient
	private Recording recording;

	/**
	 * Stores the end-user installation instance id of the installation that read out Recording belonging to this job.
	 */
	private String recordingReadOutBy;

	/**
	 * Flag that hides the job.
	 */
	private boolean hidden;

	/**
	 * Jackson builds jobs through this creator, passing only the JSON id; the other properties are
	 * applied afterwards through setters or fields. The default sex is set on the freshly created
	 * PatientData, so incoming patient data replaces it.
	 */
	@JsonCreator
	public Job( @JsonProperty( "id" ) String id )
	{
		super( id );

		// set default values
		patientData.getVitalParameter().setSex( ValueProvider.SEX_TYPES.get( "sex.female" ) );
	}

	public Gdt getGdt()
	{
		return gdt;
	}

	public void setGdt( Gdt gdt )
	{
		this.gdt = gdt;
	}


	@ManyToOne
	public JobSource getJobSource()
	{
		return jobSource;
	}

	public void setJobSource( JobSource jobSource )
	{
		this.jobSource = jobSource;
	}

	@JsonGetter( "jobSource" )
	@Transient
	public String getJsonJobSource()
	{
		return jobSource.getSourceKey();
	}

	public Date getJobStageChangedAt()
	{
		return jobStageChangedAt;
	}

	public void setJobStageChangedAt( Date jobStageChangedAt )
	{
		this.jobStageChangedAt = jobStageChangedAt;
	}

	@Embedded
	public JobType getType()
	{
		return type;
	}

	public void setType( JobType type )
	{
		this.type = type;
	}

	/**
	 * Serialises the type as its key, such as job.type.ecg, the same text JobTypeDeserializer
	 * resolves back to a registry instance.
	 */
	@JsonGetter( "type" )
	@Transient
	public String getJsonType()
	{
		return type.getKey();
	}

	@Embedded
	public JobStage getStage()
	{
		return stage;
	}

	public void setStage( JobStage stage )
	{
		this.stage = stage;
	}

	/**
	 * The JSON property is named stage even though the method is getJsonState; the value is the
	 * stage key, such as job.state.completed.
	 */
	@JsonGetter( "stage" )
	@Transient
	public String getJsonState()
	{
		return stage.getKey();
	}

	/**
	 * Timestamp indicating when the exam should be performed.
	 */
	public Date getScheduledFor()
	{
		return scheduledFor;
	}

	public void setScheduledFor( Date scheduledFor )
	{
		this.scheduledFor = scheduledFor;
	}

	public Date getCreatedAt()
	{
		return createdAt;
	}

	public void setCreatedAt( Date createdAt )
	{
		this.createdAt = createdAt;
	}

	@ManyToOne
	public PatientData getPatientData()
	{
		return patientData;
	}

	public void setPatientData( PatientData patientData )
	{
		this.patientData = patientData;
	}

	@Embedded
	public T getExamSettings()
	{
		return examSettings;
	}

	public void setExamSettings( T examSettings )
	{
		this.examSettings = examSettings;
	}

	@ManyToOne
	public Device getPreparedDevice()
	{
		return preparedDevice;
	}

	public void setPreparedDevice( Device device )
	{
		this.preparedDevice = device;
	}

	public String getReportDocumentFileName()
	{
		return reportDocumentFileName;
	}

	public void setReportDocumentFileName( String reportDocumentFileName )
	{
		this.reportDocumentFileName = reportDocumentFileName;
	}

	@ManyToOne
	public Recording getRecording()
	{
		return recording;
	}

	public void setRecording( Recording recording )
	{
		this.recording = recording;
	}

	public boolean isHidden()
	{
		return hidden;
	}

	public void setHidden( boolean hidden )
	{
		this.hidden = hidden;
	}

    public LocalDateTime getSentToDeviceDate()
    {
        return sentToDeviceDate;
    }

    public void setSentToDeviceDate(LocalDateTime sentToDeviceDate)
    {
        this.sentToDeviceDate = sentToDeviceDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getRecordingReadOutBy()
	{
		return recordingReadOutBy;
	}

	public void setRecordingReadOutBy( String recordingReadOutBy )
	{
		this.recordingReadOutBy = recordingReadOutBy;
	}

	// ================ Nested Job Types ================

	@JsonDeserialize( using = JobTypeDeserializer.class )
	public static final class JobType
	{
		public static final String ABPM = "job.type.abpm";
		public static final String ECG = "job.type.ecg";

		private static final Map<String, JobType> types = new HashMap<>();

		/**
		 * Both entries share the same compatible device class and differ in key and ordinal (ABPM
		 * 10, ECG 20). Set.of gives immutable sets, so adding to the set of a registered type
		 * throws UnsupportedOperationException.
		 */
		static
		{
			types.put( ABPM, new JobType( ABPM, 10, Set.of( DeviceClass.get( "Mobil-O-Graph" ) ) ) );
			types.put( ECG, new JobType( ECG, 20, Set.of( DeviceClass.get( "Mobil-O-Graph" ) ) ) );
		}

		/**
		 * Returns the shared registry instance, so repeated lookups of one key yield the same
		 * object. Any key other than ABPM or ECG returns null.
		 */
		public static JobType get( String key )
		{
			return types.get( key );
		}

		private String key;

		/**
		 * Ordinal of the type.
		 */
		private Integer ordinal;

		/**
		 * Device classes which are compatible with the exam type.
		 */

		private Set<DeviceClass> compatibleDeviceClasses = new HashSet<>();

		/**
		 * Leaves key null, which hashCode tolerates but equals does not, so set the key before
		 * comparing instances.
		 */
		public JobType()
		{
		}

		public JobType( String key, Integer ordinal, Set<DeviceClass> compatibleDeviceClasses )
		{
			this.key = key;
			this.ordinal = ordinal;
			this.compatibleDeviceClasses = compatibleDeviceClasses;
		}

		@JsonValue
		@Override
		public String toString()
		{
			return key;
		}

		public String getKey()
		{
			return key;
		}

		public void setKey( String key )
		{
			this.key = key;
		}

		public Integer getOrdinal()
		{
			return ordinal;
		}

		public void setOrdinal( Integer ordinal )
		{
			this.ordinal = ordinal;
		}

		@ElementCollection
		public Set<DeviceClass> getCompatibleDeviceClasses()
		{
			return compatibleDeviceClasses;
		}

		/**
		 * Copies the argument into a new mutable HashSet, unlike the constructor, which stores the
		 * given set as is. A null argument throws a NullPointerException.
		 */
		public void setCompatibleDeviceClasses( Set<DeviceClass> compatibleDeviceClasses )
		{
			this.compatibleDeviceClasses = new HashSet<>( compatibleDeviceClasses );
		}

		@Override
		public int hashCode()
		{
			// consistent with equals, which compares the key
			return key == null ? 0 : key.hashCode();
		}

		/**
		 * Equality depends only on the key, so a JobType built with key job.type.abpm equals the
		 * registry's ABPM instance even if its ordinal or device classes differ.
		 */
		@Override
		public boolean equals( Object obj )
		{
			if( !( obj instanceof JobType ) )
				return false;

			return key.equals( ( (JobType) obj ).key );
		}
	}

	public static class JobTypeDeserializer extends StdDeserializer<JobType>
	{
		public JobTypeDeserializer()
		{
			super( JobType.class );
		}

		@Override
		public JobType deserialize( JsonParser jsonParser, DeserializationContext ctxt )
		{
			// Reads the whole value as a tree and takes its text, so the JSON string
			// "job.type.ecg" maps to the registry's ECG instance. An unrecognised key yields null
			// rather than an exception.
			JsonNode node = jsonParser.readValueAsTree();
			String key = node.asText();
			return JobType.get( key );
		}
	}

	public static final class JobStage
	{
		public static final String CREATE = "job.state.create";

		public static final String CREATE_FROM_MEASUREMENTS = "job.state.create.from.measurements";

		public static final String READY_FOR_ASSIGNMENT = "job.state.ready.for.assignment";

		public static final String DEVICE_PREPARED = "job.state.device.prepared";

		public static final String RESULT_PROCEESSING = "job.state.result.processing";

		public static final String COMPLETED = "job.state.completed";

		@Id
		private String key;

		public JobStage()
		{
		}

		public JobStage( String key )
		{
			this.key = key;
		}

		public String getKey()
		{
			return key;
		}

		public void setKey( String key )
		{
			this.key = key;
		}
	}
}
