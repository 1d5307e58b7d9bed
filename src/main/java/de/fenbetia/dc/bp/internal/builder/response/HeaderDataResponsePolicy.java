/*
 * Returns a fresh copy of the 20 header bytes at indices 4 to 23 of the response.
 */
package de.fenbetia.dc.bp.internal.builder.response;

import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

/**
 * interpret header response data.
 * 
 */
public class HeaderDataResponsePolicy extends AbstractDeviceResponsePolicy<byte[]> {
    public static final int RESPONSE_SIZE = 20;
    public static final int START_OFFSET = 4;

    @Override
    public byte[] processInternal(ICommand command, byte[] response, ICommunicationJob job) {
        byte[] responseValue = new byte[RESPONSE_SIZE];
        // Copying starts at START_OFFSET (4), one past the default data start. A response shorter
        // than 24 bytes makes arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(response, START_OFFSET, responseValue, ResponseConst.DEFAULT_ARRAY_DESTINATION_POSITION, RESPONSE_SIZE);
        return responseValue;
    }
}
