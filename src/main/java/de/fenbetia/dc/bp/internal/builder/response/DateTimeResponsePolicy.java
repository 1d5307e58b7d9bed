/*
 * Builds a LocalDateTime from five consecutive unsigned bytes starting at index 3, in the order
 * year offset, month, day, hour, minute, with seconds and nanoseconds set to zero.
 */
package de.fenbetia.dc.bp.internal.builder.response;

import de.fenbetia.dc.bp.internal.builder.CONST;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

import java.time.LocalDateTime;

/**
 * interpreter to read a date and time from the devices response.
 * 
 */
public class DateTimeResponsePolicy extends AbstractDeviceResponsePolicy<LocalDateTime> {

    @Override
    public LocalDateTime processInternal(ICommand command, byte[] response, ICommunicationJob job) {
        // The year byte is added to CONST.YEAR_2000, so bytes 24, 3, 15, 10, 30 give March 15 at
        // 10:30 in year CONST.YEAR_2000 + 24. Out-of-range values make LocalDateTime.of throw a
        // DateTimeException.
        return LocalDateTime.of(convert(response[ResponseConst.DEFAULT_DATABYTE_START_POSITION]) + CONST.YEAR_2000, convert(response[ResponseConst.DEFAULT_DATABYTE_START_POSITION + 1]),
                convert(response[ResponseConst.DEFAULT_DATABYTE_START_POSITION + 2]), convert(response[ResponseConst.DEFAULT_DATABYTE_START_POSITION + 3]), convert(response[ResponseConst.DEFAULT_DATABYTE_START_POSITION + 4]), 0, 0);
    }
}
