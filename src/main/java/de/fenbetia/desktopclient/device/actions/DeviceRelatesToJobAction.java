package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

/**
 * Action to notify observers that the given device contains the given job
 */
@Action("[Device] Relates to Job")
public class DeviceRelatesToJobAction extends SharedAction {

    /**
     * Both fields stay null after the no-argument constructor. DeviceWithUnknownJobAction carries
     * ExamSettings instead of a Job.
     */
    public Device device;
    public Job job;

    public DeviceRelatesToJobAction() {

    }

    public DeviceRelatesToJobAction(Device device, Job job) {
        this.device = device;
        this.job = job;
    }
}
