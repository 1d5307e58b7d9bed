package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

/**
 * Action to notify observers that a successful connection to the given device has been established.
 */
@Action("[Device] Connected")
public class DeviceConnectedAction extends SharedAction {

    /**
     * DeviceDisconnectedAction carries only a connectionUuid, so this action is where that id is
     * paired with a device.
     */
    public String connectionUuid;
    public Device device;

    public DeviceConnectedAction() {
    }

    public DeviceConnectedAction(String connectionUuid, Class connectionClass, Device device) {
        this.connectionUuid = connectionUuid;
        this.device = device;
    }
}
