/*
 * Sends a LocalDateTime payload as six data bytes: hour, minute, second, day, month and year
 * offset.
 */
package de.fenbetia.dc.bp.internal.builder.conversion;

import de.fenbetia.dc.bp.internal.builder.CONST;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

import java.time.LocalDateTime;

public class SetTimeAndDateCommandConversionPolicy extends ChecksumCommandConversionPolicy {

    @Override
    public byte[] convert(ICommand command, ICommunicationJob job) {

        byte[] data = new byte[CommandConst.DEFAULT_COMMAND_DATA_LENGTH];
        // A null payload throws NullPointerException at the first getter.
        LocalDateTime timeAndDate = (LocalDateTime) job.getPayload();

        data[0] = (byte) (timeAndDate.getHour() & 0xff);
        data[1] = (byte) (timeAndDate.getMinute() & 0xff);
        data[2] = (byte) (timeAndDate.getSecond() & 0xff);
        data[3] = (byte) (timeAndDate.getDayOfMonth() & 0xff);
        data[4] = (byte) (timeAndDate.getMonthValue() & 0xff);
        // The year is sent relative to CONST.YEAR_2000 and cut to eight bits.
        data[5] = (byte) ((timeAndDate.getYear() - CONST.YEAR_2000) & 0xff);

        return super.convert(command, job, data);
    }
}
