package de.fenbetia.dc.bp.internal.builder.response;

import de.fenbetia.dc.commons.internal.ICommand;
import de.fenbetia.dc.commons.internal.ICommunicationJob;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * interpreter of a sha256 hash from the received device data.
 */
public class HashResponsePolicy extends AbstractDeviceResponsePolicy<byte[]> {
    public static final String SHA_256 = "SHA-256";
    public static final int BUFFER_LENGTH = 32;
    public static final int SLOT_BUFFER_LENGTH = 88;

    /**
     * create hash response policy.
     * 
     * @param resultSize
     *            expected size of the content of the operation itself
     */
    public HashResponsePolicy(int resultSize) {
        super(resultSize);
    }

    @Override
    public byte[] processInternal(ICommand command, byte[] response, ICommunicationJob job) throws ResponseException {
        byte[] bTmp = new byte[BUFFER_LENGTH];
        byte[] bRand = new byte[BUFFER_LENGTH];
        byte[] bRndAndSlotBuffer = new byte[SLOT_BUFFER_LENGTH]; // hash-input buffer

        // purge the hash-input buffer
        for (int i = 0; i < SLOT_BUFFER_LENGTH; i++) {
            bRndAndSlotBuffer[i] = 0x00;
        }

        // copy received hash-parts into sha256 buffer to calculate sha256
        System.arraycopy(response, ResponseConst.DEFAULT_DATABYTE_START_POSITION, bRand, 0, 21);
        // The 32-byte nonce comes from two ranges: 21 bytes at 3..23 and 11 bytes at 28..38,
        // skipping 24..27. With bytes 40..42 read below, the response needs at least 43 bytes.
        System.arraycopy(response, 28, bRand, 21, 11);

        // fill 32 byte TMP buffer for sha256 with dummy values
        for (int i = 0; i < BUFFER_LENGTH; i++) {
            // bTmp holds 0, 1, ... 31.
            bTmp[i] = (byte) i;
        }

        // btmp (32byte) + nonce (32byte): = bRNDAndSlotBuffer
        System.arraycopy(bTmp, 0, bRndAndSlotBuffer, 0x0, 0x20);
        // Hash input layout: 0..31 bTmp, 32..63 nonce, 64 length byte, 79, 84 and 85 slot data,
        // all other bytes zero; 88 bytes in total.
        System.arraycopy(bRand, 0, bRndAndSlotBuffer, 0x20, 0x20);

        // set length of input-buffer
        bRndAndSlotBuffer[64] = 0x08; // <- Length : Must set to 0x08 Little
                                      // endian

        // set the slot-specific data
        bRndAndSlotBuffer[79] = response[40]; // SlotType
        bRndAndSlotBuffer[84] = response[41]; // Sensor Type 1
        bRndAndSlotBuffer[85] = response[42]; // Sensor Type 2

        // Returns the 32-byte SHA-256 digest of the full 88-byte buffer.
        return sha256(bRndAndSlotBuffer);
    }

    /**
     * Every Java platform must provide SHA-256, so the catch is reached only on a runtime lacking
     * it.
     */
    private byte[] sha256(byte[] bRndAndSlotBuffer) throws ResponseException {
        try {
            MessageDigest md = MessageDigest.getInstance(SHA_256);
            return md.digest(bRndAndSlotBuffer);
        } catch (NoSuchAlgorithmException e) {
            logger.error(e.getMessage(), e);
            throw new ResponseException(e.getMessage());
        }
    }
}
