/*
 * Wraps a command byte and a 21-byte data section into a fixed 25-byte frame: start marker,
 * command, data, checksum and end marker. The public convert passes a zeroed buffer sized by the
 * command. The subclasses shown fill their own 21-byte buffer and call the three-argument convert
 * directly. The checksum covers the command byte plus the data, combined with a stop byte derived
 * from the command and the device profile's stop byte.
 */
package de.fenbetia.dc.bp.internal.builder.conversion;

import de.fenbetia.dc.bp.domain.AbpmDeviceProfile;
import de.fenbetia.dc.bp.internal.IEMMobDeviceConnection;
import de.fenbetia.dc.bp.internal.builder.tools.ChecksumTool;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommandConversionPolicy;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

public class ChecksumCommandConversionPolicy implements ICommandConversionPolicy<IEMMobDeviceConnection, AbpmDeviceProfile> {
    @Override
    public byte[] convert(ICommand command, ICommunicationJob<IEMMobDeviceConnection, AbpmDeviceProfile> job) {
        // The three-argument convert copies 21 bytes from this buffer, so a data length under 21
        // makes System.arraycopy throw IndexOutOfBoundsException.
        byte[] data = new byte[command.getDataLength()]; // actuall not needed filled by sub classes
        return convert(command, job, data);
    }


    byte[] convert(ICommand command, ICommunicationJob<IEMMobDeviceConnection, AbpmDeviceProfile> job, byte[] data) {
        byte[] sendBlock = new byte[CommandConst.DEFAULT_COMMAND_LENGTH];
        // 25 minus start, checksum and end leaves 22 bytes: one command byte plus the 21 data
        // bytes.
        byte[] checkSumBlock = new byte[sendBlock.length - 3]; // remove start, checksum & end
        sendBlock[0] = CommandConst.DEFAULT_COMMAND_START;
        sendBlock[CommandConst.DEFAULT_COMMAND_POSITION] = (byte) command.getCommandAsInt();
        System.arraycopy(data, 0, sendBlock, 2, CommandConst.DEFAULT_COMMAND_DATA_LENGTH);
        checkSumBlock[0] = (byte) command.getCommandAsInt();
        System.arraycopy(data, 0, checkSumBlock, 1, CommandConst.DEFAULT_COMMAND_DATA_LENGTH);

        sendBlock[CommandConst.DEFAULT_COMMAND_CHECKSUM_POSITION] = ChecksumTool.calculateChecksum(checkSumBlock, ChecksumTool.getStopByte((byte) command.getCommandAsInt(), (byte) job.getDeviceProfile().getStopByte()));
        sendBlock[CommandConst.DEFAULT_COMMAND_LENGTH - 1] = CommandConst.DEFAULT_COMMAND_END;
        return sendBlock;
    }
}
