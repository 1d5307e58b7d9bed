/*
 * Validates a response made of equal-length blocks, each ending in its own checksum byte. Each
 * block's default sum is checked in turn, and the first mismatch throws.
 */
package de.fenbetia.dc.bp.internal.builder.response.validation;

import de.fenbetia.dc.bp.internal.builder.tools.ChecksumTool;
import de.fenbetia.dc.commons.internal.ICommunicationJob;
import de.fenbetia.dc.commons.internal.IDeviceResponsePolicy;

public class MultiChecksumResponseValidator extends ChecksumResponseValidator {

    private int iterations;
    private int dataLength;
    private int startOffset;

    public MultiChecksumResponseValidator(int startOffset, int dataLength, int iterations) {
        this.iterations = iterations;
        this.dataLength = dataLength;
        this.startOffset = startOffset;
    }

    @Override
    public void validate(byte[] response, ICommunicationJob job) throws IDeviceResponsePolicy.ResponseException {
        // The loop is inclusive, so iterations = 2 checks three blocks.
        for (int position = 0; position <= iterations; position++) {
            // With startOffset 2 and dataLength 10, block 0 sums bytes 2 to 8 and compares with
            // byte 9. Block 1 sums bytes 12 to 18 and compares with byte 19. The end is block end
            // minus startOffset, so startOffset 1 also sums the checksum byte itself.
            validate(ChecksumTool.calculateDefaultChecksum(response, position * dataLength + startOffset, dataLength * (position + 1) - startOffset), response[dataLength * (position + 1) - 1]);
        }
    }
}
