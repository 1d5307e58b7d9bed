/*
 * Writes device and cable events to the SLF4J log at info level and identifies a device by its
 * connection's port system path. Error and data events are accepted and dropped.
 */
package de.fenbetia.dc.commons.test;

import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.api.IDeviceAndCableListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggingDeviceAndCableListener implements IDeviceAndCableListener
{

    private static final Logger LOGGER = LoggerFactory.getLogger(LoggingDeviceAndCableListener.class);

    @Override
    public void cableStateChanged(String port, boolean disconnect) {
        // The disconnect flag is logged as the new state of the named port.
        LOGGER.info("Cable state {} changed to {}.", port, disconnect);
    }

    @Override
    public void connectionStateChanged(AbstractDeviceConnection deviceConnection, STATE_HINT hint) {
        // Logs the busy flag read at the moment of the event, together with the listener's state
        // hint.
        LOGGER.info("Device connection state {} changed. Busy: {}. Hint: {}", deviceConnection.getPort().getSystemPath(), deviceConnection.busy(), hint);
    }

    @Override
    public void error(AbstractDeviceConnection.CommunicationExceptionEvent event, AbstractDeviceConnection deviceConnection) {

    }

    @Override
    public void data(AbstractDeviceConnection.DataReceivedEvent event, AbstractDeviceConnection connection) {

    }

    @Override
    public void deviceDetected(AbstractDeviceConnection deviceConnection) {
        LOGGER.info("Device {} detected.", deviceConnection.getPort().getSystemPath());
    }

    @Override
    public void deviceConnectionLost(AbstractDeviceConnection deviceConnection) {
        LOGGER.info("Device connection {} lost.", deviceConnection.getPort().getSystemPath());
    }

    @Override
    public void message(String type, Object... args) {
        // args is passed as a single argument, so the whole array fills the second placeholder.
        LOGGER.info("Message from device: {} {}", type, args);
    }
}
