/*
 * Carries a data-received event from one device connection, keyed by that connection's identifier,
 * as the shared action "[Device] Data Received".
 */
package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.desktopclient.model.device.DataReceivedEvent;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Device] Data Received")
public class DeviceDataReceivedAction extends SharedAction {

    /**
     * Both fields have package access, so only classes in this package can read them directly.
     */
    String connectionUuid;
    DataReceivedEvent event;

    public DeviceDataReceivedAction() {

    }

    public DeviceDataReceivedAction(String connectionUuid, DataReceivedEvent event) {
        this.connectionUuid = connectionUuid;
        this.event = event;
    }
}
