package de.fenbetia.dc.commons.api.exception;

/**
 * Signals no device is present or is not capable of performing the intended operation.
 */
public class NoDevicePresentException extends Exception {

    /**
     * Checked, unlike CommunicationException, so callers of IDeviceAdapter.prepare must handle it.
     */
    public NoDevicePresentException(final String message) {
        super(message);
    }
}
