package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.desktopclient.access.actions.IEntityUnlockAction;
import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.recording.Recording;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.EntityAwareAction;

/**
 * Action indicating that a recording has successfully been read from the given device to be added to the given job.
 */
@Action("[Device] Read Recording Success")
public class DeviceReadRecordingSuccessAction extends EntityAwareAction<Job> implements IEntityUnlockAction<Job> {

    public Recording recording;
    public Device device;

    public DeviceReadRecordingSuccessAction() {

    }

    /**
     * The job is stored by the EntityAwareAction superclass, and recording and device are this
     * class's own fields. It pairs with the lock-marked DeviceReadRecordingAction.
     */
    public DeviceReadRecordingSuccessAction(Recording recording, Device device, Job job) {
        super(job);
        this.recording = recording;
        this.device = device;
    }

}
