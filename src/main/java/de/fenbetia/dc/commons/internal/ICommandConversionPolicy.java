package de.fenbetia.dc.commons.internal;

import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.api.DeviceProfile;

/**
 * Interface for validating and translating input data
 * into a command
 */
public interface ICommandConversionPolicy<C extends AbstractDeviceConnection, P extends DeviceProfile> {

    /**
     * Convert job data into raw bytes for sending to the device
     *
     * @param command command which is send to the device
     * @param job     communication job where input data is located
     * @return the converted command
     */
    byte[] convert(ICommand command, ICommunicationJob<C, P> job);

    /**
     * Defaults to false. Policies that need encryption hashes must override it.
     */
    default boolean needsEncryptionHashes() {
        return false;
    }
}
