/*
 * Reports a successful settings read with the resulting Device; unlike the failure action it
 * carries the whole device, not a connection identifier.
 */
package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Device] Read Settings Success")
public class DeviceReadSettingsSuccessAction extends SharedAction {

    public Device device;

    public DeviceReadSettingsSuccessAction() {
    }

    public DeviceReadSettingsSuccessAction(Device device) {

        this.device = device;
    }
}
