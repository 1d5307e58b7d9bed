package de.fenbetia.dc.commons.internal;

import de.fenbetia.dc.commons.api.AbstractDeviceConnection;

/**
 * Identifies a device connection. Implement this interface to create a specific active observer.
 */
public interface IActivePortWatch<C extends AbstractDeviceConnection> extends Runnable {

    /**
     * Stop the watch. E.g. in a delete device on cable unplug
     */
    void stop();

    /**
     * @return the device connection.
     */
    C getDeviceConnection();

    /**
     * @return true if device is connected and can recognize connection state changes.
     */
    boolean isConnected();
}
