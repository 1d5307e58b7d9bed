/*
 * Reports that the device on a given connection signaled it is idle, identified only by the
 * connection identifier.
 */
package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Device] Signaled Idle")
public class DeviceSignaledIdleAction extends SharedAction {
    public String connectionUuid;
    public DeviceSignaledIdleAction() {

    }

    public DeviceSignaledIdleAction(String connectionUuid) {
        this.connectionUuid = connectionUuid;
    }
}
