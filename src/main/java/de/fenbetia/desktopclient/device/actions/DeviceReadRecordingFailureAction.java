/*
 * Action reporting that reading a job's recording failed, carrying the job as its entity and a
 * message; it is marked as an IEntityUnlockAction for the job.
 */
package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.desktopclient.access.actions.IEntityUnlockAction;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

/**
 * Message indicating that reading a recording for the given job has failed.
 */
@Action("[Device] Read Recording Failure")
public class DeviceReadRecordingFailureAction extends EntityAwareAction<Job> implements IEntityUnlockAction<Job> {
    /**
     * Public, and set only by the two-argument constructor; it stays null after the no-argument
     * one.
     */
    public String message;

    public DeviceReadRecordingFailureAction() {

    }

    public DeviceReadRecordingFailureAction(String message, Job job) {
        super(job);
        this.message = message;
    }
}
