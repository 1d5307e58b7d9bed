package de.fenbetia.dc.commons.internal;

import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.api.AbstractDeviceInformation;
import de.fenbetia.dc.commons.tools.LoggerFactory;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

/**
 * Connection state observer is active and manual implementation runs as its own thread.
 *
 * @param <P> the device context specific port implementation.
 * @param <A> the device context specific adapter implementation.
 * @param <C> the device context specific connection implementation.
 */
public abstract class AbstractActivePortWatch<P extends IPhysicalPort,
        A extends IDeviceAdapter,
        C extends AbstractDeviceConnection<P, A, ? extends AbstractDeviceInformation>>
        implements IActivePortWatch<C> {

    protected final Logger LOGGER = LoggerFactory.getLogger(getClass());
    /**
     * Milliseconds between heartbeat iterations of run, used with TimeUnit.MILLISECONDS.
     */
    protected int heartBeatInterval = 1000;
    protected int connectTimeout = 8;
    protected C deviceConnection;
    protected boolean stopped;
    protected boolean connected;

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public C getDeviceConnection() {
        return deviceConnection;
    }

    /**
     * Device can be discovered. A heartbeat keeps the connection and can trigger reconnect in case the connection is
     * lost.
     */
    @Override
    public void run() {
        // While connected, each pass only checks the link. While disconnected, a connect is
        // attempted only if the connection is not busy, so it does not interfere with a running
        // job.
        while (!stopped) {
            LOGGER.trace("PortWatch for port {} started.", deviceConnection.getPort().getSystemPath());
            if (connected) {
                boolean connectionStable = touch();
                if (!connectionStable) {
                    connectionLost();
                }
            } else {
                if (!deviceConnection.busy()) {
                    touchAndConnect();
                }
            }
            try {
                TimeUnit.MILLISECONDS.sleep(heartBeatInterval);
            } catch (InterruptedException e) {
                // Restores the interrupt flag. The loop still ends only when stopped is set.
                Thread.currentThread().interrupt();
                LOGGER.debug(e.getMessage(), e);
            }
        }
        // connectionLost is not called here, so listeners are told only through stop() or a failed
        // touch.
        connected = false;
    }

    /**
     * Stops this implementation and signals noConnected state if connected.
     */
    @Override
    public void stop() {
        // Set before connectionLost so the run loop leaves at its next check instead of
        // reconnecting.
        stopped = true;
        if (connected) {
            connectionLost();
        }
    }

    protected abstract boolean touch();

    protected abstract boolean touchAndConnect();

    protected abstract void connectionLost();
}
