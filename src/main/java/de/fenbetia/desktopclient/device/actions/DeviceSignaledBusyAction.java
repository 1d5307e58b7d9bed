/*
 * Reports that the device on a given connection signaled it is busy, along with its device class.
 */
package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.desktopclient.model.device.DeviceClass;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Device] Signaled Busy")
public class DeviceSignaledBusyAction extends SharedAction {
    public String connectionUuid;
    public DeviceClass deviceClass;

    public DeviceSignaledBusyAction() {

    }

    /**
     * Only the connection identifier and class are stored; DeviceSignaledIdleAction carries the
     * identifier alone.
     */
    public DeviceSignaledBusyAction(String connectionUuid, DeviceClass deviceClass) {
        this.connectionUuid = connectionUuid;
        this.deviceClass = deviceClass;
    }
}
