/*
 * Encodes the first part of a measurement protocol: the protocol number, up to four intervals of
 * four bytes each, and a flag for showing figures after a measurement.
 */
package de.fenbetia.dc.bp.internal.builder.conversion;

import de.fenbetia.dc.bp.domain.Protocol;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

public class ProtocolProgrammingPart1CommandConversionPolicy extends ChecksumCommandConversionPolicy {

    @Override
    public byte[] convert(ICommand command, ICommunicationJob job) {

        byte[] data = new byte[CommandConst.DEFAULT_COMMAND_DATA_LENGTH];
        Protocol protocol = (Protocol) job.getPayload();

        data[0] = (byte) (protocol.getProtocolNumber() & 0xff);

        int currentIntervalByteOffset = 1;
        // Interval n uses data bytes 1+4n to 4+4n (buzzer, start hour, end hour, rate), so four
        // intervals fill bytes 1 to 16. Missing intervals leave zeros.
        for (int intervalNumber = 0; intervalNumber < 4; intervalNumber++) {
            if (protocol.getIntervals().size() > intervalNumber) {
                Protocol.Interval interval = protocol.getIntervals().get(intervalNumber);
                data[currentIntervalByteOffset] = (byte) (interval.getBuzzer() ? 1 : 0);
                data[currentIntervalByteOffset + 1] = (byte) (interval.getStartHour() & 0xff);
                data[currentIntervalByteOffset + 2] = (byte) (interval.getEndHour() & 0xff);
                data[currentIntervalByteOffset + 3] = (byte) (interval.getMeasurementsPerHour() & 0xff);
                currentIntervalByteOffset += 4;
            }
        }

        // This byte sits just after the fourth interval's last byte at 16.
        data[17] = (byte) (protocol.isShowFiguresAfterMeasurement() ? 1 : 0);
        return super.convert(command, job, data);
    }
}
