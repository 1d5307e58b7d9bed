/*
 * Checks a response by computing a CRC-4 value over the configured byte range and comparing it
 * with the byte at the configured checksum position. A mismatch goes through the inherited
 * comparison, which logs the error and throws InvalidChecksumException.
 */
package de.fenbetia.dc.bp.internal.builder.response.validation;

import de.fenbetia.dc.bp.internal.builder.tools.ChecksumTool;
import de.fenbetia.dc.commons.internal.ICommunicationJob;
import de.fenbetia.dc.commons.internal.IDeviceResponsePolicy;

public class CRC4ChecksumResponseValidator extends ConfiguredChecksumResponseValidator {

    public CRC4ChecksumResponseValidator(int start, int end, int checksumPosition) {
        super(start, end, checksumPosition);
    }

    @Override
    public void validate(byte[] data, ICommunicationJob job) throws IDeviceResponsePolicy.ResponseException {
        // Here end is exclusive, because calculateCRC4 copies indices start to end-1. So start 0
        // and end 4 cover bytes 0 to 3.
        validate(ChecksumTool.calculateCRC4(data, start, end), data[checksumPosition]);
    }

}
