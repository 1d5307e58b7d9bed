/*
 * Adapts a serial-port ABPM device to the shared device-adapter base. The constructor registers
 * the supported OS and architecture pairs, init checks the current platform against them, and
 * discovery and port watches supply connections. Each device operation takes the active connection
 * from the base class and passes a call on its driver to the connection's exec helpers with the
 * STANDARD state hint, returning a Single, Flowable or Completable. Every driver call receives the
 * connection as its first argument.
 */
package de.fenbetia.dc.bp;

import de.fenbetia.dc.bp.domain.AbpmDeviceInformation;
import de.fenbetia.dc.bp.domain.AbpmDeviceJobConfiguration;
import de.fenbetia.dc.bp.domain.Protocol;
import de.fenbetia.dc.bp.internal.ActivePortWatch;
import de.fenbetia.dc.bp.internal.DeviceConnectionFactory;
import de.fenbetia.dc.bp.internal.IEMMobDeviceConnection;
import de.fenbetia.dc.bp.internal.JSerialPortDiscovery;
import de.fenbetia.dc.commons.api.IConnectionApprovalHandler;
import de.fenbetia.dc.commons.api.IDeviceAndCableListener;
import de.fenbetia.dc.commons.api.domain.DeviceJobConfiguration;
import de.fenbetia.dc.commons.api.domain.RecordingEvent;
import de.fenbetia.dc.commons.api.exception.NoDevicePresentException;
import de.fenbetia.dc.commons.internal.AbstractDeviceAdapter;
import de.fenbetia.dc.commons.internal.IActivePortWatch;
import de.fenbetia.dc.commons.internal.IPortDiscovery;
import de.fenbetia.dc.commons.internal.ISerialPort;
import de.fenbetia.dc.commons.internal.PlatformSupport;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.time.LocalDateTime;

import org.apache.commons.lang3.ArrayUtils;

public class IEMBPV1Adapter extends AbstractDeviceAdapter<ISerialPort, IEMBPV1Adapter, IEMMobDeviceConnection> {

    public static final String KEY = "iem.bp.v1";

    private DeviceConnectionFactory deviceConnectionFactory = new DeviceConnectionFactory();

    /**
     * One discovery instance per adapter, returned on each portDiscovery call.
     */
    private final IPortDiscovery<ISerialPort> portDiscovery = new JSerialPortDiscovery();

    public IEMBPV1Adapter(IDeviceAndCableListener deviceAndCableListener, IConnectionApprovalHandler connectionApprovalHandler) {
        super(deviceAndCableListener, connectionApprovalHandler);
        // Three pairs are registered: Windows on AMDx86, and Mac on both MACx86 and AARCH64. init
        // checks the running platform through assertPlatform.
        platformSupport.addPlatformSupport(PlatformSupport.OS.WINDOWS, PlatformSupport.ARCH.AMDx86);
        platformSupport.addPlatformSupport(PlatformSupport.OS.MAC, PlatformSupport.ARCH.MACx86);
        platformSupport.addPlatformSupport(PlatformSupport.OS.MAC, PlatformSupport.ARCH.AARCH64);
    }

    @Override
    public void init() throws PlatformSupport.UnsupportedPlatformException {
        platformSupport.assertPlatform();
    }

    /**
     * Only port watches created after this call receive the new factory, because newPortWatch
     * passes the current field value.
     */
    protected void setDeviceConnectionFactory(DeviceConnectionFactory deviceConnectionFactory) {
        this.deviceConnectionFactory = deviceConnectionFactory;
    }

    @Override
    public IActivePortWatch<IEMMobDeviceConnection> newPortWatch(ISerialPort port) {
        // Each watch gets this adapter and the factory that is current when the watch is created.
        return new ActivePortWatch(port, deviceConnectionFactory, this);
    }

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public IPortDiscovery<ISerialPort> portDiscovery() {
        return portDiscovery;
    }

    public Single<AbpmDeviceInformation> readSettings() {
        // The connection is used directly, so an active connection must exist when this method is
        // called, not only when the result is subscribed.
        final IEMMobDeviceConnection connection = getActiveConnection();
        return connection.execAsyncSingle(() -> connection.getDriver().readSettings(connection), IDeviceAndCableListener.STATE_HINT.STANDARD);
    }

    public Flowable<RecordingEvent> readMeasurements() {
        final IEMMobDeviceConnection connection = getActiveConnection();

        // switch the baud rate before reading the measurements
        connection.exec(() -> connection.getDriver().switchBaudRate(connection), IDeviceAndCableListener.STATE_HINT.STANDARD);
        // The baud-rate switch is issued through exec while readMeasurements runs, before the
        // Flowable for the measurement read is created.
        return connection.execAsyncFlowable(() -> connection.getDriver().readMeasurements(connection), IDeviceAndCableListener.STATE_HINT.STANDARD);
    }

    public Completable setTimeAndDate(LocalDateTime newTimeAndDate) {
        final IEMMobDeviceConnection connection = getActiveConnection();
        // The date and time go to the driver unchanged, with no conversion here.
        return connection.execAsyncCompletable(() -> connection.getDriver().setTimeAndDate(connection, newTimeAndDate), IDeviceAndCableListener.STATE_HINT.STANDARD);
    }

    public Completable writePatientKey(String patientKey) {
        final IEMMobDeviceConnection connection = getActiveConnection();
        return connection.execAsyncCompletable(() -> connection.getDriver().writePatientKey(connection, patientKey), IDeviceAndCableListener.STATE_HINT.STANDARD);
    }

    public Completable writeLicenseKey(String licenseKey) {
        final IEMMobDeviceConnection connection = getActiveConnection();
        return connection.execAsyncCompletable(() -> connection.getDriver().writeLicense(connection, licenseKey), IDeviceAndCableListener.STATE_HINT.STANDARD);
    }

    public Completable resetLicense() {
        final IEMMobDeviceConnection connection = getActiveConnection();
        return connection.execAsyncCompletable(() -> connection.getDriver().resetLicense(connection), IDeviceAndCableListener.STATE_HINT.STANDARD);
    }

    public Completable clearDevice() {
        final IEMMobDeviceConnection connection = getActiveConnection();
        return connection.execAsyncCompletable(() -> connection.getDriver().clearDevice(connection), IDeviceAndCableListener.STATE_HINT.STANDARD);
    }

    /**
     * Writes the given bytes to the additional data field of the device.
     *
     * @param data the bytes to write
     * @return Completable, success or failure
     */
    public Completable writeAdditionalData(byte[] data) {
        final IEMMobDeviceConnection connection = getActiveConnection();
        // The lambda captures the array reference, so changes to the array before the job runs
        // reach the driver.
        return connection.execAsyncCompletable(() -> connection.getDriver().writeAdditionalData(connection, data), IDeviceAndCableListener.STATE_HINT.STANDARD);
    }

    public Single<Byte[]> readAdditionalData() {
        final IEMMobDeviceConnection connection = getActiveConnection();
        // ArrayUtils.toObject boxes each byte, turning the driver's byte[] into the Byte[] that
        // the Single emits.
        return connection.execAsyncSingle(() -> ArrayUtils.toObject(connection.getDriver().readAdditionalData(connection)), IDeviceAndCableListener.STATE_HINT.STANDARD);
    }

    public Completable writeProtocol(Protocol protocol) {
        final IEMMobDeviceConnection connection = getActiveConnection();
        return connection.execAsyncCompletable(() -> connection.getDriver().writeProtocol(connection, protocol), IDeviceAndCableListener.STATE_HINT.STANDARD);
    }

    @Override
    public <T extends DeviceJobConfiguration> Completable prepare(T configuration) throws NoDevicePresentException {
        // This is the one operation that checks for a missing connection; it throws
        // NoDevicePresentException before building the Completable.
        final IEMMobDeviceConnection connection = getActiveConnection();
        if (connection == null) {
            throw new NoDevicePresentException("No IEM ABPM device connected");
        }
        return connection.execAsyncCompletable(() -> {
            // The cast runs inside the callable, so a configuration of another type fails with
            // ClassCastException when the job executes, not when prepare is called. The protocol
            // is written before the patient key, which comes from getIdentifier.
            connection.getDriver().writeProtocol(connection, ((AbpmDeviceJobConfiguration) configuration).getProtocol());
            connection.getDriver().writePatientKey(connection, configuration.getIdentifier());
            // The constant true serves only as the callable's result for execAsyncCompletable.
            return true;
        }, IDeviceAndCableListener.STATE_HINT.STANDARD);
    }
}
