package de.fenbetia.dc.commons.api.driver.v1;

import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.api.AbstractDeviceInformation;
import de.fenbetia.dc.commons.api.domain.DeviceJobConfiguration;
import de.fenbetia.dc.commons.api.domain.RecordingEvent;
import de.fenbetia.dc.commons.api.driver.IDiscoveryDriver;
import de.fenbetia.dc.commons.api.exception.CommunicationException;
import de.fenbetia.dc.commons.internal.IDeviceAdapter;
import de.fenbetia.dc.commons.internal.IPhysicalPort;

import io.reactivex.rxjava3.core.Flowable;

import java.time.LocalDateTime;

/**
 * Most of the devices share at least some basic commands which are found here via this interface.
 *
 * @param <P> the device context specific port implementation.
 * @param <A> the device context specific adapter implementation.
 * @param <T> the device context specific connection implementation.
 */
public interface IStandardDriver<P extends IPhysicalPort,
        A extends IDeviceAdapter,
        T extends AbstractDeviceConnection<P, A, ? extends AbstractDeviceInformation>> extends IDiscoveryDriver<P, A,
        T> {

    /**
     * Reads the device settings.
     *
     * @param connection the device connection.
     * @return the device information.
     */
    AbstractDeviceInformation readSettings(T connection) throws CommunicationException;

    /**
     * @return the amount of measurements available on memory card
     */
    Integer readMeasurementCount(T connection) throws CommunicationException;

    /**
     * Reads the measurement data.
     *
     * @param connection device connection
     * @return the measurement data having a flowable wrapper for enhanced data handling (e.g., map, buffer, ...).
     */
    Flowable<RecordingEvent> readMeasurements(T connection) throws CommunicationException;

    /**
     * Some devices support more values for their baudrate.
     *
     * @return true if successful
     * @throws CommunicationException if anything went wrong
     */
    boolean switchBaudRate(T connection) throws CommunicationException;

    /**
     * A pre-step for every recording run.
     *
     * @param connection the device connection.
     * @return the success flag.
     */
    boolean clearDevice(T connection);

    /**
     * A pre-step for every recording run.
     *
     * @param configuration the configuration used to configure the device.
     * @return the success flag.
     */
    boolean prepareDevice(DeviceJobConfiguration configuration);

    /**
     * Set the device time to a given time if possible and unique time is set.
     *
     * @param correctDateTime datetime to be used as reference. E.g. time from service.
     * @return the success flag.
     */
    boolean setTimeAndDate(T connection, LocalDateTime correctDateTime);

    /**
     * Transfers the given patient key to the intended device.
     *
     * @param patientKey the patient key data
     * @return true on success
     */
    boolean writePatientKey(T connection, String patientKey);

    /**
     * CommunicationException is unchecked, so these methods can still throw it even though they
     * declare no throws clause. Success is otherwise reported through the return value.
     */
    boolean writeLicense(T connection, String license);

    boolean resetLicense(T connection);

    /**
     * Counterpart of readAdditionalData below. Both exchange raw bytes with the device and give
     * them no structure at this level.
     */
    boolean writeAdditionalData(T connection, byte[] additionalData);

    /**
     * CommunicationException may still surface here, because it extends RuntimeException.
     */
    byte[] readAdditionalData(T connection);
}
