/*
 * Connects a device adapter to a serial port and opens the port lazily at a chosen speed.
 * setTargetConnectionSpeed only records the wanted speed. The next open on a closed port copies
 * that speed into connectionSpeed and initialises the port with its baud rate, while an already
 * open port keeps its current speed. The reader and timing provider are held for callers that run
 * commands on the port, and every finished execution records activity through trackActivity.
 */
package de.fenbetia.dc.commons.internal;

import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.api.AbstractDeviceInformation;
import de.fenbetia.dc.commons.api.DeviceProfile;
import de.fenbetia.dc.commons.api.DeviceType;
import de.fenbetia.dc.commons.api.IDeviceAndCableListener;
import de.fenbetia.dc.commons.api.ITimingProvider;
import de.fenbetia.dc.commons.api.driver.v1.IStandardDriver;

/**
 * A device connection over a serial port: opens the port with the target baud rate on demand.
 */
public class SerialDeviceConnection<A extends IDeviceAdapter, I extends AbstractDeviceInformation> extends AbstractDeviceConnection<ISerialPort, A, I> {

    private final ISerialPortReader reader;
    private final ITimingProvider timingProvider;
    /**
     * Speed the port was last opened with; it differs from targetConnectionSpeed between a
     * setTargetConnectionSpeed call and the next open of a closed port.
     */
    private DeviceType.INTERFACE_SPEED connectionSpeed;
    private DeviceType.INTERFACE_SPEED targetConnectionSpeed;

    @SuppressWarnings("unchecked")
    public SerialDeviceConnection(DeviceType.INTERFACE_TYPE connectionType, DeviceType.INTERFACE_SPEED connectionSpeed, Port<ISerialPort> port, ISerialPortReader reader, ITimingProvider timingProvider, IDeviceAdapter adapter) {
        super(connectionType, port, (A) adapter);
        this.reader = reader;
        this.timingProvider = timingProvider;
        this.connectionSpeed = connectionSpeed;
        // Both speeds start equal, so the first open uses the speed passed here.
        this.targetConnectionSpeed = connectionSpeed;
    }

    @Override
    @SuppressWarnings("unchecked")
    public I createDeviceInformation() {
        // The device information is an anonymous holder whose only state is the profile, cast
        // unchecked to I.
        return (I) new AbstractDeviceInformation<DeviceProfile>() {
            private DeviceProfile profile;

            @Override
            public DeviceProfile getProfile() {
                return profile;
            }

            @Override
            public void setProfile(DeviceProfile profile) {
                this.profile = profile;
            }
        };
    }

    /**
     * Opens the port with the target connection speed if it is closed.
     */
    @Override
    public boolean open(IDeviceAndCableListener.STATE_HINT hint) {
        ISerialPort serialPort = port.getPhysicalPort();
        if (serialPort.isOpen()) {
            return true;
        }
        // connectionSpeed is updated before init, so it shows the target speed even when openPort
        // then fails and returns false.
        connectionSpeed = targetConnectionSpeed;
        return serialPort.init(targetConnectionSpeed.getBaudRate()).openPort();
    }

    @Override
    protected void finalizeExecution() {
        trackActivity();
    }

    public void close() {
        port.getPhysicalPort().closePort();
    }

    public ISerialPortReader getReader() {
        return reader;
    }

    public ITimingProvider getTimingProvider() {
        return timingProvider;
    }

    public DeviceType.INTERFACE_SPEED getConnectionSpeed() {
        return connectionSpeed;
    }

    public DeviceType.INTERFACE_SPEED getTargetConnectionSpeed() {
        return targetConnectionSpeed;
    }

    public void setTargetConnectionSpeed(DeviceType.INTERFACE_SPEED targetConnectionSpeed) {
        this.targetConnectionSpeed = targetConnectionSpeed;
    }

    /**
     * @return the driver commanding the device; a bare serial connection has none
     */
    public IStandardDriver getDriver() {
        return null;
    }
}
