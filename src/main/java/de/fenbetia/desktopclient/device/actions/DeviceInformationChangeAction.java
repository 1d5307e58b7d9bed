package de.fenbetia.desktopclient.device.actions;

import de.fenbetia.flow.processors.annotations.sdk.Action;
import de.fenbetia.rx.models.SharedAction;

/**
 * Action to notify observers that there has been a change in render-relevant information regarding the given device
 */
@Action("[Device] Information Change")
public class DeviceInformationChangeAction extends SharedAction {
    public String connectionUuid;

    /**
     * Defaults to false with the no-argument constructor, so an empty action reads as not busy.
     */
    public boolean busy;

    public DeviceInformationChangeAction() {

    }

    public DeviceInformationChangeAction(String connectionUuid, boolean busy) {
        this.connectionUuid = connectionUuid;
        this.busy = busy;
    }
}
