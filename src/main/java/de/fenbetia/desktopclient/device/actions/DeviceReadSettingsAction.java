/*
 * Requests reading the settings of a device, which is both a public field and exposed through
 * getDevice.
 */
package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Device] Read Settings")
public class DeviceReadSettingsAction extends SharedAction {
    public Device device;

    public DeviceReadSettingsAction() {
    }

    public DeviceReadSettingsAction(Device device) {
        this.device = device;
    }

    /**
     * Returns the publicly writable field itself, so a later assignment to device changes what
     * this returns.
     */
    public Device getDevice() {
        return device;
    }
}
