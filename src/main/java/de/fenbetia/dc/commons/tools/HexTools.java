/*
 * Static helpers that convert between byte arrays, int arrays of unsigned byte values and hex
 * strings encoded by Apache Commons Codec.
 */
package de.fenbetia.dc.commons.tools;

import org.apache.commons.codec.binary.Hex;

/**
 * Conversions between bytes, unsigned int values and lower case hex strings (two digits per byte).
 */
public final class HexTools {

    private HexTools() {
    }

    public static String encodeHexString(byte[] bytes) {
        return Hex.encodeHexString(bytes);
    }

    public static byte[] toByteArray(int[] values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // The cast keeps only the low eight bits, so 255 becomes -1 and 256 becomes 0.
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    public static int[] toIntArray(byte[] bytes) {
        int[] values = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // Masking undoes the sign extension, so the byte -1 becomes 255.
            values[i] = bytes[i] & 0xFF;
        }
        return values;
    }

    public static String intArrayAsHex(int[] values) {
        return encodeHexString(toByteArray(values));
    }

    public static String byteToHex(byte value) {
        return encodeHexString(new byte[]{value});
    }
}
