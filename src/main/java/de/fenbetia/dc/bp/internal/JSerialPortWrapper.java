/*
 * Adapts a jSerialComm SerialPort to the ISerialPort interface, mostly by passing calls straight
 * through. init sets the line to 8 data bits, one stop bit, no parity and no flow control, with
 * semi-blocking reads and fixed read and write timeouts. Data listeners are bridged through the
 * nested SerialPortListenerAdapter, which forwards jSerialComm events and listener exceptions to
 * an ISerialPortReader.
 */
package de.fenbetia.dc.bp.internal;

import com.fazecast.jSerialComm.SerialPort;
import com.fazecast.jSerialComm.SerialPortDataListenerWithExceptions;
import com.fazecast.jSerialComm.SerialPortEvent;

import de.fenbetia.dc.commons.internal.ISerialPort;
import de.fenbetia.dc.commons.internal.ISerialPortReader;
import de.fenbetia.dc.commons.tools.LoggerFactory;

import java.io.InputStream;
import java.io.OutputStream;

import org.slf4j.Logger;

public class JSerialPortWrapper implements ISerialPort
{
    private static final Logger LOGGER = LoggerFactory.getLogger(JSerialPortWrapper.class);
    private SerialPort serialPort;

    public static final int DATA_BITS              = 8;
    /**
     * Milliseconds, as jSerialComm takes them; with semi-blocking reads, a read waits up to 10
     * seconds for at least one byte.
     */
    public static final int READ_TIMEOUT            = 10000;
    /**
     * Write timeout in milliseconds passed to setComPortTimeouts.
     */
    public static final int WRITE_TIMEOUT            = 3000;

    public JSerialPortWrapper(final SerialPort serialPort)
    {
        this.serialPort = serialPort;
    }

    @Override
    public ISerialPort init(final int baudRate)
    {
        // The baud rate is the only setting the caller chooses; framing is fixed at 8N1.
        serialPort.setComPortParameters(baudRate,
                DATA_BITS,
                SerialPort.ONE_STOP_BIT,
                SerialPort.NO_PARITY);
        serialPort.setFlowControl(SerialPort.FLOW_CONTROL_DISABLED);
        serialPort.setComPortTimeouts(
                SerialPort.TIMEOUT_READ_SEMI_BLOCKING,
                READ_TIMEOUT,
                WRITE_TIMEOUT);
        return this;
    }

    @Override
    public String getPortDescription()
    {
        return serialPort.getPortDescription();
    }

    @Override
    public void removeDataListener()
    {
        serialPort.removeDataListener();
    }

    @Override
    public void addDataListener(final ISerialPortReader reader)
    {
        // Each call wraps the reader in a new adapter, and the raw ISerialPortReader is passed
        // where the adapter expects ISerialPortReader<SerialPortEvent>.
        serialPort.addDataListener(new SerialPortListenerAdapter(reader));
    }

    @Override
    public OutputStream getOutputStream()
    {
        return serialPort.getOutputStream();
    }

    @Override
    public InputStream getInputStream()
    {
        return serialPort.getInputStream();
    }

    @Override
    public String getPortLocation()
    {
        return serialPort.getPortLocation();
    }

    @Override
    public Integer getBaudRate()
    {
        return serialPort.getBaudRate();
    }

    @Override
    public String getSystemPortName()
    {
        return serialPort.getSystemPortName();
    }

    @Override
    public String getSystemPortPath()
    {
        return serialPort.getSystemPortPath();
    }

    @Override
    public boolean openPort()
    {
        final boolean isOpen = serialPort.openPort();
        // Logged whether or not the open succeeded; the returned flag tells which.
        LOGGER.debug("Opened port {} with baud rate {}.", serialPort.getSystemPortPath(), serialPort.getBaudRate());
        return isOpen;
    }

    @Override
    public boolean isOpen()
    {
        return serialPort.isOpen();
    }

    @Override
    public void closePort()
    {
        serialPort.closePort();
    }

    @Override
    public SerialPort getPort()
    {
        // Exposes the underlying jSerialComm port, so callers can act on it without going through
        // this wrapper.
        return serialPort;
    }

    /**
     * Bridges jSerialComm's listener callbacks to an ISerialPortReader, forwarding each call
     * unchanged.
     */
    public static class SerialPortListenerAdapter implements SerialPortDataListenerWithExceptions
    {
        private ISerialPortReader<SerialPortEvent> serialPortReader;

        public SerialPortListenerAdapter(final ISerialPortReader<SerialPortEvent> serialPortReader)
        {
            this.serialPortReader = serialPortReader;
        }

        @Override
        public void catchException(Exception e)
        {
            // jSerialComm calls this with exceptions thrown asynchronously in this listener.
            serialPortReader.catchException(e);
        }

        @Override
        public int getListeningEvents()
        {
            // The reader decides which jSerialComm event bits the port reports.
            return serialPortReader.getListeningEvents();
        }

        @Override
        public void serialEvent(SerialPortEvent serialPortEvent)
        {
            serialPortReader.serialEvent(serialPortEvent);
        }
    }
}
