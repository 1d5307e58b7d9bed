/*
 * Carries one recording event read from a device, together with that device, as the shared action
 * "[Device] Read Event Success".
 */
package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.desktopclient.model.recording.event.RecordingEvent;
import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

@Action("[Device] Read Event Success")
public class DeviceReadEventSuccessAction extends SharedAction {
    public Device device;

    public RecordingEvent event;

    public DeviceReadEventSuccessAction() {

    }

    /**
     * Arguments are assigned in the opposite order from the parameters, which is harmless because
     * each goes to its own field.
     */
    public DeviceReadEventSuccessAction(Device device, RecordingEvent event) {
        this.event = event;
        this.device = device;
    }
}
