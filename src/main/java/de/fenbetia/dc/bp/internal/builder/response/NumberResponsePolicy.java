package de.fenbetia.dc.bp.internal.builder.response;

/**
 * common interpreter for all responses.
 * 
 * @param <T>
 *            the content type of the response
 */
public abstract class NumberResponsePolicy<T extends Number> extends AbstractDeviceResponsePolicy<T> {

    /**
     * extract value from response byte array.
     * 
     * @param response
     *            the response to read the data from
     * @return an integer value extracted
     */
    protected int valueFromResponse(byte[] response) {
        // Byte 3 is the high byte and byte 4 the low byte; 0xFF 0xFF gives 65535, never a negative
        // value.
        return (convert(response[ResponseConst.DEFAULT_DATABYTE_START_POSITION]) * 256) + convert(response[ResponseConst.DEFAULT_DATABYTE_START_POSITION + 1]);
    }
}
