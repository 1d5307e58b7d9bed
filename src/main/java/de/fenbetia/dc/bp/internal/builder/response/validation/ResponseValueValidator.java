/*
 * Compares one byte of a response with an expected value. On mismatch it logs and throws a
 * ResponseException whose text names the actual value, the position, the expected value and an
 * optional message.
 */
package de.fenbetia.dc.bp.internal.builder.response.validation;

import de.fenbetia.dc.commons.internal.ICommunicationJob;
import de.fenbetia.dc.commons.internal.IDeviceResponsePolicy;
import de.fenbetia.dc.commons.internal.IResponseValidator;

import java.text.MessageFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResponseValueValidator implements IResponseValidator { // NOPMD

    private static final Logger LOGGER = LoggerFactory.getLogger(ResponseValueValidator.class);

    /**
     * The default of 2 applies only to the two constructors that take no position.
     */
    private int resultPosition = 2;
    private int expectedValue;
    /**
     * This stays null when no message is given, and the log text then shows "null" in the
     * brackets.
     */
    private String message;

    public ResponseValueValidator(int resultPosition, int expectedValue) {
        this.resultPosition = resultPosition;
        this.expectedValue = expectedValue;
    }

    public ResponseValueValidator(int resultPosition, int expectedValue, String message) {
        this.resultPosition = resultPosition;
        this.expectedValue = expectedValue;
        this.message = message;
    }

    public ResponseValueValidator(int expectedValue, String message) {
        this.expectedValue = expectedValue;
        this.message = message;
    }

    /**
     * The argument is stored as the expected value. The position stays at the default of 2.
     */
    public ResponseValueValidator(int resultValue) {
        this.expectedValue = resultValue;
    }

    @Override
    public void validate(byte[] response, ICommunicationJob job) throws IDeviceResponsePolicy.ResponseException {
        // The expected value is truncated to a byte before comparing, so 200 matches the response
        // byte 0xC8 (-56) and 256 matches 0.
        if (response[resultPosition] != (byte) expectedValue) {
            // The actual value is printed signed, so byte 0xC8 shows as -56 while the expected
            // value shows as 200.
            String msg = MessageFormat.format("Value {0} position {1} does not match {2}. [{3}]", response[resultPosition], resultPosition, expectedValue, message);
            LOGGER.error(msg);
            throw new IDeviceResponsePolicy.ResponseException(msg);
        }

    }

}
