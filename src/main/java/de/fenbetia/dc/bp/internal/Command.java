/*
 * Describes one device command: an operation and an integer code, set in the constructor, plus a
 * conversion policy that turns the command into bytes for a given job, a response policy, response
 * validators, an optional data handler, read and result sizes, a retry count and a silent flag.
 * Callers create it with the two required values and adjust the rest through setters. Without
 * changes it uses checksum conversion, a 26-byte read buffer, 21 bytes of data, a result size of 0
 * and 2 retries.
 */
package de.fenbetia.dc.bp.internal;

import de.fenbetia.dc.bp.internal.builder.conversion.ChecksumCommandConversionPolicy;
import de.fenbetia.dc.commons.api.driver.Operation;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommandConversionPolicy;
import de.fenbetia.dc.commons.internal.ICommunicationJob;
import de.fenbetia.dc.commons.internal.IDeviceResponsePolicy;
import de.fenbetia.dc.commons.internal.IResponseValidator;
import de.fenbetia.dc.commons.internal.ISerialPortReader;

import java.util.ArrayList;
import java.util.List;

public class Command implements ICommand {



    private Operation operation;
    /**
     * getCommand delegates to this policy, so replacing it changes the bytes produced for the same
     * command and job.
     */
    private ICommandConversionPolicy commandConversionPolicy = new ChecksumCommandConversionPolicy();
    private IDeviceResponsePolicy<?> responsePolicy;
    private List<IResponseValidator> responseValidators = new ArrayList<>();
    private ISerialPortReader.DataHandler dataHandler;
    private int commandAsInt;
    private boolean silent = false;
    /**
     * Define how much data should be read from serialport to process smaller datasets e.g. for quick commands like toggle etc.
     * Default protocol is 26 byte
     */
    private int readBufferSize = 26;
    /**
     * Define the amount of data read from serial port incl. crc check byte
     * Default protocol is 21 byte
     */
    private int dataLength = 21;
    /**
     * Define the resulting amount of bytes of command without command prefix nor postfix
     */
    private int resultSize = 0;

    /**
     * Default of 2, changed per command through setRetries.
     */
    private int retries = 2;

    /**
     * Only the operation and the code are required; every other field keeps its default until a
     * setter changes it.
     */
    public Command(Operation operation, int commandAsInt) {
        this.commandAsInt = commandAsInt;
        this.operation = operation;

    }

    @Override
    public ICommandConversionPolicy getCommandConversionPolicy() {
        return commandConversionPolicy;
    }

    public void setCommandConversionPolicy(ICommandConversionPolicy commandConversionPolicy) {
        this.commandConversionPolicy = commandConversionPolicy;
    }

    public void setResultSize(int resultSize) {
        this.resultSize = resultSize;
    }

    @Override
    public byte[] getCommand(ICommunicationJob job) {
        // Bytes are produced anew on each call from this command and the given job, so their
        // content can differ from job to job.
        return commandConversionPolicy.convert(this, job);
    }

    @Override
    public Integer getResultSize() {
        return resultSize;
    }

    @Override
    public int getReadBufferSize() {
        return readBufferSize;
    }

    public void setReadBufferSize(int readBufferSize) {
        this.readBufferSize = readBufferSize;
    }

    @Override
    public int getCommandAsInt() {
        return commandAsInt;
    }

    /**
     * No setter exists for dataLength, so every Command reports 21 here.
     */
    @Override
    public int getDataLength() {
        return dataLength;
    }

    @Override
    public int getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    @Override
    public IDeviceResponsePolicy getResponsePolicy() {
        return responsePolicy;
    }

    public void setResponsePolicy(IDeviceResponsePolicy responsePolicy) {
        this.responsePolicy = responsePolicy;
    }



    @Override
    public Operation getOperation() {
        return operation;
    }

    @Override
    public ISerialPortReader.DataHandler getDataHandler() {
        return dataHandler;
    }

    public void setDataHandler(ISerialPortReader.DataHandler dataHandler) {
        this.dataHandler = dataHandler;
    }

    @Override
    public boolean isSilent() {
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    @Override
    public List<IResponseValidator> getResponseValidators() {
        // Returns an unmodifiable snapshot, so later addResponseValidator calls do not change a
        // list already handed out and callers cannot alter the internal one; validators must be
        // non-null because List.copyOf rejects null elements.
        return List.copyOf(responseValidators);
    }

    /**
     * Validators keep the order in which they were added.
     */
    public void addResponseValidator(IResponseValidator validator) {
        this.responseValidators.add(validator);
    }
}
