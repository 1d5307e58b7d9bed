package de.fenbetia.dc.bp.internal.builder.tools;

public final class ChecksumTool {

    private static final int DEFAULT_START_POSITION = 2;
    private static final int OFFSET_TO_LAST_CHECKSUM_DATA = 3;

    private ChecksumTool() {
    }

    public static byte calculateDefaultChecksum(byte[] data) {
        // Leaves out the first two and the last two bytes. For length 10 it sums indices 2 to 7.
        return calculateChecksum(data, DEFAULT_START_POSITION, data.length - OFFSET_TO_LAST_CHECKSUM_DATA, (byte) 0);
    }

    public static byte calculateDefaultChecksum(byte[] data, int start, int end) {
        return calculateChecksum(data, start, end, (byte) 0);
    }

    public static byte calculateChecksum(byte[] data, byte stopByte) {
        // Covers every byte except the last, seeded with stopByte.
        return calculateChecksum(data, 0, data.length - 1, stopByte);
    }

    /**
     * The checksum is a 8-Bit-Modulo 256 sum of a command package, starting with command up to the crc-data.
     *
     * @param data         The given command.
     * @param fromPosition Position where the payload starts.
     * @param toPosition   The position where the payload end.
     * @param stopByte     The stop byte value.
     * @return The calculated checksum byte.
     */
    public static byte calculateChecksum(byte[] data, int fromPosition, int toPosition, byte stopByte) {
        // Seeding the sum with the stop byte counts it in the checksum.
        int checkSum = stopByte;
        for (int i = fromPosition; i <= toPosition; i++) {
            // A negative byte widens to a char near 65535, for example -1 to 0xFFFF. Its low eight
            // bits are unchanged, and only those reach the result.
            checkSum += (char) data[i];
        }
        // The result always equals the low eight bits of the sum. For example, a sum of 300 gives
        // 44, and a negative sum keeps its two's-complement low byte.
        return (byte) (checkSum % 256);
    }

    /**
     * As described in communication protocol, the stop byte depends on command. Therefore this parameter is described as optional.
     *
     * @param command         The given command.
     * @param defaultStopByte The default stop byte.
     * @return Default or zero byte.
     */
    public static byte getStopByte(final byte command, byte defaultStopByte) {
        int commandAsInt = command & 0xff;
        // The command is masked to 0-255 so that 170 and 171, which are negative as signed bytes,
        // can match. These two and all commands below 100 use a zero stop byte.
        if (commandAsInt < 100 || commandAsInt == 170 || commandAsInt == 171) {
            defaultStopByte = 0;
        }
        return defaultStopByte;
    }

    /**
     * Calculates a CRC-4 checksum over the given range.
     *
     * @param stream - log data
     * @param start - index of data to calculate checksum
     * @param end - index of data(length) to calculate checksum
     * @return calculated checksum
     */
    public static byte calculateCRC4(final byte[] stream, final int start, final int end) {
        byte crc4 = 0x00;

        // end is exclusive. If end equals start, the array is empty and data[0] throws. If end is
        // less than start, the allocation throws.
        int dataBytesLength = end - start;

        long[] data = new long[dataBytesLength];

        int polynomBuffer = 0;

        final int iMax = data.length - 1;

        for (int i = start; i < end; i++) {
            // to make it unsigned
            data[i - start] = stream[i] & 0xff;
        }

        // Shifts the first byte left by four bits to make room for the 4-bit remainder.
        data[0] = (long) (data[0] * Math.pow(2, 4));

        // The generator bits 11011 sit at bits 15 to 11. They are shifted right until their top
        // bit lines up with the data's top bit.
        int polynom = 0xD800;

        for (int i = 0; i <= iMax; i++) {
            // Reduces until the value fits in four bits. That value is the running remainder.
            while (data[i] >= Math.pow(2, 4)) {
                polynomBuffer = polynom;

                long dataBuffer = data[i];

                // Doubles a copy of the value until its top bit reaches bit 15, halving the
                // generator once per step so it ends up aligned with the value.
                while ((dataBuffer < Math.pow(2, 15))) {
                    dataBuffer = (dataBuffer * 2) % (long) Math.pow(2, 16);
                    polynomBuffer /= 2;

                }
                data[i] ^= polynomBuffer;
            }

            // After the last byte, the four remaining bits are the checksum. The byte cast keeps
            // them intact because the value is below 16.
            crc4 = (byte) data[i]; // CRC4

            if (i == iMax) {
                break;
            }

            // Moves the remainder into bits 12 to 15 and the next byte into bits 4 to 11. The
            // ranges do not overlap, so OR combines them.
            data[i] = data[i] * (long) Math.pow(2, 12) % (long) Math.pow(2, 16);

            data[i + 1] = (long) (data[i + 1] * Math.pow(2, 4)) % (long) Math.pow(2, 16);

            data[i + 1] |= data[i];
        }
        return crc4;
    }
}
