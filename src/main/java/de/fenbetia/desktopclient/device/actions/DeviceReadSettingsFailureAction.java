/*
 * Reports a failed settings read, naming the device only by its connection identifier rather than
 * a Device object.
 */
package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Device] Read Settings Failure")
public class DeviceReadSettingsFailureAction extends SharedAction {
    /**
     * Null when built with the no-argument constructor.
     */
    public String connectionUuid;

    public DeviceReadSettingsFailureAction() {
    }

    public DeviceReadSettingsFailureAction(String connectionUuid) {
        this.connectionUuid = connectionUuid;
    }
}
