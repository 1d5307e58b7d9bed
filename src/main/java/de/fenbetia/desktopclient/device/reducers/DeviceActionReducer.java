/*
 * Keeps DeviceState in step with device actions. Connection and settings-read actions insert or
 * replace a device, and disconnection removes one by connection UUID. Job-relation, prepare and
 * reset-success actions set or clear the job linked to a device already held in state.
 */
package de.fenbetia.desktopclient.device.reducers;

import de.fenbetia.desktopclient.device.DeviceState;
import de.fenbetia.desktopclient.device.actions.DeviceConnectedAction;
import de.fenbetia.desktopclient.device.actions.DeviceDisconnectedAction;
import de.fenbetia.desktopclient.device.actions.DevicePrepareAction;
import de.fenbetia.desktopclient.device.actions.DeviceReadSettingsSuccessAction;
import de.fenbetia.desktopclient.device.actions.DeviceRelatesToJobAction;
import de.fenbetia.desktopclient.device.actions.DeviceResetSuccessAction;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.models.ActionReducer;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;

@Component
public class DeviceActionReducer extends ActionReducer<DeviceState, Action> {

    public DeviceActionReducer(Store store, DeviceState state) {
        super(store, state);
    }

    @Override
    protected void setup() {
        on(DeviceConnectedAction.class, (s, a) -> {
            s.upsertOne(a.device);
        });
        on(DeviceDisconnectedAction.class, (s, a) -> {
            s.removeOne(a.connectionUuid);
        });

        // A device not found in state is left alone; the matched device is changed in place and
        // the same state is returned.
        on(DeviceRelatesToJobAction.class, (s, a) -> {
            s.find(a.device)
                    .ifPresent(d -> d.setRelatedJob(a.job));
            return s;
        });

        // Preparing a device unlinks it from any job, as a successful reset does below.
        on(DevicePrepareAction.class, (s, a) -> {
            s.find(a.getDevice())
                    .ifPresent(d -> d.setRelatedJob(null));
            return s;
        });

        on(DeviceResetSuccessAction.class, (s,a) -> {
            s.find(a.device)
                    .ifPresent(d -> d.setRelatedJob(null));

            return s;
        });

        // Upserts the device carried by the action, the same way a connection does.
        on(DeviceReadSettingsSuccessAction.class, (s,a) -> {
            s.upsertOne(a.device);
        });

    }
}
