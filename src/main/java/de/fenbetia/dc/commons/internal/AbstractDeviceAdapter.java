/*
 * Base for device adapters that keeps a registry of detected connections keyed by system port path
 * and relays port and connection events to one IDeviceAndCableListener. deviceDetected records a
 * connection and makes it the active one. deviceConnectionLost removes it and clears the active
 * reference only when that exact connection was lost. Connection approval goes to the injected
 * IConnectionApprovalHandler, and platform checks go to a PlatformSupport instance.
 */
package de.fenbetia.dc.commons.internal;

import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.api.AbstractDeviceInformation;
import de.fenbetia.dc.commons.api.IConnectionApprovalHandler;
import de.fenbetia.dc.commons.api.IDeviceAndCableListener;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contains processes a device communication must execute for initialization.
 *
 * @param <P> the device context specific port implementation.
 * @param <A> the device context specific adapter implementation.
 * @param <C> the device context specific connection implementation.
 */
public abstract class AbstractDeviceAdapter<P extends IPhysicalPort,
        A extends IDeviceAdapter,
        C extends AbstractDeviceConnection<P, A, ? extends AbstractDeviceInformation>>
        implements IDeviceAdapter<P, A, C> {

    protected Logger logger = LoggerFactory.getLogger(this.getClass());
    protected IDeviceAndCableListener deviceAndCableListener;
    protected IConnectionApprovalHandler connectionApprovalHandler;
    /**
     * Wrapped with synchronizedMap so single put and remove calls are atomic. Keys are the system
     * paths of the ports.
     */
    protected Map<String, C> connections = Collections.synchronizedMap(new HashMap<>());
    /**
     * The most recently detected connection: set by deviceDetected and reset to null when that
     * same connection is lost.
     */
    protected C connection;
    protected PlatformSupport platformSupport = new PlatformSupport();

    protected AbstractDeviceAdapter(final IDeviceAndCableListener deviceAndCableListener,
                                    final IConnectionApprovalHandler connectionApprovalHandler) {
        this.deviceAndCableListener = deviceAndCableListener;
        this.connectionApprovalHandler = connectionApprovalHandler;
    }

    @Override
    public Map<String, C> getConnections() {
        // A read-only view rather than a copy, so callers see later additions and removals.
        return Collections.unmodifiableMap(connections);
    }

    @Override
    public C getActiveConnection() {
        return connection;
    }

    @Override
    public void deviceDetected(C connection) {
        // A second detection on the same path replaces the earlier entry. The new connection
        // becomes active even if another one was active before.
        connections.put(connection.getPort().getSystemPath(), connection);
        this.connection = connection;
        deviceAndCableListener.deviceDetected(connection);
    }

    @Override
    public boolean platformSupported() {
        try {
            // assertPlatform signals an unsupported platform by throwing, which is logged and
            // turned into false.
            platformSupport.assertPlatform();
            return true;
        } catch (PlatformSupport.UnsupportedPlatformException e) {
            logger.error(e.getMessage(), e);
            return false;
        }
    }

    @Override
    public Collection<PlatformSupport.Platform> supportedPlatforms() {
        return platformSupport.supportedPlatforms().values();
    }

    public void registerListener(C connection) {
        // Forwards state, error and data events of this connection to the shared listener through
        // new lambdas on each call.
        connection.addConnectionStateListener((connection1, hint) -> deviceAndCableListener.connectionStateChanged(
                connection1,
                hint));
        connection.addErrorListener((event, connection1) -> deviceAndCableListener.error(event, connection1));
        connection.addDataListener((event, connection1) -> deviceAndCableListener.data(event, connection1));
    }

    public void connectionChanged(C connection, IDeviceAndCableListener.STATE_HINT hint) {
        deviceAndCableListener.connectionStateChanged(connection, hint);

    }

    @Override
    public void cableStateChanged(String portId, boolean present) {
        deviceAndCableListener.cableStateChanged(portId, present);
    }

    @Override
    public void deviceConnectionLost(String portId) {
        // remove returns null for an unknown port id, and that null is still passed to the
        // listener. The active connection is compared by identity, so it is cleared only when the
        // removed entry is that object.
        C removed = connections.remove(portId);
        deviceAndCableListener.deviceConnectionLost(removed);
        if (removed == connection) {
            connection = null;
        }
    }

    @Override
    public void message(String message, Object... args) {
        deviceAndCableListener.message(message, args);
    }

    @Override
    public boolean approve(IConnectionApprovalHandler.ConnectionDescriptor connectionDescriptor) {
        // Delegates to the handler given to the constructor. DefaultConnectionApprovalHandler
        // approves every descriptor.
        return connectionApprovalHandler.approve(connectionDescriptor);
    }
}
