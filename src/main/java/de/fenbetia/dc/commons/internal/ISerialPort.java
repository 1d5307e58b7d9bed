package de.fenbetia.dc.commons.internal;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A serial port as the device layer uses it (jSerialComm or the simulator).
 */
public interface ISerialPort extends IPhysicalPort {

    ISerialPort init(int baudRate);

    void removeDataListener();

    void addDataListener(ISerialPortReader reader);

    OutputStream getOutputStream();

    InputStream getInputStream();

    String getPortLocation();

    Integer getBaudRate();

    String getSystemPortName();

    boolean openPort();

    boolean isOpen();

    void closePort();

    Object getPort();
}
