package de.fenbetia.dc.commons.api.driver;

import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.api.AbstractDeviceInformation;
import de.fenbetia.dc.commons.api.exception.CommunicationException;
import de.fenbetia.dc.commons.internal.IDeviceAdapter;
import de.fenbetia.dc.commons.internal.IPhysicalPort;

import org.slf4j.Logger;

/**
 * Device discovery driver interface.
 *
 * @param <P> the device context specific port implementation.
 * @param <A> the device context specific adapter implementation.
 * @param <T> the device context specific connection implementation.
 */
public interface IDiscoveryDriver<P extends IPhysicalPort,
        A extends IDeviceAdapter,
        T extends AbstractDeviceConnection<P, A, ? extends AbstractDeviceInformation>> extends IDeviceDriver<P> {

    /**
     * Performs {@link #sync} silently. This means: no gui feedback
     *
     * @return true if synced successfully
     * @throws CommunicationException if anything went wrong
     */
    boolean syncSilent(T connection) throws CommunicationException;

    /**
     * Sends the beep command.
     *
     * @throws CommunicationException if anything went wrong
     */
    void beep(T connection) throws CommunicationException;

    /**
     * In general each device driver has some properties that needs to be known for further communication.
     * Therefore this method reads this data which should not be too much amount.
     *
     * @param connection the device connection
     * @throws CommunicationException if anything went wrong
     */
    void readCommonInfo(T connection) throws CommunicationException;

    /**
     * @return logger for driver implementations
     */
    Logger getLogger();

    /**
     * The sync process is not in all cases the same as "silence command".
     * In other words it should be possible to write two different implementations for SilentCommand and SyncCommand.
     *
     * @return true if synced successfully
     * @throws CommunicationException if anything went wrong
     */
    boolean sync(T connection) throws CommunicationException;
}
