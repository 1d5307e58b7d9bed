/*
 * Watches one serial port for a device by overriding the touch, touchAndConnect, connectionLost
 * and stop hooks of AbstractActivePortWatch. touchAndConnect first runs a silent sync under a
 * connection lock in execSync; once synced and not yet connected it calls connect, which runs
 * sync, beep and common-info reading as an async job, waits up to connectTimeout seconds, picks
 * the device's real profile and driver, and reports the device to the adapter. touch only checks
 * that an established device still answers a silent sync. The synced and connected flags and the
 * current deviceConnection are shared across these hooks, and connectionLost clears both flags and
 * swaps in a new connection on the same physical port.
 */
package de.fenbetia.dc.bp.internal;

import de.fenbetia.dc.bp.IEMBPV1Adapter;
import de.fenbetia.dc.bp.domain.AbpmDeviceInformation;
import de.fenbetia.dc.bp.internal.builder.DriverBuilder;
import de.fenbetia.dc.bp.internal.driver.BaudRateSupport;
import de.fenbetia.dc.commons.api.AbstractDeviceInformation;
import de.fenbetia.dc.commons.api.IDeviceAndCableListener;
import de.fenbetia.dc.commons.api.driver.IDiscoveryDriver;
import de.fenbetia.dc.commons.api.exception.CommunicationException;
import de.fenbetia.dc.commons.internal.AbstractActivePortWatch;
import de.fenbetia.dc.commons.internal.ISerialPort;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.time.StopWatch;

public class ActivePortWatch extends AbstractActivePortWatch<ISerialPort, IEMBPV1Adapter, IEMMobDeviceConnection> {

    private DeviceConnectionFactory deviceConnectionFactory;
    /**
     * One shared provider from getInstance, initialized when the watch is constructed.
     */
    private DeviceProfileProvider deviceProfileProvider = DeviceProfileProvider.getInstance().init();
    private IDiscoveryDriver discoveryDriver = new DriverBuilder().build();
    private IEMBPV1Adapter adapter;
    private boolean synced;

    /**
     * Creates the first connection and registers it with the adapter; connectionLost repeats both
     * steps for each replacement connection.
     */
    public ActivePortWatch(ISerialPort port, DeviceConnectionFactory deviceConnectionFactory, IEMBPV1Adapter adapter) {
        this.adapter = adapter;
        this.deviceConnectionFactory = deviceConnectionFactory;
        this.deviceConnection = deviceConnectionFactory.create(port, adapter);
        adapter.registerListener(deviceConnection);
    }

    /**
     * Runs inside the async job; the device is synced before the beep and before common
     * information is read. It returns true whenever it completes, so failures reach connect as
     * exceptions through the response future.
     */
    private boolean connectAction(AbstractDeviceInformation deviceInformation) {
        discoveryDriver.sync(this.deviceConnection);
        LOGGER.info("Device found.");
        this.adapter.message("dc.device.synced");
        discoveryDriver.beep(this.deviceConnection);
        discoveryDriver.readCommonInfo(this.deviceConnection);
        LOGGER.info("Device {} {} connected.", deviceInformation.getSerialNumber(), deviceInformation.getFirmwareVersion());
        return true;
    }

    /**
     * Has to run after connectAction has filled in the device information, because the provider
     * chooses the profile from it. For an unsupported device it messages the adapter, beeps twice
     * and returns false without setting a driver.
     */
    private boolean mapProfileAndDriver(AbpmDeviceInformation deviceInformation) {
        try {
            deviceInformation.setProfile(deviceProfileProvider.get(deviceInformation));
            deviceConnection.setDriver(deviceInformation.getProfile().getDeviceDriver());
            return true;
        } catch (DeviceProfileProvider.UnsupportedDeviceException e) {
            LOGGER.warn("Unsupported device detected: firmware: {} serialnumber: {}", deviceInformation.getFirmwareVersion(), deviceInformation.getSerialNumber());
            LOGGER.trace(e.getMessage(), e);
            this.adapter.message("dc.unsupported.device.detected", deviceInformation.getSerialNumber(), deviceInformation.getFirmwareVersion());
            //beep 2 times to signal that device is unsupported
            this.discoveryDriver.beep(deviceConnection);
            this.discoveryDriver.beep(deviceConnection);
            return false;
        }
    }

    private boolean connect() {
        try {
            StopWatch stopWatch = new StopWatch();
            stopWatch.start();

            AbpmDeviceInformation deviceInformation = deviceConnection.getDeviceInformation();
            // The basic profile is in place during the async exchange; mapProfileAndDriver
            // replaces it with the device-specific one afterwards.
            deviceInformation.setProfile(deviceProfileProvider.getBasic());
            deviceConnection.setDeviceInformation(deviceInformation);
            // Blocks until the async job's response completes or connectTimeout seconds pass; a
            // timeout or failure throws into the catch below, so connect returns false.
            deviceConnection.execAsync(() -> connectAction(deviceInformation), IDeviceAndCableListener.STATE_HINT.DEVICE_DISCOVERED).getResponse().get(this.connectTimeout, TimeUnit.SECONDS);

            //set device driver from device profile that is now filled
            if (!mapProfileAndDriver(deviceInformation))
                return false;

            stopWatch.stop();
            LOGGER.debug("Connected device {} on port {} in {} ms.", deviceConnection.getDeviceInformation().getSerialNumber(), deviceConnection.getPort().getPhysicalPort().getSystemPortPath(), stopWatch.getTime(TimeUnit.MILLISECONDS));

            this.adapter.deviceDetected(deviceConnection);
            return true;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            return false;
        } finally {
            // Runs on every exit path, success, unsupported device or exception, so the adapter
            // always gets a STANDARD state hint after a connect attempt.
            this.adapter.connectionChanged(deviceConnection, IDeviceAndCableListener.STATE_HINT.STANDARD);
        }
    }


    @Override
    public void stop() {
        super.stop();
        // Clearing synced means the next touchAndConnect falls back to false if it cannot get the
        // lock, instead of reusing an old sync result.
        synced = false;
    }

    /**
     * Reset connection and event handling
     */
    @Override
    protected void connectionLost() {
        LOGGER.info("{}: Connection to device {} lost.", deviceConnection.getPort().getPhysicalPort().getPortDescription(), deviceConnection.getDeviceInformation().getSerialNumber());
        // The error is published on the old connection before it is replaced, so its listeners
        // learn of the loss.
        deviceConnection.publishException(new CommunicationException(CommunicationException.ERROR.CONNECTION_LOST, "Connection to device on port " + deviceConnection.getPort().getSystemPath() + " lost."), null);
        synced = false;
        connected = false;
        this.adapter.deviceConnectionLost(deviceConnection.getPort().getPhysicalPort().getSystemPortPath());
        LOGGER.debug("Resetting device connection on port {}", deviceConnection.getPort().getPhysicalPort().getPortDescription());
        // The factory adds the new connection's reader as data listener on this port, so the old
        // listener is removed first.
        deviceConnection.getPort().getPhysicalPort().removeDataListener();
        deviceConnection = deviceConnectionFactory.create(deviceConnection.getPort().getPhysicalPort(), adapter);
        adapter.registerListener(deviceConnection);
    }

    @Override
    protected boolean touch() {
        try {
            LOGGER.debug("{}: Try to sync", deviceConnection.getPort().getSystemPath());
            // A busy connection counts as alive without sending anything, so a running operation
            // is not interrupted by the check.
            if (this.deviceConnection.busy()) {
                LOGGER.debug("Connection busy. Aborting check.");
                return true;
            }
            return execTouch();
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            LOGGER.trace(e.getMessage(), e);
            return false;
        }

    }

    private boolean execTouch() {
        LOGGER.debug("Touch connection.");
        try {
            // DEVICE_BUSY still counts as reachable; any other CommunicationException means not
            // reachable, and other exceptions fall through to touch's catch, which returns false.
            return deviceConnection.exec(() -> discoveryDriver.syncSilent(deviceConnection), IDeviceAndCableListener.STATE_HINT.SILENT);
        } catch (CommunicationException e) {
            if (e.getCode() == CommunicationException.ERROR.DEVICE_BUSY) {
                return true;
            } else {
                LOGGER.debug(e.getMessage(), e);
                return false;
            }
        }
    }

    /**
     * Try if device is reachable and try to connect to it
     */
    @Override
    protected boolean touchAndConnect() {
        try {
            //touch connection
            LOGGER.debug("{}: Try to sync", deviceConnection.getPort().getSystemPath());
            if (this.deviceConnection.busy()) {
                LOGGER.debug("Connection busy. Aborting check.");
                return true;
            }
            // The current synced value is the fallback: if the lock is not granted or the port
            // does not open, the previous state is returned unchanged.
            synced = execSync(synced);
            LOGGER.debug("Sync succeeded {}", synced);
            // connect runs at most once per connection: after success connected stays true until
            // connectionLost or an exception clears it.
            if (synced && !connected) {
                connected = connect();
            }
        } catch (Exception e) {
            LOGGER.debug("No device connection on port {} available", deviceConnection.getPort().getPhysicalPort().getSystemPortPath());
            LOGGER.trace(e.getMessage(), e);
            connected = false;
            synced = false;
        }
        return connected;
    }

    private boolean execSync(Boolean syncState) {
        boolean gotLock = false;

        // A random suffix makes the owner ID unique per call, so unlock releases only the lock
        // this call took.
        String ownerID = this.getClass().getSimpleName()+"_" + UUID.randomUUID();
        try {
            gotLock = deviceConnection.requestLock(ownerID, 0);
            if (gotLock && deviceConnection.open(IDeviceAndCableListener.STATE_HINT.SILENT)) {
                LOGGER.debug("Sync silent without connection started");
                syncState = discoveryDriver.syncSilent(deviceConnection);
                LOGGER.debug("Sync silent without connection finished");
            }
        } catch (CommunicationException e) {
            LOGGER.debug(e.getMessage(), e);
            // On a communication failure the sync result comes from BaudRateSupport's toggle on
            // this connection and driver instead.
            syncState = BaudRateSupport.get().toggle(deviceConnection, discoveryDriver);
        } finally {
            LOGGER.debug("Sync silent without connection closing");
            // Close and unlock run only if this call obtained the lock; a failing close is logged
            // so that unlock still runs.
            if (gotLock) {
                try {
                    deviceConnection.close();
                } catch (Exception e) {
                    LOGGER.debug(e.getMessage(), e);
                }
                LOGGER.debug("Sync silent without connection unlocking");
                deviceConnection.unlock(ownerID);
                LOGGER.debug("Sync silent without connection unlocked");
            }
        }

        return syncState;
    }



}
