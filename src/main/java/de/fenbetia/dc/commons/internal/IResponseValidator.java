package de.fenbetia.dc.commons.internal;

/**
 * Checks a raw response before it is converted.
 */
@FunctionalInterface
public interface IResponseValidator {

    void validate(byte[] response, ICommunicationJob job) throws IDeviceResponsePolicy.ResponseException;
}
