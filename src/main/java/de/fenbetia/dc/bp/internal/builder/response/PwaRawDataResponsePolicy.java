package de.fenbetia.dc.bp.internal.builder.response;

import de.fenbetia.dc.bp.internal.builder.tools.ChecksumTool;
import de.fenbetia.dc.commons.api.exception.CommunicationException;
import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

/**
 * interpreters for pwa data received from a device.
 * 
 */
public class PwaRawDataResponsePolicy extends AbstractDeviceResponsePolicy<byte[]> {
    /**
     * This field is separate from the superclass size, which stays at the default because the
     * constructor calls the no-arg super.
     */
    private int resultSize;

    /**
     * create pwa raw data response policy.
     * 
     * @param resultSize
     *            expected size of the content of the operation itself
     */
    public PwaRawDataResponsePolicy(int resultSize) {
        this.resultSize = resultSize;
    }

    @Override
    public byte[] processInternal(ICommand command, byte[] response, ICommunicationJob job) throws ResponseException {

        // A missing response gives a ResponseException with a response-data error instead of a
        // NullPointerException.
        if (response == null) {
            throw new ResponseException("Received response is null. Timing problem?", CommunicationException.ERROR.COMMUNICATION_INVALID_RESPONSE_DATA);
        }

        // the last byte of the response holds the checksum
        byte[] pwaRawDataWithoutCheckSum = new byte[response.length - 1];

        // create new array copy with correct count of bytes for checksum calculation and extract last byte
        System.arraycopy(response,
                ResponseConst.DEFAULT_ARRAY_DESTINATION_POSITION,
                pwaRawDataWithoutCheckSum,
                ResponseConst.DEFAULT_ARRAY_DESTINATION_POSITION,
                resultSize - 1);

        // Checks resultSize - 1 bytes into an array of response.length - 1, so resultSize must not
        // exceed response.length.
        int pwaChecksum = ChecksumTool.calculateChecksum(
                pwaRawDataWithoutCheckSum,
                0,
                pwaRawDataWithoutCheckSum.length - 1,
                (byte) 0) & 0xFF;
        logger.debug("PWA check sum is: {}", pwaChecksum);

        // Both checksums are masked to 0..255 before comparing.
        int expectedChecksum = response[response.length - 1] & 0xFF;
        if (expectedChecksum != pwaChecksum) {
            // The message takes its index from job attribute "CURRENT_MEASUREMENT_INDEX", which
            // must be an Integer or null.
            throw new ResponseException(String.format("Checksums for PWA raw data measurement %s do not match.", (Integer) job.getJobAttribute("CURRENT_MEASUREMENT_INDEX")));
        }


        // Returns the full response, including the checksum byte.
        return response;
    }

    /**
     * Reports this class's own size, not the superclass default of 26.
     */
    @Override
    public Integer getResultSize() {
        return resultSize;
    }
}
