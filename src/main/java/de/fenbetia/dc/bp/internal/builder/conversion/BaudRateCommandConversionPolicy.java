/*
 * Sends a baud-rate command whose 21-byte data section is all zero except its first byte.
 */
package de.fenbetia.dc.bp.internal.builder.conversion;

import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

public class BaudRateCommandConversionPolicy extends ChecksumCommandConversionPolicy {

    @Override
    public byte[] convert(ICommand command, ICommunicationJob job) {
        byte[] data = new byte[CommandConst.DEFAULT_COMMAND_DATA_LENGTH];
        // The value 1 lands at frame offset 2, right after the command byte.
        data[0] = 1;
        return convert(command, job, data);
    }
}
