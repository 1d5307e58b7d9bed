/*
 * Holds the index and length values shared by the response policies: the default response length,
 * the success code, where data bytes begin and the default copy destination.
 */
package de.fenbetia.dc.bp.internal.builder.response;

/**
 * constants required by the response policies.
 * 
 */
public final class ResponseConst {
    public static final int DEFAULT_RESPONSE_LENGTH = 26;
    public static final int RESPONSE_SUCCESS_CODE = 6;

    // commons
    public static final int DEFAULT_DATABYTE_START_POSITION = 3;
    public static final int DEFAULT_ARRAY_DESTINATION_POSITION = 0;

    private ResponseConst() {
    }
}
