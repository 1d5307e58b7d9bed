package de.fenbetia.depositbox;

/**
 * Metadata of the DepositItem is wrong or invalid (e.g. not containing the required fields)
 */
public class InvalidMetaDataException extends Exception {
    /**
     * Raised by converters; DepositBox logs it and keeps the previous entry.
     */
    public InvalidMetaDataException(String message) {
        super(message);
    }
}
