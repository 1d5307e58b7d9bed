/*
 * Listens for serial data-available events, hands each one to a data handler and reports
 * completion through a CompletableFuture. prepare must run before events arrive: it stores the
 * command and job, replaces the future, and picks the command's own handler or a
 * DefaultDataHandler. read completes the future with the handler's return value. catchException
 * stores the exception on the job result and completes the future with true.
 */
package de.fenbetia.dc.bp.internal.reader;

import com.fazecast.jSerialComm.SerialPort;
import com.fazecast.jSerialComm.SerialPortEvent;

import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;
import de.fenbetia.dc.commons.internal.ISerialPortReader;
import de.fenbetia.dc.commons.tools.LoggerFactory;

import java.util.concurrent.CompletableFuture;

public class SerialPortReader implements ISerialPortReader<SerialPortEvent> {
    protected ICommunicationJob job;
    protected ICommand command;
    /**
     * Used only until prepare replaces it.
     */
    private ISerialPortReader.DataHandler dataHandler = new DefaultDataHandler();

    protected CompletableFuture<Boolean> finished = new CompletableFuture<>();

    @Override
    public CompletableFuture<Boolean> isFinished() {
        return finished;
    }

    LoggerFactory.ExtendedLogger logger = LoggerFactory.getLogger(getClass());


    public SerialPortReader() {
    }

    @Override
    public void catchException(Exception e) {
        job.getResult().setException(e);
        // Completes with true, as success does; callers can tell a failure apart only by the
        // exception stored on the result.
        finished.complete(true);
    }

    @Override
    public int getListeningEvents() {
        return SerialPort.LISTENING_EVENT_DATA_AVAILABLE;
    }

    @Override
    public void read() {
        finished.complete(dataHandler.handle(job, command));
    }

    @Override
    public void prepare(ICommand command, ICommunicationJob job) {
        this.command = command;
        this.job = job;
        // Each job gets a fresh future, so one completed by the previous job cannot signal this
        // job as finished; callers must call isFinished after prepare.
        this.finished = new CompletableFuture<>();
        this.dataHandler = command.getDataHandler() == null ? new DefaultDataHandler() : command.getDataHandler();
    }

    @Override
    public void serialEvent(SerialPortEvent event) {
        // Only events that arrive before the first prepare are dropped; after that, job stays set
        // and every event calls read again.
        if (job == null) {
            logger.debug("Received unexpected serial event from {}. Event is discarded.", event.getSerialPort().getPortDescription());
            return;
        }
        read();
    }
}
