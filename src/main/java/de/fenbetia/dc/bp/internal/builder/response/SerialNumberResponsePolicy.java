/*
 * Extracts the serial number from the 12 bytes at indices 3 to 14, decoding them as UTF-8 and
 * keeping only the part before the first 0xFF byte.
 */
package de.fenbetia.dc.bp.internal.builder.response;

import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

import java.nio.charset.StandardCharsets;

/**
 * determine the serial number of a device.
 * 
 */
public class SerialNumberResponsePolicy extends AbstractDeviceResponsePolicy<String> {
    public static final int SERIAL_LENGTH = 12;

    @Override
    public String processInternal(ICommand command, byte[] response, ICommunicationJob job) throws ResponseException {
        byte[] tempSerialNumber = new byte[SERIAL_LENGTH];
        // A response shorter than 15 bytes makes arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(response, ResponseConst.DEFAULT_DATABYTE_START_POSITION, tempSerialNumber, 0, SERIAL_LENGTH);
        return new String(tempSerialNumber, StandardCharsets.UTF_8).substring(0,
                findSerialEndPosition(tempSerialNumber));
    }

    /**
     * Returns the index of the first 0xFF byte, or 12 when there is none. Bytes 'A', 'B', '1',
     * '2', 0xFF give 4, so the serial number is AB12.
     */
    private int findSerialEndPosition(byte[] tempSerialNumber) {
        int positionTerminated = 0;
        // the serial number ends at the first 0xFF byte
        while ((positionTerminated < tempSerialNumber.length)) {
            if ((tempSerialNumber[positionTerminated] & 0xFF) == 255) {
                break;
            }
            positionTerminated++;
        }
        return positionTerminated;
    }
}
