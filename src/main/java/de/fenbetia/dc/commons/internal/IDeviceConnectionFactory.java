package de.fenbetia.dc.commons.internal;

import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.api.AbstractDeviceInformation;

/**
 * Defines a connection factory to be able to create a device specific connection by using a port and an adapter.
 *
 * @param <P> the device context specific port implementation.
 * @param <A> the device context specific adapter implementation.
 * @param <T> the device context specific connection implementation.
 */
public interface IDeviceConnectionFactory<P extends IPhysicalPort,
        A extends IDeviceAdapter,
        T extends AbstractDeviceConnection<P, A, ? extends AbstractDeviceInformation>> {

    /**
     * Port and adapter must match the types bound in T, so a connection cannot pair mismatched
     * device contexts.
     */
    T create(P port, A adapter);
}
