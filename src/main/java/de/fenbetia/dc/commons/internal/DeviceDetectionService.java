/*
 * Polls every registered device adapter for ports once per second and starts one IActivePortWatch
 * per approved port, keyed by its system port path. run calls discover under a ReentrantLock taken
 * with tryLock, so a round is skipped rather than blocked while the lock is held; discover is also
 * synchronized. Each discover call collects the paths seen that round, then stops and drops any
 * watch whose path was not seen. stop sets the loop flag, stops every watch, then waits up to
 * three seconds for run to clear the running flag.
 */
package de.fenbetia.dc.commons.internal;

import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.api.IConnectionApprovalHandler;
import de.fenbetia.dc.commons.api.IDeviceAdapterRepository;
import de.fenbetia.dc.commons.tools.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang3.stream.Streams;
import org.slf4j.Logger;

/**
 * Discovers all valid devices automatically and attaches a watch on their connection.
 */
public class DeviceDetectionService implements Runnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceDetectionService.class);
    /**
     * Sleep between discovery rounds in run, and also the polling step while stop waits for run to
     * end.
     */
    private static final int NEW_DEVICE_SCAN_INTERVAL = 1000;
    /**
     * Seconds stop waits for the loop to finish before it returns false.
     */
    public static final int SHUT_DOWN_TIMEOUT = 3;
    private final Lock discoveryLock = new ReentrantLock();

    public Map<String, IActivePortWatch> getPortWatches() {
        return portWatches;
    }

    private boolean stopped = false;
    private boolean running = false;

    /**
     * Keyed by system port path. getPortWatches returns this map itself, so callers see and can
     * change the live entries.
     */
    private Map<String, IActivePortWatch> portWatches = new HashMap<>();
    private IDeviceAdapterRepository communicationRepository;

    public DeviceDetectionService(IDeviceAdapterRepository communicationRepository) {
        this.communicationRepository = communicationRepository;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean stop() {
        stopped = true;
        // Each watch is stopped first. For AbstractActivePortWatch, stopping also reports
        // connection loss when the watch was connected.
        portWatches.values().stream().forEach(IActivePortWatch::stop);
        try {
            // Checks running once per second on a pool thread, and get bounds the wait at
            // SHUT_DOWN_TIMEOUT seconds. Example: if run is mid-sleep of 1000 ms and its next
            // check of stopped comes within 3 s, stop returns true; otherwise the TimeoutException
            // yields false.
            CompletableFuture.runAsync(() -> {
                while (running) {
                    try {
                        Thread.sleep(DeviceDetectionService.NEW_DEVICE_SCAN_INTERVAL); // non rx sleep
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }).get(DeviceDetectionService.SHUT_DOWN_TIMEOUT, TimeUnit.SECONDS);
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            log(e);
            return false;
        } catch (ExecutionException | TimeoutException e) {
            log(e);
            return false;
        }
    }

    /**
     * Log and ignore exception.
     *
     * @param e exception to log.
     */
    private void log(Exception e) {
        LOGGER.trace(e.getMessage(), e);
        LOGGER.info("Shutdown of DeviceDetectionService failed: {}", e.getMessage());
    }

    private void scan(IDeviceAdapter facade,
                      IPhysicalPort port,
                      Set<String> portKeys,
                      List<AbstractDeviceConnection> connections) {
        port.log(LOGGER);
        // The path is recorded before the watched check, so already watched ports count as seen
        // and keep their watch in discover's cleanup.
        portKeys.add(port.getSystemPortPath());
        if (portWatches.containsKey(port.getSystemPortPath())) {
            LOGGER.trace("Port {} already under watch.", port.getSystemPortPath());
        } else {
            // Only unwatched ports reach the approval handler, so approval is asked once per port
            // for as long as its watch is kept.
            if (facade.approve(new IConnectionApprovalHandler.ConnectionDescriptor(
                    port.getPortDescription(),
                    port.getSystemPortPath(),
                    port))) {
                LOGGER.debug("Connection to {} approved.", port.getSystemPortPath());
                IActivePortWatch portWatch = facade.newPortWatch(port);
                LOGGER.debug("Port watch for port {} created.", port.getSystemPortPath());
                connections.add(portWatch.getDeviceConnection());
                // Registered before the watch starts, so the next round finds the port as watched
                // even if the watch thread has not begun.
                portWatches.put(port.getSystemPortPath(), portWatch);
                // Reports the new port's cable state with present set to false before its watch
                // starts.
                facade.cableStateChanged(port.getSystemPortPath(), false);
                // Without an executor argument this runs on the default async pool, where the
                // watch loops until stopped.
                CompletableFuture.runAsync(portWatch);
                LOGGER.debug("Port watch for port {} started.", port.getSystemPortPath());
            } else {
                LOGGER.debug("Port {} {} does not match requirements.", port.getPortDescription(),
                        port.getSystemPortPath());
            }
        }
    }

    /**
     * Returns only the connections of watches created in this call, not those already watched. An
     * empty list means no new approved port.
     */
    public synchronized List<AbstractDeviceConnection> discover() {
        List<AbstractDeviceConnection> connections = new ArrayList<>();
        Set<String> portKeys = new HashSet<>();
        // Each adapter is scanned inside its own try block, so a throwing adapter is logged and
        // the remaining adapters are still scanned.
        Streams.of(communicationRepository.getAdapters().values().iterator()).forEach(adapter -> {
            try {
                LOGGER.debug("Scanning for {} devices.", adapter.getKey());
                IPortDiscovery<IPhysicalPort> discovery = adapter.portDiscovery();
                IPortDiscovery.DiscoveryResult<IPhysicalPort> discoveryResult = discovery.discover();
                // Ports the discovery reports as removed are passed to cableStateChanged with
                // true.
                discoveryResult.getRemovedPorts().stream().forEach(removedPort -> adapter.cableStateChanged(removedPort,
                        true));
                discoveryResult.getPorts().stream().forEach(port -> this.scan(adapter, port, portKeys, connections));
            } catch (Throwable t) {
                LOGGER.error(t.getMessage(), t);
            }
        });
        // The keys are copied first because entries are removed from portWatches inside the loop.
        List<String> watches = new ArrayList<>(portWatches.keySet());
        watches.stream().forEach(watchedPort -> {
            // A watched path missing from every adapter's current ports is dropped. If an adapter
            // threw before scanning, its paths are absent from portKeys, so its watches are
            // stopped as well.
            if (!portKeys.contains(watchedPort)) {
                LOGGER.debug("Removing watch on port {} and stop threat.", watchedPort);
                IActivePortWatch watch = portWatches.remove(watchedPort);
                watch.stop();
                LOGGER.debug("Removing watch on port {} and stop threat done.", watchedPort);
            }
        });
        return connections;
    }

    /**
     * Periodically scans for devices until stopped.
     */
    @Override
    public void run() {
        // Set on entry and cleared on exit; stop polls this flag to learn that the loop has ended.
        running = true;
        while (!stopped) {
            // tryLock returns immediately. When the lock is held elsewhere, this round skips
            // discovery but still sleeps.
            boolean granted = discoveryLock.tryLock();
            try {
                LOGGER.trace("Searching for IEM devices");
                tryDiscovery(granted);
                TimeUnit.MILLISECONDS.sleep(NEW_DEVICE_SCAN_INTERVAL);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                LOGGER.debug(e.getMessage(), e);
            } catch (Exception e) {
                // Any other exception is logged and the loop continues, so one failed round does
                // not end detection.
                LOGGER.error(e.getMessage(), e);
            }
        }
        running = false;
    }

    private void tryDiscovery(boolean granted) {
        // Unlocks only when the lock was granted, because unlocking a ReentrantLock the thread
        // does not hold throws IllegalMonitorStateException.
        if (granted) { //else try again in next loop.
            try {
                discover();
            } finally {
                discoveryLock.unlock();
            }
        }
    }
}
