/*
 * Reports a failed device preparation with an explanatory message, carrying the job through the
 * entity-aware base and typed as an entity-unlock action for Job.
 */
package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.desktopclient.access.actions.IEntityUnlockAction;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

/**
 * Message indicating that preparing the device has failed for the given job
 */
@Action("[Device] Prepare Failure")
public class DevicePrepareFailureAction extends EntityAwareAction<Job> implements IEntityUnlockAction<Job> {

    public String message;

    public DevicePrepareFailureAction() {

    }

    /**
     * The job goes to the EntityAwareAction constructor rather than into a field of this class;
     * only the message is stored here.
     */
    public DevicePrepareFailureAction(String message, Job job) {
        super(job);
        this.message = message;
    }
}
