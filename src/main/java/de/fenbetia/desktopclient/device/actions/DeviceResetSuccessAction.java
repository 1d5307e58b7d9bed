/*
 * Reports a successful device reset, carrying the device as a public field that getDevice also
 * exposes.
 */
package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Device] Reset Success")
public class DeviceResetSuccessAction extends SharedAction {

    public Device device;

    public DeviceResetSuccessAction() {
    }

    public DeviceResetSuccessAction(Device device) {
        this.device = device;
    }

    /**
     * Returns the current field value, null for an instance made with the no-argument constructor.
     */
    public Device getDevice() {
        return device;
    }
}
