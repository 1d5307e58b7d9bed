/*
 * Delivers a measurement count as a shared action named "[Device] Measurement Count".
 */
package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Device] Measurement Count")
public class DeviceReadMeasurementCountResponseAction extends SharedAction {
    /**
     * Boxed Integer, so it stays null when the no-argument constructor is used.
     */
    public Integer count;

    public DeviceReadMeasurementCountResponseAction() {

    }

    public DeviceReadMeasurementCountResponseAction(Integer count) {
        this.count = count;
    }
}
