package de.fenbetia.dc.commons.internal;

import de.fenbetia.dc.commons.api.driver.Operation;

import java.util.List;

/**
 * Defines a command as how it can be processed by the framework.
 */
public interface ICommand {

    /**
     * This is the amount of data which is read without any further check when reading from serial port.
     *
     * @return the buffer size.
     */
    int getReadBufferSize();

    int getCommandAsInt();

    int getRetries();

    int getDataLength();

    /**
     * Raw Object result type, so callers cast the converted response.
     */
    IDeviceResponsePolicy<Object> getResponsePolicy();

    ICommandConversionPolicy getCommandConversionPolicy();

    /**
     * Converts the given <code>job</code> into a command sequence which is suitable for sending to the device.
     *
     * @param job communication job where input data is located
     * @return the converted command sequence
     */
    byte[] getCommand(ICommunicationJob job);

    /**
     * Nullable, like IDeviceResponsePolicy.getResultSize, where null means no fixed block size is
     * expected.
     */
    Integer getResultSize();

    Operation getOperation();

    /**
     * @return the handler which reads the data from port.
     * will usually be used to read bytes from the port.
     */
    ISerialPortReader.DataHandler getDataHandler();

    boolean isSilent();

    /**
     * Checks applied to the response data.
     */
    List<IResponseValidator> getResponseValidators();
}
