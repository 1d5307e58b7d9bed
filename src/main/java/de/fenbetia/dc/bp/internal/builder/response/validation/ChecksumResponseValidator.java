/*
 * Checks a response's trailing checksum byte against an 8-bit sum of its body. Subclasses change
 * which bytes are summed and where the expected byte is read. They all share the protected
 * comparison that logs and throws InvalidChecksumException on mismatch.
 */
package de.fenbetia.dc.bp.internal.builder.response.validation;

import de.fenbetia.dc.bp.internal.builder.tools.ChecksumTool;
import de.fenbetia.dc.commons.internal.ICommunicationJob;
import de.fenbetia.dc.commons.internal.IDeviceResponsePolicy;
import de.fenbetia.dc.commons.internal.IResponseValidator;
import de.fenbetia.dc.commons.tools.LoggerFactory;

public class ChecksumResponseValidator implements IResponseValidator {

    /**
     * The expected checksum sits second from the end, so the last byte is neither summed nor
     * compared.
     */
    private static final int OFFSET_TO_CHECKSUM = 2;
    private static final LoggerFactory.ExtendedLogger LOGGER = LoggerFactory.getLogger(ChecksumTool.class);

    @Override
    public void validate(byte[] response, ICommunicationJob job) throws IDeviceResponsePolicy.ResponseException {
        // The default sum covers index 2 through length-3 inclusive. For a 10-byte response it
        // sums bytes 2 to 7 and compares the result with byte 8. A response shorter than 2 bytes
        // makes the index negative, and array access throws.
        validate(ChecksumTool.calculateDefaultChecksum(response), response[response.length - OFFSET_TO_CHECKSUM]);
    }

    /**
     * Both values are signed bytes, so the comparison is on the raw 8-bit pattern. It is shared by
     * every subclass.
     */
    protected void validate(byte checksum, byte expectedChecksum) throws InvalidChecksumException {
        if (checksum != expectedChecksum) {
            LOGGER.error("Checksum invalid. Expected {} got {}.", expectedChecksum, checksum);
            throw new InvalidChecksumException();
        }
    }

    public static class InvalidChecksumException extends IDeviceResponsePolicy.ResponseException {

        public InvalidChecksumException() {
            super("Invalid checksum.");
        }
    }
}
