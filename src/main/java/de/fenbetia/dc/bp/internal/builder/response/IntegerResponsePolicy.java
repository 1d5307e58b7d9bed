/*
 * Returns the big-endian unsigned 16-bit value at indices 3 and 4 unchanged, in the range 0 to
 * 65535; bytes 0x01, 0x2C give 300.
 */
package de.fenbetia.dc.bp.internal.builder.response;

import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

/**
 * interpret an integer response.
 * 
 */
public class IntegerResponsePolicy extends NumberResponsePolicy<Integer> {

    @Override
    public Integer processInternal(ICommand command, byte[] response, ICommunicationJob job) {
        return valueFromResponse(response);
    }
}
