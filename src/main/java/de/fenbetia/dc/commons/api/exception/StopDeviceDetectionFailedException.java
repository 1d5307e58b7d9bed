package de.fenbetia.dc.commons.api.exception;

/**
 * Signals if device detection could not be stopped.
 */
public class StopDeviceDetectionFailedException extends Exception {

}
