/*
 * Sends one block of a payload. The block number from the job attribute goes into the first data
 * byte and up to 20 payload bytes follow it. A null payload sends an empty block.
 */
package de.fenbetia.dc.bp.internal.builder.conversion;

import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

public class HeaderCommandConversionPolicy extends ChecksumCommandConversionPolicy {


    public static final String BLOCK_NUMBER_JOB_ATTRIBUTE = "BLOCK_NUMBER";

    public static final int MAX_BYTES_PER_BLOCK = 20;
    public static final int[] BYTES_PER_BLOCK = new int[]{MAX_BYTES_PER_BLOCK - 2, MAX_BYTES_PER_BLOCK, MAX_BYTES_PER_BLOCK, MAX_BYTES_PER_BLOCK / 2};
    public static final int[] STARTPOSITION_PER_BLOCK = new int[]{2, 0, 0, 0};

    @Override
    public byte[] convert(ICommand command, ICommunicationJob job) {
        byte[] data = new byte[CommandConst.DEFAULT_COMMAND_DATA_LENGTH];
        byte[] payload = (byte[]) job.getPayload();
        if (payload == null) {
            payload = new byte[0];
        }
        // If BLOCK_NUMBER is not set on the job, unboxing the attribute throws
        // NullPointerException.
        int blockIndex = (int) job.getJobAttribute(BLOCK_NUMBER_JOB_ATTRIBUTE);

        // At most 20 bytes fill data bytes 1 to 20, always taken from the payload's start; for
        // example, a 30-byte payload sends only its first 20.
        System.arraycopy(payload, 0, data, 1, Math.min(MAX_BYTES_PER_BLOCK, payload.length));
        data[0] = (byte) (blockIndex & 0xFF);

        return super.convert(command, job, data);
    }
}
