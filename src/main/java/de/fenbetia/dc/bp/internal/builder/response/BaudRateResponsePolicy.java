/*
 * Handles the reply to a baud rate change by reconfiguring the serial connection. It looks up the
 * device profile's maximum speed for the current connection type, closes the connection, waits
 * briefly, sets that speed as the target and reopens. processInternal does not read the response
 * bytes and always returns true.
 */
package de.fenbetia.dc.bp.internal.builder.response;

import de.fenbetia.dc.commons.api.DeviceType;
import de.fenbetia.dc.commons.api.IDeviceAndCableListener;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;
import de.fenbetia.dc.commons.internal.SerialDeviceConnection;

import java.util.concurrent.TimeUnit;

/**
 * process return messages of all set baud rate commands.
 * 
 */
public class BaudRateResponsePolicy extends AbstractDeviceResponsePolicy<Boolean> {
    private static final int SLEEP = 100;

    /**
     * create baud rate response policy.
     * 
     * @param resultSize
     *            expected size of the content of the operation itself
     */
    public BaudRateResponsePolicy(int resultSize) {
        super(resultSize);
    }

    @Override
    public Boolean processInternal(ICommand command, byte[] response, ICommunicationJob job) {
        // The new speed comes from the profile, not from the response, so the reopened connection
        // uses whatever the profile reports as the maximum for this connection type.
        DeviceType.INTERFACE_SPEED newConnectionSpeed = job.getDeviceProfile().getMaxBaudRate(job.getConnection().getConnectionType());
        logger.info("Connection speed {} on device {} changed to {}. Reconfiguring connection...",
                job.getConnection().getPort().getSystemPath(),
                job.getConnection().getDeviceInformation().getSerialNumber(),
                newConnectionSpeed);

        // close current connection & set new baud rate & reopen
        ((SerialDeviceConnection) job.getConnection()).close();
        try {
            // Pauses SLEEP (100) milliseconds between closing and reopening the port.
            TimeUnit.MILLISECONDS.sleep(SLEEP);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and carries on, so the connection is still reconfigured
            // and reopened after an interrupt.
            Thread.currentThread().interrupt();
        }
        ((SerialDeviceConnection) job.getConnection()).setTargetConnectionSpeed(newConnectionSpeed);
        ((SerialDeviceConnection) job.getConnection()).open(IDeviceAndCableListener.STATE_HINT.STANDARD);

        return true;
    }
}
