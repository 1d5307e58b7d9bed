/*
 * Shared integer and byte constants for the builder package. The private constructor keeps the
 * class from being instantiated.
 */
package de.fenbetia.dc.bp.internal.builder;

public final class CONST {
    private CONST() {
        // intentional private
    }
    public static final int CONST_255_HEX = 0xFF;
    public static final int YEAR_2000 = 2000;
    public static final int CONST_ZERO = 0;
    public static final byte CONST_ZERO_BYTE = 0x00;
    public static final int CONST_256 = 256;
    public static final int PROTOCOL_INTERVAL_COUNT = 6;
}
