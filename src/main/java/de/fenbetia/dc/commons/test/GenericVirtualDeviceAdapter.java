/*
 * Backs every device connection with one SerialConnectionSimulator instead of real hardware. The
 * constructor creates the simulator and binds it to this adapter. Port discovery is answered by
 * that same simulator, and each port watch wraps it, so discovery and connections see one shared
 * simulated port. A watch's getDeviceConnection builds a USB connection at 9600 baud from the
 * simulator's port, its current reader and this adapter. init registers four OS and architecture
 * pairs with the inherited platformSupport, and the adapter identifies itself with the key
 * "generic".
 */
package de.fenbetia.dc.commons.test;

import de.fenbetia.dc.commons.api.AbstractDeviceInformation;
import de.fenbetia.dc.commons.api.DeviceType;
import de.fenbetia.dc.commons.api.IConnectionApprovalHandler;
import de.fenbetia.dc.commons.api.IDeviceAndCableListener;
import de.fenbetia.dc.commons.api.domain.DeviceJobConfiguration;
import de.fenbetia.dc.commons.api.exception.NoDevicePresentException;
import de.fenbetia.dc.commons.internal.AbstractDeviceAdapter;
import de.fenbetia.dc.commons.internal.IActivePortWatch;
import de.fenbetia.dc.commons.internal.IDeviceAdapter;
import de.fenbetia.dc.commons.internal.IPortDiscovery;
import de.fenbetia.dc.commons.internal.ISerialPort;
import de.fenbetia.dc.commons.internal.PlatformSupport;
import de.fenbetia.dc.commons.internal.SerialDeviceConnection;

import io.reactivex.rxjava3.core.Completable;

public class GenericVirtualDeviceAdapter extends AbstractDeviceAdapter<ISerialPort, GenericVirtualDeviceAdapter, SerialDeviceConnection<GenericVirtualDeviceAdapter, AbstractDeviceInformation>> implements
        IDeviceAdapter<ISerialPort, GenericVirtualDeviceAdapter, SerialDeviceConnection<GenericVirtualDeviceAdapter, AbstractDeviceInformation>> {


    /**
     * Created once per adapter; discovery and every port watch share it, so mock setup on it
     * applies to all of them.
     */
    private SerialConnectionSimulator simulator;
    /**
     * Holds only the most recent watch, since each newPortWatch call replaces it.
     */
    public IActivePortWatch<SerialDeviceConnection<GenericVirtualDeviceAdapter, AbstractDeviceInformation>> activePortWatch;

    public GenericVirtualDeviceAdapter(IDeviceAndCableListener deviceAndCableListener,
            IConnectionApprovalHandler connectionApprovalHandler) {
        super(deviceAndCableListener, connectionApprovalHandler);
        simulator = new SerialConnectionSimulator(this);
    }

    @Override
    public IActivePortWatch<SerialDeviceConnection<GenericVirtualDeviceAdapter, AbstractDeviceInformation>> newPortWatch(ISerialPort port) {
        // The port argument is not used: every watch talks to the single simulator, whichever port
        // discovery reported.
        activePortWatch = new TestActivePortWatch(simulator);
        return activePortWatch;
    }

    @Override
    public <T extends DeviceJobConfiguration> Completable prepare(T configuration) throws NoDevicePresentException {
        return null;
    }

    @Override
    public void init() {
        // Registers Linux and Windows on AMD x86, and Mac on both x86 and AArch64.
        platformSupport.addPlatformSupport(PlatformSupport.OS.LINUX, PlatformSupport.ARCH.AMDx86);
        platformSupport.addPlatformSupport(PlatformSupport.OS.WINDOWS, PlatformSupport.ARCH.AMDx86);
        platformSupport.addPlatformSupport(PlatformSupport.OS.MAC, PlatformSupport.ARCH.MACx86);
        platformSupport.addPlatformSupport(PlatformSupport.OS.MAC, PlatformSupport.ARCH.AARCH64);
    }

    @Override
    public String getKey() {
        return "generic";
    }

    @Override
    public IPortDiscovery<ISerialPort> portDiscovery() {
        return simulator;
    }

    /**
     * Port watch whose only working part is building a connection; stop and run do nothing, and it
     * always reports itself as not connected.
     */
    public static class TestActivePortWatch implements IActivePortWatch<SerialDeviceConnection<GenericVirtualDeviceAdapter, AbstractDeviceInformation>> {

        private SerialConnectionSimulator simulator;
        SerialDeviceConnection<GenericVirtualDeviceAdapter, AbstractDeviceInformation> connection;

        public TestActivePortWatch(SerialConnectionSimulator simulator) {
            this.simulator = simulator;
        }

        @Override
        public void stop() {

        }

        @Override
        public SerialDeviceConnection getDeviceConnection() {
            // Builds a new connection on every call. It takes whatever reader the simulator holds
            // at that moment, which is null until addDataListener has been called on it.
            connection = new SerialDeviceConnection<>(DeviceType.INTERFACE_TYPE.USB, DeviceType.INTERFACE_SPEED.BAUD_9600, simulator.getPort(), simulator.getReader(), null, simulator.getAdapter());
            return connection;
        }

        @Override
        public boolean isConnected() {
            return false;
        }

        @Override
        public void run() {

        }
    }

}
