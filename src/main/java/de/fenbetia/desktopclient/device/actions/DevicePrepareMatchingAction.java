package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

/**
 * Action indicating that an attempt to prepare the given device for the given job has been started.
 */
@Action("[Device] Prepare Matching")
public class DevicePrepareMatchingAction extends SharedAction {

    public Job job;
    public Device device;

    public DevicePrepareMatchingAction() {
    }

    /**
     * Parameters are ordered job then device, the reverse of DevicePrepareSuccessAction and
     * DeviceRelatesToJobAction.
     */
    public DevicePrepareMatchingAction(Job job, Device device) {
        this.job = job;
        this.device = device;
    }
}
