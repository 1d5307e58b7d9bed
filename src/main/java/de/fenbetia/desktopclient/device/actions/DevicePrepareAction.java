/*
 * Action carrying the job as its entity and the device to program with it; it is marked as an
 * IEntityLockAction for the job.
 */
package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.desktopclient.access.actions.IEntityLockAction;
import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

/**
 * Request to program the given device with the given job.
 */
@Action("[Device] Prepare")
public class DevicePrepareAction extends EntityAwareAction<Job> implements IEntityLockAction<Job> {
    private Device device;

    /**
     * Leaves both the entity and the device unset.
     */
    public DevicePrepareAction() {

    }

    public DevicePrepareAction(Job job, Device device) {
        super(job);
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }
}
