package de.fenbetia.dc.commons.internal;

import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.api.AbstractDeviceInformation;
import de.fenbetia.dc.commons.api.IConnectionApprovalHandler;
import de.fenbetia.dc.commons.api.domain.DeviceJobConfiguration;
import de.fenbetia.dc.commons.api.exception.NoDevicePresentException;

import io.reactivex.rxjava3.core.Completable;

import java.util.Collection;
import java.util.Map;

/**
 * The device adapter is responsible for maintaining a collection of all detected devices.
 * Furthermore, it connects to the desired device if requested.
 *
 * @param <P> the device context specific port implementation.
 * @param <A> the device context specific adapter implementation.
 * @param <C> the device context specific connection implementation.
 */
public interface IDeviceAdapter<P extends IPhysicalPort,
        A extends IDeviceAdapter,
        C extends AbstractDeviceConnection<P, A, ? extends AbstractDeviceInformation>> {

    /**
     * Throws when the platform is unsupported. platformSupported performs the same check but
     * returns a flag instead.
     */
    void init() throws PlatformSupport.UnsupportedPlatformException;

    Collection<PlatformSupport.Platform> supportedPlatforms();

    String getKey();

    void deviceDetected(C connection);

    IPortDiscovery<P> portDiscovery();

    /**
     * portId is the port's system path, the same key used for connections and port watches.
     */
    void cableStateChanged(String portId, boolean present);

    boolean approve(IConnectionApprovalHandler.ConnectionDescriptor descriptor);

    /**
     * DeviceDetectionService calls this only after approve returned true, and then runs the watch
     * as an async task.
     */
    IActivePortWatch<C> newPortWatch(P port);

    /**
     * Removes the connection stored under portId and notifies the listener, even when no entry
     * exists.
     */
    void deviceConnectionLost(String portId);

    void message(String message, Object... args);

    Map<String, C> getConnections();

    C getActiveConnection();

    boolean platformSupported();

    /**
     * After establishing the connection with the device, some actions are expected to do certain steps e.g. reading or
     * writing new data to the device.
     *
     * @param jobConfiguration the used configuration values.
     */
    <T extends DeviceJobConfiguration> Completable prepare(T jobConfiguration) throws NoDevicePresentException;

}
