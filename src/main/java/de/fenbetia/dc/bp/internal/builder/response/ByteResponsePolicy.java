/*
 * Reads the byte at the default data start position (index 3) as an unsigned value, so 0xFF gives
 * 255 rather than -1.
 */
package de.fenbetia.dc.bp.internal.builder.response;

import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

/**
 * interpret a byte from a byte array.
 * 
 */
public class ByteResponsePolicy extends AbstractDeviceResponsePolicy<Integer> {

    @Override
    public Integer processInternal(ICommand command, byte[] response, ICommunicationJob job) {
        return convert(response[ResponseConst.DEFAULT_DATABYTE_START_POSITION]);
    }
}
