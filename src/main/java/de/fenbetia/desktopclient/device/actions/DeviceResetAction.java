/*
 * Requests a reset of the given device, the request counterpart to DeviceResetSuccessAction and
 * DeviceResetFailureAction.
 */
package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Device] Reset")
public class DeviceResetAction extends SharedAction {

    public Device device;

    public DeviceResetAction() {
    }

    public DeviceResetAction(Device device) {

        this.device = device;
    }
}
