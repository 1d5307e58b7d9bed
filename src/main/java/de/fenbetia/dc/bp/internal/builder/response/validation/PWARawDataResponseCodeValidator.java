/*
 * Rejects a raw-data response whose code byte at a fixed index falls in the invalid range. It
 * aborts the job before throwing, so the job is not continued after such a code.
 */
package de.fenbetia.dc.bp.internal.builder.response.validation;

import de.fenbetia.dc.commons.internal.ICommunicationJob;
import de.fenbetia.dc.commons.internal.IDeviceResponsePolicy;
import de.fenbetia.dc.commons.internal.IResponseValidator;

import org.apache.commons.lang3.Range;

/**
 * Response codes between 1-99 abort the job and are reported as invalid.
 *
 */
public class PWARawDataResponseCodeValidator implements IResponseValidator {

    private static final byte START = 1;
    private static final byte END = 99;
    /**
     * Range.between is inclusive at both ends, so 1 and 99 are rejected and 0 and 100 pass.
     */
    public static final Range<Byte> INVALID_PWA_RAW_DATA_CODE_RADE = Range.between(START, END);
    public static final int RESPONSE_CODE_POSITION = 12;


    @Override
    public void validate(byte[] response, ICommunicationJob job) throws IDeviceResponsePolicy.ResponseException {
        // The byte is signed, so codes from 0x80 to 0xFF are negative, fall outside the range and
        // pass.
        byte responseCode = response[RESPONSE_CODE_POSITION];
        if (INVALID_PWA_RAW_DATA_CODE_RADE.contains(responseCode)) {
            // Abort comes before the throw so that the job is stopped even if the caller handles
            // the exception.
            job.abort();
            throw new IDeviceResponsePolicy.ResponseException("Unexpected value " + responseCode + " at position " + RESPONSE_CODE_POSITION);
        }
    }
}
