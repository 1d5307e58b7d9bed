/*
 * Reads a one-byte status from a license response and maps any nonzero value to a
 * ResponseException with an error category. Low codes count as hardware errors. Higher codes also
 * abort the job and are reported as invalid input.
 */
package de.fenbetia.dc.bp.internal.builder.response.validation;

import de.fenbetia.dc.commons.api.exception.CommunicationException;
import de.fenbetia.dc.commons.internal.ICommunicationJob;
import de.fenbetia.dc.commons.internal.IDeviceResponsePolicy;
import de.fenbetia.dc.commons.internal.IResponseValidator;

/**
 * Specialized validator for license check process. Builds detailed error description based on returned error code.
 *
 */
public class LicenseResponseValidator implements IResponseValidator {

    private static final int MAX_HARDWARE_ERROR_CODE = 3;

    @Override
    public void validate(byte[] response, ICommunicationJob job) throws IDeviceResponsePolicy.ResponseException {
        // Index 3 is read as a signed byte. Values 0x80 to 0xFF arrive negative, fail the "> 3"
        // test and are reported as hardware errors.
        int responseValue = response[3];

        if (responseValue != 0) {
            // Example: a status of 2 throws HARDWARE_ERROR and leaves the job running. A status of
            // 5 aborts the job first, then throws INPUT_DATA_INVALID.
            if (responseValue > MAX_HARDWARE_ERROR_CODE) {
                job.abort();
                throw new IDeviceResponsePolicy.ResponseException("License technical status: ", 0, responseValue, CommunicationException.ERROR.INPUT_DATA_INVALID);
            }
            throw new IDeviceResponsePolicy.ResponseException("License technical status: ", 0, responseValue, CommunicationException.ERROR.HARDWARE_ERROR);
        }
    }
}
