package de.fenbetia.depositbox;

/**
 * The checksum stored in the DepositItem does not match its content
 */
public class InvalidChecksumException extends Exception {
    /**
     * Thrown while reading a file; DepositBox logs it and keeps the previous entry.
     */
    public InvalidChecksumException(String message) {
        super(message);
    }
}
