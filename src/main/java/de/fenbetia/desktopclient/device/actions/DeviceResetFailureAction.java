/*
 * Reports a failed device reset with only an error message; no device or connection identifier is
 * attached.
 */
package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Device] Reset Failure")
public class DeviceResetFailureAction extends SharedAction {
    public String errorMessage;

    public DeviceResetFailureAction() {

    }

    public DeviceResetFailureAction(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
