package de.fenbetia.dc.commons.api;

import de.fenbetia.dc.commons.api.exception.StopDeviceDetectionFailedException;
import de.fenbetia.dc.commons.internal.DeviceDetectionService;
import de.fenbetia.dc.commons.internal.IDeviceAdapter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * manages and controls dc contexts - in particular device adapters
 * provides access to the registered adapter for use
 * new adapters can be added
 */
public class DeviceCommunicationManager implements IDeviceAdapterRepository {

    /** logger */
    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    /** registered device adapters */
    private Map<String, IDeviceAdapter> adapters = new ConcurrentHashMap<>(new HashMap<>());

    /** device detection service */
    protected DeviceDetectionService deviceDetectionService = new DeviceDetectionService(this);

    /**
     * registers a new device adapter with the manager
     * warning: adapters with same keys overwrite each other
     * @param adapter adapter to register
     */
    public void register(IDeviceAdapter adapter) {
        // ConcurrentHashMap rejects null keys, so getKey() must not return null. A later adapter
        // with an equal key replaces the earlier one without notice.
        adapters.put(adapter.getKey(), adapter);
    }

    /**
     * starts device auto detection service
     */
    public void startDeviceAutoDetectionService() {
        // With no executor given, the service runs on the common ForkJoinPool. The returned future
        // is dropped, so nothing here sees the service finish or fail.
        CompletableFuture.runAsync(deviceDetectionService);
    }

    /**
     * stops device detection service
     * @throws StopDeviceDetectionFailedException if the service could not be stopped
     */
    public void stopDeviceAutoDetectionService() throws StopDeviceDetectionFailedException {
        // A false result from stop() is the only failure signal, and it is turned into a checked
        // exception.
        if (!deviceDetectionService.stop()) {
            throw new StopDeviceDetectionFailedException();
        }
    }

    /**
     * @return unmodifiable map of all registered device adapters
     */
    @Override
    public Map<String, IDeviceAdapter> getAdapters() {
        // This is a read-only view, not a copy, so adapters registered later show up in maps
        // already handed out.
        return Collections.unmodifiableMap(adapters);
    }
}
