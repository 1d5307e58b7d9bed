/*
 * Accepts only a one-byte response equal to RESPONSE_SUCCESS_CODE (6) and returns null.
 */
package de.fenbetia.dc.bp.internal.builder.response;

import de.fenbetia.dc.commons.api.exception.CommunicationException;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

/**
 * success response interpreter.
 * 
 */
public class SuccessResponsePolicy extends AbstractDeviceResponsePolicy<Void> {
    public static final int ACK_POSITION = 0;
    public static final int EXPECTED_RESPONSE_LENGTH = 1;

    @Override
    public Void processInternal(ICommand command, byte[] response, ICommunicationJob job) throws ResponseException {
        // Both the length and the value must match. Any mismatch raises a ResponseException
        // carrying the expected code and the received first byte.
        if (response.length != EXPECTED_RESPONSE_LENGTH || response[ACK_POSITION] != ResponseConst.RESPONSE_SUCCESS_CODE) {
            throw new ResponseException("No ACK received", ResponseConst.RESPONSE_SUCCESS_CODE, response[ACK_POSITION], CommunicationException.ERROR.COMMUNICATION_INVALID_RESPONSE_DATA);
        }
        return null;
    }
}
