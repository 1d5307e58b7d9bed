/*
 * Scales the unsigned 16-bit value read by NumberResponsePolicy down by PRECISION to get a float.
 */
package de.fenbetia.dc.bp.internal.builder.response;

import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

import java.math.BigDecimal;

/**
 * interpretation of data received from a device.
 * 
 */
public class FloatResponsePolicy extends NumberResponsePolicy<Float> {
    public static final int PRECISION = 1000;

    @Override
    public Float processInternal(ICommand command, byte[] response, ICommunicationJob job) {
        // Division by 1000 always terminates, so BigDecimal.divide cannot throw here. Bytes 0x04,
        // 0xD2 give 1234, which becomes 1.234.
        BigDecimal value = BigDecimal.valueOf(valueFromResponse(response)).divide(BigDecimal.valueOf(PRECISION));
        return value.floatValue();
    }
}
