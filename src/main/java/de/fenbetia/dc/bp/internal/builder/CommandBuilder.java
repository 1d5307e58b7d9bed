package de.fenbetia.dc.bp.internal.builder;

import de.fenbetia.dc.bp.internal.Command;
import de.fenbetia.dc.bp.internal.builder.response.SuccessResponsePolicy;
import de.fenbetia.dc.bp.internal.builder.response.validation.ChecksumResponseValidator;
import de.fenbetia.dc.bp.internal.builder.response.validation.ResponseValueValidator;
import de.fenbetia.dc.commons.api.driver.Operation;
import de.fenbetia.dc.commons.internal.ICommandConversionPolicy;
import de.fenbetia.dc.commons.internal.IDeviceResponsePolicy;
import de.fenbetia.dc.commons.internal.IResponseValidator;
import de.fenbetia.dc.commons.internal.ISerialPortReader;

/**
 * Builder class to provide convenient way of command building
 *
 */
public class CommandBuilder {

    /**
     * Stays null until command(int) is called. Every other setter writes straight into it, so
     * command(int) must come first or those setters throw NullPointerException.
     */
    private Command command = null;
    private Operation operation;

    /**
     * DUMMY: NOTE: ONLY FOR SELF DOCUMENTATION
     * @return the builder for fluent interface
     */
    public CommandBuilder extendedCodes() {
        // this is only to make the builder self documenting for extended codes
        return this;
    }

    /**
     * Instantiates a new command builder.
     *
     * @param operation the operation
     */
    public CommandBuilder(Operation operation) {
        this.operation = operation;
    }

    /**
     * Sets the retries for the command
     *
     * @param tries the default retry counter of the {@link Command}
     * @return the builder for fluent interface
     */
    public CommandBuilder retries(int tries) {
        command.setRetries(tries);
        return this;
    }

    /**
     * Sets the size of the response buffer allocated for reading the response
     *
     * @param readBufferSize the size of the response buffer for reading the response
     * @return the builder for fluent interface
     */
    public CommandBuilder readBufferSize(int readBufferSize) {
        command.setReadBufferSize(readBufferSize);
        return this;
    }

    /**
     * Sets the command id
     *
     * @param commandAsInt the command that is sent to the device
     * @return the builder for fluent interface
     */
    public CommandBuilder command(int commandAsInt) {
        // Creates a new Command each time and drops everything configured so far. Call it once,
        // before any other setter.
        command = new Command(operation, commandAsInt);
        return this;
    }

    /**
     * Sets the conversion policy of the command
     *
     * @param conversionPolicy the conversion policy to be set
     * @return the builder for fluent interface
     */
    public CommandBuilder conversionPolicy(ICommandConversionPolicy conversionPolicy) {
        command.setCommandConversionPolicy(conversionPolicy);
        return this;
    }

    /**
     * Sets the response policy and registers response size
     *
     * @param responsePolicy the response policy to be set
     * @return the builder for fluent interface
     */
    public CommandBuilder expect(IDeviceResponsePolicy responsePolicy) {
        command.setResponsePolicy(responsePolicy);
        // The result size is copied from the policy at this call. Call expect(...) after the
        // policy is fully set up.
        command.setResultSize(responsePolicy.getResultSize());
        return this;
    }

    /**
     * Sets the command to assume success
     *
     * @return the builder for fluent interface
     */
    public CommandBuilder expectSuccess() {
        command.setResponsePolicy(new SuccessResponsePolicy());
        // A success reply counts as a one-byte result.
        command.setResultSize(1);
        return this;
    }

    /**
     * Builds the {@link Command} and returns it
     *
     * @return the configured command
     */
    public Command build() {
        // Returns the builder's own instance, not a copy. A second build() returns the same
        // Command, and later setter calls still change it. It is null if command(int) was never
        // called.
        return command;
    }

    /**
     * Specifies a data handler for the command
     *
     * @param handler the data handler or composite data handler that should be used to read the data from the device.
     * @return the builder for fluent interface
     */
    public CommandBuilder dataHandler(ISerialPortReader.DataHandler handler) {
        command.setDataHandler(handler);
        return this;
    }

    /**
     * Sets the communication to be silent
     *
     * @param b true, if this communication should be silent
     * @return the builder for fluent interface
     */
    public CommandBuilder silent(boolean b) {
        command.setSilent(b);
        return this;
    }

    /**
     * Registers a response validator with the given parameters
     *
     * @param resultPosition       the result position to be validated
     * @param resultValue          the result value to be expected at the result position
     * @param exceptionMessageHint the exception message to be added to the error message
     * @return the builder for fluent interface
     */
    public CommandBuilder withValueCheck(int resultPosition, int resultValue, String exceptionMessageHint) {
        // Validators accumulate: each withValueCheck, withCheckSumValidation or withValidation
        // call adds one more rather than replacing the earlier ones.
        command.addResponseValidator(new ResponseValueValidator(resultPosition, resultValue, exceptionMessageHint));
        return this;
    }

    /**
     * Registers a response validator with the given parameters
     *
     * @param resultPosition       the result position to be validated
     * @param resultValue          the result value to be expected at the result position
     * @return the builder for fluent interface
     */
    public CommandBuilder withValueCheck(int resultPosition, int resultValue) {
        command.addResponseValidator(new ResponseValueValidator(resultPosition, resultValue));
        return this;
    }

    /**
     * Registers a response validator with the given parameters, taking the device status byte as result to be validated
     *
     * @param resultValue          the result value to be expected at the result position
     * @param exceptionMessageHint the exception message to be added to the error message
     * @return the builder for fluent interface
     */
    public CommandBuilder withValueCheck(int resultValue, String exceptionMessageHint) {
        // Without a position, the check applies to the device status byte.
        command.addResponseValidator(new ResponseValueValidator(resultValue, exceptionMessageHint));
        return this;
    }

    /**
     * Registers a response validator with the given parameters, taking the device status byte as result to be validated
     *
     * @param resultValue          the result value to be expected at the result position
     * @return the builder for fluent interface
     */
    public CommandBuilder withValueCheck(int resultValue) {
        command.addResponseValidator(new ResponseValueValidator(resultValue));
        return this;
    }

    /**
     * Adds a checksum validator to the command.
     *
     * @return the builder for fluent interface
     */
    public CommandBuilder withCheckSumValidation() {
        command.addResponseValidator(new ChecksumResponseValidator());
        return this;
    }

    /**
     * Adds a custom response validator.
     *
     * @param validator the validator to be added
     * @return the builder for fluent interface
     */
    public CommandBuilder withValidation(IResponseValidator validator) {
        command.addResponseValidator(validator);
        return this;
    }
}
