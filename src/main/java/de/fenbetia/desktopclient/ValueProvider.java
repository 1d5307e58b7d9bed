/*
 * Holds fixed lookup tables that map string keys to shared instances of the job, patient,
 * recording, notification and table-sort value types. Each key equals the string its instance is
 * built with, so a stored string resolves back to its instance by lookup, and an unknown key gives
 * null from get. The maps from Map.of are immutable and have no defined iteration order. A
 * duplicate key fails when the class loads.
 */
package de.fenbetia.desktopclient;

import de.fenbetia.desktopclient.model.configuration.TableSortConfiguration;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.job.JobSource;
import de.fenbetia.desktopclient.model.patient.Sex;
import de.fenbetia.desktopclient.model.recording.InterfaceType;
import de.fenbetia.desktopclient.notification.NotificationSeverity;
import de.fenbetia.desktopclient.notification.NotificationType;

import java.util.Map;

public class ValueProvider {

    public static final Map<String, JobSource> JOB_SOURCES = Map.of(
            "job.source.manual", new JobSource("job.source.manual"),
            "job.source.gdt", new JobSource("job.source.gdt")
    );

    public static final Map<String, Job.JobStage> JOB_STAGE = Map.of(
            "job.state.create", new Job.JobStage("job.state.create"),
            "job.state.ready.for.assignment", new Job.JobStage("job.state.ready.for.assignment"),
            "job.state.device.prepared", new Job.JobStage("job.state.device.prepared"),
            "job.state.create.from.measurements", new Job.JobStage("job.state.create.from.measurements"),
            "job.state.result.processing", new Job.JobStage("job.state.result.processing"),
            "job.state.completed", new Job.JobStage("job.state.completed")
    );

    /**
     * Each sex also carries a numeric code: -1 for undefined, 0 for male, 1 for female.
     */
    public static final Map<String, Sex> SEX_TYPES = Map.of(
            "sex.undefined", new Sex("sex.undefined", -1),
            "sex.male", new Sex("sex.male", 0),
            "sex.female", new Sex("sex.female", 1)
    );

    public static final Map<String, InterfaceType> INTERFACE_TYPE_MAP = Map.of(
            "IR", new InterfaceType("IR"),
            "USB", new InterfaceType("USB"),
            "BT", new InterfaceType("BT")
    );
    public static final Map<String, NotificationSeverity> NOTIFICATION_SEVERITY_MAP = Map.of(
            "info", new NotificationSeverity("info"),
            "warn", new NotificationSeverity("warn"),
            "error", new NotificationSeverity("error")
    );
    public static final Map<String, NotificationType> NOTIFICATION_TYPE_MAP = Map.of(
            "ok", new NotificationType("ok"),
            "okCancel", new NotificationType("okCancel")
    );
    /**
     * Includes an empty-string key next to asc and desc, so a blank stored direction also resolves
     * to an instance.
     */
    public static final Map<String, TableSortConfiguration.SortDirectionId> SORT_DIRECTION = Map.of(
            "asc", new TableSortConfiguration.SortDirectionId("asc"),
            "desc", new TableSortConfiguration.SortDirectionId("desc"),
            "", new TableSortConfiguration.SortDirectionId("")
    );
    /**
     * Map.of accepts at most ten key-value pairs. This table has eight, so adding more than two
     * further columns requires Map.ofEntries.
     */
    public static final Map<String, TableSortConfiguration.SortColumn> SORT_COLUMN = Map.of(
            "dateofbirth", new TableSortConfiguration.SortColumn("dateofbirth"),
            "duration", new TableSortConfiguration.SortColumn("duration"),
            "scheduledFor", new TableSortConfiguration.SortColumn("scheduledFor"),
            "firstname", new TableSortConfiguration.SortColumn("firstname"),
            "lastname", new TableSortConfiguration.SortColumn("lastname"),
            "timeElapsedSinceSentToDevice", new TableSortConfiguration.SortColumn("timeElapsedSinceSentToDevice"),
            "performedOn", new TableSortConfiguration.SortColumn("performedOn"),
            "jobType", new TableSortConfiguration.SortColumn("jobType")
    );
}
