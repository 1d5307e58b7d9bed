package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

/**
 * Action to notify observers that the given device is already prepared for the given job referenced by the given token
 */
@Action("[Device] Already Prepared")
public class DeviceAlreadyPreparedAction extends SharedAction {

    /**
     * job, device and referenceToken stay null unless the three-argument constructor is used.
     */
    public Job job;
    public Device device;
    public String referenceToken;

    public DeviceAlreadyPreparedAction() {

    }

    /**
     * Parameters are ordered device, job, token, which differs from the field order.
     */
    public DeviceAlreadyPreparedAction(Device device, Job job, String referenceToken) {
        this.device = device;
        this.job = job;
        this.referenceToken = referenceToken;
    }
}
