package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.desktopclient.access.actions.IEntityLockAction;
import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

/**
 * Request to start reading a recording from the given device and add it to the given job.
 */
@Action("[Device] Read Recording")
public class DeviceReadRecordingAction extends EntityAwareAction<Job> implements IEntityLockAction<Job> {
    public Device device;

    public DeviceReadRecordingAction() {

    }

    /**
     * Implements IEntityLockAction, while its counterpart DeviceReadRecordingSuccessAction
     * implements IEntityUnlockAction for the same Job type.
     */
    public DeviceReadRecordingAction(Device device, Job job) {
        super(job);
        this.device = device;
    }
}
