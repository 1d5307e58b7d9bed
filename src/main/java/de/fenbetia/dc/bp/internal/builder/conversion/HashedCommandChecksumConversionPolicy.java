/*
 * Builds the same 25-byte frame as the plain checksum policy, but masks the data section with hash
 * bytes from the connected device's hash store. The store's next() byte is written at a
 * configurable frame position. The 21 data bytes are then XORed with the store's hash array, and
 * only afterwards is the checksum computed. The hash index, the chosen hash and the full array are
 * recorded as job attributes on every call.
 */
package de.fenbetia.dc.bp.internal.builder.conversion;

import de.fenbetia.dc.bp.domain.AbpmDeviceInformation;
import de.fenbetia.dc.bp.domain.AbpmDeviceProfile;
import de.fenbetia.dc.bp.internal.IEMMobDeviceConnection;
import de.fenbetia.dc.bp.internal.builder.tools.ChecksumTool;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommandConversionPolicy;
import de.fenbetia.dc.commons.internal.ICommunicationJob;
import de.fenbetia.dc.commons.tools.HexTools;
import de.fenbetia.dc.commons.tools.LoggerFactory;

public class HashedCommandChecksumConversionPolicy implements ICommandConversionPolicy {

    private static final LoggerFactory.ExtendedLogger LOGGER = LoggerFactory.getLogger(HashedCommandChecksumConversionPolicy.class);

    /**
     * Frame index that receives the hash byte. It is written before the XOR loop, so a position
     * from 2 to 22 is itself XORed as well.
     */
    private Integer hashPosition;

    public HashedCommandChecksumConversionPolicy(Integer hashPosition) {
        this.hashPosition = hashPosition;
    }

    @Override
    public byte[] convert(ICommand command, ICommunicationJob job) {
        byte[] data = new byte[command.getDataLength()]; // actuall not needed filled by sub classes
        return convert(command, job, data);
    }

    byte[] convert(ICommand command, ICommunicationJob<IEMMobDeviceConnection, AbpmDeviceProfile> job, byte[] data) {
        byte[] sendBlock = new byte[CommandConst.DEFAULT_COMMAND_LENGTH];
        sendBlock[0] = CommandConst.DEFAULT_COMMAND_START;
        sendBlock[CommandConst.DEFAULT_COMMAND_POSITION] = (byte) command.getCommandAsInt();
        System.arraycopy(data, 0, sendBlock, 2, CommandConst.DEFAULT_COMMAND_DATA_LENGTH);


        AbpmDeviceInformation.HashStore hashStore = job.getConnection().getDeviceInformation().getHashStore();

        // Read before next() is called, so it reflects the store's state before this frame's hash
        // is taken.
        job.addJobAttribute("HASH-INDEX", hashStore.getCurrentHashIndex());
        sendBlock[hashPosition] = hashStore.next();
        job.addJobAttribute("HASH", HexTools.byteToHex(sendBlock[hashPosition]));
        job.addJobAttribute("HASH-ARRAY", HexTools.toIntArray(hashStore.getHashes()));

        // XOR the data section with the device hashes
        for (int i = 2; i < 23; i++) {
            // The hash array must hold at least 21 entries; entry k masks frame byte k+2.
            sendBlock[i] ^= hashStore.getHashes()[i - 2];
        }

        sendBlock[CommandConst.DEFAULT_COMMAND_LENGTH - 1] = CommandConst.DEFAULT_COMMAND_END;

        // The checksum is computed from the already masked frame, starting at the command byte, so
        // it matches the bytes actually sent rather than the plain data.
        sendBlock[CommandConst.DEFAULT_COMMAND_CHECKSUM_POSITION] = ChecksumTool.calculateChecksum(sendBlock, 1, 22, ChecksumTool.getStopByte((byte) command.getCommandAsInt(), (byte) job.getDeviceProfile().getStopByte()));
        LOGGER.logBlock("Read-Measurements:", sendBlock);
        return sendBlock;
    }

    @Override
    public boolean needsEncryptionHashes() {
        return true;
    }
}
