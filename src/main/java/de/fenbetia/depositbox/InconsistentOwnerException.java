package de.fenbetia.depositbox;

/**
 * When reading a file, this exception is thrown when the owner of the file is unequal to the owner mentioned in the file metadata
 */
public class InconsistentOwnerException extends Exception {
    /**
     * Thrown while reading a file; DepositBox logs it and keeps the previous entry.
     */
    public InconsistentOwnerException(String message) {
        super(message);
    }
}
