/*
 * Holds Device entities as an EntityState bound to the given store, adding no behaviour of its
 * own.
 */
package de.fenbetia.desktopclient.device;

import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.rx.state.EntityState;
import de.fenbetia.rx.store.Store;

import jakarta.inject.Singleton;

@Singleton
public class DeviceState extends EntityState<Device> {

    public DeviceState(final Store store) {
        super(store);
    }
}
