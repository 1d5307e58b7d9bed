/*
 * Reports a successful device preparation, handing the job to the entity-aware base and keeping
 * the device in a public field.
 */
package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.desktopclient.access.actions.IEntityUnlockAction;
import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

@Action("[Device] Prepare Success")
public class DevicePrepareSuccessAction extends EntityAwareAction<Job> implements IEntityUnlockAction<Job> {

    public Device device;

    public DevicePrepareSuccessAction() {

    }

    /**
     * Like DevicePrepareFailureAction, this is typed as IEntityUnlockAction for Job, so both
     * outcomes share that role.
     */
    public DevicePrepareSuccessAction(Device device, Job job) {
        super(job);
        this.device = device;
    }
}
