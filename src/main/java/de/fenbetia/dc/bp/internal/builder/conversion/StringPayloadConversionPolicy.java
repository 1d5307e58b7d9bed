/*
 * Sends a string payload as UTF-8 in the data section, truncated to the byte count given at
 * construction and zero-padded to 21 bytes.
 */
package de.fenbetia.dc.bp.internal.builder.conversion;

import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

import java.nio.charset.StandardCharsets;

public class StringPayloadConversionPolicy extends ChecksumCommandConversionPolicy {

    private final int numberOfBytes;

    public StringPayloadConversionPolicy(int numberOfBytes) {
        // Checked only when the JVM runs with assertions enabled.
        assert numberOfBytes <= CommandConst.DEFAULT_COMMAND_DATA_LENGTH;
        this.numberOfBytes = numberOfBytes;
    }

    @Override
    public byte[] convert(ICommand command, ICommunicationJob job) {
        byte[] data = new byte[CommandConst.DEFAULT_COMMAND_DATA_LENGTH];
        byte[] payload = ((String) job.getPayload()).getBytes(StandardCharsets.UTF_8);
        // Truncation counts bytes, not characters, so a multi-byte character can be cut
        // mid-sequence.
        System.arraycopy(payload, 0, data, 0, Math.min(numberOfBytes, payload.length));
        return super.convert(command, job, data);
    }
}
