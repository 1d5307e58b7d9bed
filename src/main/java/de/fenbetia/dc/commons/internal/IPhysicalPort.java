package de.fenbetia.dc.commons.internal;

import org.slf4j.Logger;

/**
 * Defines a device port and provides the data for accessing the device.
 */
public interface IPhysicalPort {

    String getPortDescription();

    /**
     * Used as the key for port watches and connections, so it must stay stable for the same
     * physical port.
     */
    String getSystemPortPath();

    /**
     * Logs at trace level only, so nothing appears unless trace is enabled.
     */
    default void log(Logger logger) {
        logger.trace("Found port: {}", getPortDescription());
        logger.trace("System port path: {}", getSystemPortPath());
    }
}
