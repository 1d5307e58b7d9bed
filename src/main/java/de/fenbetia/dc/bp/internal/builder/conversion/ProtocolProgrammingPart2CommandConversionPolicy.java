/*
 * Encodes the second part of a measurement protocol: the protocol number, the intervals from index
 * 4 on, then one PWA rate byte per interval, followed by fixed PWA settings. Absent intervals
 * leave their slots zero but still advance the offset, so every field keeps a fixed position
 * regardless of how many intervals exist.
 */
package de.fenbetia.dc.bp.internal.builder.conversion;

import de.fenbetia.dc.bp.domain.Protocol;
import de.fenbetia.dc.bp.internal.builder.CONST;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

public class ProtocolProgrammingPart2CommandConversionPolicy extends ChecksumCommandConversionPolicy {

    private static final byte PWA_DURATION_IN_SECONDS = 10;

    @Override
    public byte[] convert(ICommand command, ICommunicationJob job) {
        byte[] data = new byte[CommandConst.DEFAULT_COMMAND_DATA_LENGTH];
        Protocol protocol = (Protocol) job.getPayload();

        data[0] = (byte) (protocol.getProtocolNumber() & 0xff);
        int currentIntervalByteOffset = 1;

        // With k equal to PROTOCOL_INTERVAL_COUNT, this loop uses 4*(k-4) bytes from offset 1, and
        // the next loop uses one byte per interval after that.
        for (int intervalNumber = 4; intervalNumber < CONST.PROTOCOL_INTERVAL_COUNT; intervalNumber++) {
            if (protocol.getIntervals().size() > intervalNumber) {
                Protocol.Interval interval = protocol.getIntervals().get(intervalNumber);
                data[currentIntervalByteOffset] = (byte) (interval.getBuzzer() ? 1 : 0);
                data[currentIntervalByteOffset + 1] = (byte) (interval.getStartHour() & 0xff);
                data[currentIntervalByteOffset + 2] = (byte) (interval.getEndHour() & 0xff);
                data[currentIntervalByteOffset + 3] = (byte) (interval.getMeasurementsPerHour() & 0xff);
            }
            currentIntervalByteOffset += 4;
        }
        for (int intervalNumber = 0; intervalNumber < CONST.PROTOCOL_INTERVAL_COUNT; intervalNumber++) {
            if (protocol.getIntervals().size() > intervalNumber) {
                Protocol.Interval interval = protocol.getIntervals().get(intervalNumber);
                data[currentIntervalByteOffset] = (byte) (interval.getPwaMeasurementsPerHour() &0xff);
            }
            currentIntervalByteOffset++;

        }
        // These fixed bytes overwrite whatever the loops wrote at 15 and 16. For example, with k
        // of 6 the PWA rates occupy bytes 9 to 14 and stay intact.
        data[15] = 0;
        data[16] = PWA_DURATION_IN_SECONDS;

        return super.convert(command, job, data);
    }
}
