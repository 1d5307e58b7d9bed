package de.fenbetia.dc.commons.internal;

import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.api.DeviceProfile;

import java.util.concurrent.CompletableFuture;

/**
 * Reads the response of the command in flight when the port signals data.
 *
 * @param <E> the port's event type
 */
public interface ISerialPortReader<E> {

    CompletableFuture<Boolean> isFinished();

    void catchException(Exception e);

    int getListeningEvents();

    void read();

    void prepare(ICommand command, ICommunicationJob job);

    void serialEvent(E event);

    /**
     * Reads the bytes of a job's response from the port.
     */
    interface DataHandler<C extends AbstractDeviceConnection, P extends DeviceProfile> {

        boolean handle(ICommunicationJob<C, P> job, ICommand command);
    }
}
