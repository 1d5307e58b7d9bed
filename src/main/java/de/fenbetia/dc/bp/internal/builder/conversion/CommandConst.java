/*
 * Fixed frame layout of 25 bytes: start marker at 0, command at 1, 21 data bytes at 2 to 22,
 * checksum at 23 and end marker at 24.
 */
package de.fenbetia.dc.bp.internal.builder.conversion;

public class CommandConst {
    public static final byte DEFAULT_COMMAND_START = (byte) 0x2;
    public static final byte DEFAULT_COMMAND_END = (byte) 0x3;
    public static final int DEFAULT_COMMAND_LENGTH = 25;
    public static final int DEFAULT_COMMAND_DATA_LENGTH = 21;
    public static final int DEFAULT_COMMAND_POSITION = 1;
    public static final int DEFAULT_COMMAND_CHECKSUM_POSITION = 23;
}
