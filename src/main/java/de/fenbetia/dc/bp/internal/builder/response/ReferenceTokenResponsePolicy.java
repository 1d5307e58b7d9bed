/*
 * Reads a string that begins at index 3 and ends at the first zero byte found from there, or at
 * END_INDEX (17) when no zero byte follows.
 */
package de.fenbetia.dc.bp.internal.builder.response;

import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

import org.apache.commons.lang3.ArrayUtils;

/**
 * interpretation of referencing the tokens to devices.
 * 
 */
public class ReferenceTokenResponsePolicy extends StringResponsePolicy {

    public static final int END_INDEX = 17;

    @Override
    public String processInternal(ICommand command, byte[] response, ICommunicationJob job) throws ResponseException {
        return convert(response, ResponseConst.DEFAULT_DATABYTE_START_POSITION, findEndIndex(response));
    }

    private int findEndIndex(byte[] response) {
        // A zero byte at index 10 gives the seven characters at indices 3 to 9. The search starts
        // at the data start, so earlier bytes are never taken as the terminator.
        int result = ArrayUtils.indexOf(response, (byte) 0x00, ResponseConst.DEFAULT_DATABYTE_START_POSITION);
        if (result == -1) {
            return END_INDEX;
        }
        return result;
    }
}
