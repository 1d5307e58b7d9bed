package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

/**
 * Action to notify observers that the connection with the given connectionUuid has been closed.
 */
@Action("[Device] Disconnected")
public class DeviceDisconnectedAction extends SharedAction {

    /**
     * The connection id is the only payload, so the device is known only through that id.
     */
    public String connectionUuid;

    public DeviceDisconnectedAction() {

    }

    public DeviceDisconnectedAction(String connectionUuid) {
        this.connectionUuid = connectionUuid;
    }
}
