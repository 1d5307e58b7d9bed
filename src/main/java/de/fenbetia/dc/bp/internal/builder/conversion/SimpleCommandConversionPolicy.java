/*
 * Produces a one-byte frame holding just the command code, with no start marker, data, checksum or
 * end marker; the job is not read.
 */
package de.fenbetia.dc.bp.internal.builder.conversion;

import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommandConversionPolicy;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

public class SimpleCommandConversionPolicy implements ICommandConversionPolicy {
    @Override
    public byte[] convert(ICommand command, ICommunicationJob job) {
        return new byte[]{(byte) command.getCommandAsInt()};
    }
}
