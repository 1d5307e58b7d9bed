package de.fenbetia.depositbox;

/**
 * When reading a file, the version stored at the end of the file name
 * is different from the version stored in the file metadata
 */
public class InconsistentVersionException extends Exception {
    /**
     * Thrown while reading a file; DepositBox logs it and keeps the previous entry.
     */
    public InconsistentVersionException(String message) {
        super(message);
    }
}
