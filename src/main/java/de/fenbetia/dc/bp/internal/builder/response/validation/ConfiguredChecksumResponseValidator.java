/*
 * Validates a default 8-bit sum taken over a caller-chosen range against the byte at a
 * caller-chosen index. The three positions are fixed at construction and reused on every call.
 */
package de.fenbetia.dc.bp.internal.builder.response.validation;

import de.fenbetia.dc.bp.internal.builder.tools.ChecksumTool;
import de.fenbetia.dc.commons.internal.ICommunicationJob;
import de.fenbetia.dc.commons.internal.IDeviceResponsePolicy;

public class ConfiguredChecksumResponseValidator extends ChecksumResponseValidator {

    /**
     * Protected so that subclasses such as the CRC-4 validator can read the same positions with
     * their own algorithm.
     */
    protected int start;
    protected int end;
    protected int checksumPosition;

    public ConfiguredChecksumResponseValidator(int start, int end, int checksumPosition) {
        this.start = start;
        this.end = end;
        this.checksumPosition = checksumPosition;
    }

    @Override
    public void validate(byte[] response, ICommunicationJob job) throws IDeviceResponsePolicy.ResponseException {
        // Here end is inclusive, because calculateChecksum loops while i <= end. With start 1, end
        // 4 and position 5, it sums bytes 1 to 4 and compares the sum with byte 5.
        validate(ChecksumTool.calculateDefaultChecksum(response, start, end), response[checksumPosition]);
    }
}
