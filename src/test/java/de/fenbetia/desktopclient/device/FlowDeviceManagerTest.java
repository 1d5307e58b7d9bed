/*
 * Tests that the flow device manager detects a device over a simulated serial port and builds it
 * from recorded answers. start() registers the device reducer on a fresh store, builds the manager
 * and wraps it in a SimulatedAdapter. It then writes one JSON answer per connect step into the
 * temp folder, loads those into the simulator, registers the adapter and starts auto-detection.
 * The two detection tests then poll the device state on an RxJava interval. The other two tests
 * need no manager: one checks that a connection is released after a failing readout, the other
 * that both return-code tables load.
 */
package de.fenbetia.desktopclient.device;

import de.fenbetia.dc.bp.IEMBPV1Adapter;
import de.fenbetia.dc.bp.internal.DeviceProfileProvider;
import de.fenbetia.dc.bp.internal.IEMMobDeviceConnection;
import de.fenbetia.dc.bp.internal.builder.DriverBuilder;
import de.fenbetia.dc.bp.internal.builder.tools.ChecksumTool;
import de.fenbetia.dc.bp.internal.builder.tools.ReturnCodeFactory;
import de.fenbetia.dc.bp.internal.driver.Capability;
import de.fenbetia.dc.bp.internal.flow.CommunicationJobFactory;
import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.api.DeviceType;
import de.fenbetia.dc.commons.api.IDeviceAndCableListener;
import de.fenbetia.dc.commons.api.driver.IDiscoveryDriver;
import de.fenbetia.dc.commons.api.exception.CommunicationException;
import de.fenbetia.dc.commons.internal.DefaultConnectionApprovalHandler;
import de.fenbetia.dc.commons.internal.IPortDiscovery;
import de.fenbetia.dc.commons.internal.ISerialPort;
import de.fenbetia.dc.commons.internal.domain.RecordedCommand;
import de.fenbetia.dc.commons.test.SerialConnectionSimulator;
import de.fenbetia.dc.commons.tools.HexTools;
import de.fenbetia.desktopclient.cable.effects.RxConnectionApprovalHandler;
import de.fenbetia.desktopclient.device.reducers.DeviceActionReducer;
import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.desktopclient.model.device.DeviceMapperImpl;
import de.fenbetia.desktopclient.model.recording.event.RecordingEventMapperImpl;
import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.rx.store.Store;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import io.reactivex.rxjava3.core.Observable;
import tools.jackson.databind.ObjectMapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FlowDeviceManagerTest {

    /** The real adapter behind its platform check, discovering the simulator instead of jSerialComm's ports. */
    static class SimulatedAdapter extends IEMBPV1Adapter {
        /**
         * One simulator per adapter serves both as the adapter's port discovery and as the port
         * the recording connection writes to, so recorded frames and replayed frames go through
         * the same object.
         */
        final SerialConnectionSimulator simulator = new SerialConnectionSimulator(this);

        SimulatedAdapter(IDeviceAndCableListener listener) {
            super(listener, new DefaultConnectionApprovalHandler());
        }

        @Override
        public IPortDiscovery<ISerialPort> portDiscovery() {
            return simulator;
        }

        /**
         * Empty, so whatever the base class's init does is skipped for the simulated adapter.
         */
        @Override
        public void init() {
        }
    }

    /**
     * A fresh folder per test; record() fills it with one JSON file per operation before the
     * simulator reads it.
     */
    @TempDir
    Path recording;

    private final Store store = new Store();
    private final DeviceState deviceState = new DeviceState(store);
    private FlowDeviceManager manager;

    /**
     * manager stays null in the tests that never call start(), so only started managers are
     * stopped.
     */
    @AfterEach
    void stop() {
        if (manager != null) {
            manager.stop();
        }
    }

    private SimulatedAdapter start(String firmware) throws Exception {
        // The reducer is not kept; only the registration its constructor makes matters, and it
        // must exist before the manager dispatches device actions, or deviceState never fills.
        new DeviceActionReducer(store, deviceState);
        manager = new FlowDeviceManager(store, new RxConnectionApprovalHandler(store), new RecordingEventMapperImpl(),
                new DeviceMapperImpl(), new ApplicationPropertiesProvider(store));
        // The manager is the adapter's listener, so detection results flow from the adapter into
        // the manager and on to the store.
        SimulatedAdapter adapter = new SimulatedAdapter(manager);
        // Recording must come before updateOperationsFrom, which reads the folder's files;
        // reversed, the simulator would have nothing to answer with.
        record(adapter, firmware);
        adapter.simulator.updateOperationsFrom(recording);
        manager.register(adapter);
        manager.startDeviceAutoDetectionService();
        return adapter;
    }

    /** Records the device's answers to the connect sequence, the frames built by the driver's own commands. */
    private void record(SimulatedAdapter adapter, String firmware) throws Exception {
        IDiscoveryDriver driver = new DriverBuilder().build();
        // A throwaway connection on the simulator's port, used only so the driver can build the
        // exact command frames for each capability.
        IEMMobDeviceConnection connection = new IEMMobDeviceConnection(DeviceType.INTERFACE_TYPE.USB, DeviceType.INTERFACE_SPEED.BAUD_9600,
                new AbstractDeviceConnection.Port<>(adapter.simulator, "/dev/cu.usbserial-MOCK"), null, null, adapter);
        // The connection gets a profile before any command is built from it.
        connection.getDeviceInformation().setProfile(DeviceProfileProvider.getInstance().getBasic());

        // A 26-byte answer with the 12 ASCII serial characters at indexes 3 to 14 and a CRC4 at
        // index 15.
        byte[] serial = new byte[26];
        serial[2] = 24;
        System.arraycopy("AB1234567890".getBytes(StandardCharsets.US_ASCII), 0, serial, 3, 12);
        serial[15] = ChecksumTool.calculateCRC4(serial, 3, 15);
        // The firmware text starts at index 4, so it may be at most 22 characters long before
        // arraycopy runs past the 26-byte array. "200212 test firmware" has 20 characters and
        // fills indexes 4 to 23, just before the checksum byte at 24.
        byte[] fw = new byte[26];
        fw[2] = 61;
        System.arraycopy(firmware.getBytes(StandardCharsets.US_ASCII), 0, fw, 4, firmware.length());
        // The checksum at index 24 is computed last, after every other byte of both answers is
        // set; writing any byte afterwards would leave it stale.
        for (byte[] response : List.of(serial, fw)) {
            response[24] = ChecksumTool.calculateDefaultChecksum(response);
        }
        // Each capability gets one file named after its operation, so SYNC and BEEP answer with
        // the same single byte, and READ_SN and READ_FW answer with the frames built above.
        write(driver, connection, Capability.SYNC, new byte[]{0x06});
        write(driver, connection, Capability.BEEP, new byte[]{0x06});
        write(driver, connection, Capability.READ_SN, serial);
        write(driver, connection, Capability.READ_FW, fw);
    }

    private void write(IDiscoveryDriver driver, IEMMobDeviceConnection connection, Capability capability, byte[] response) throws Exception {
        // The command bytes come from a job created for this capability and connection, so they
        // match what the driver sends during real detection.
        byte[] command = driver.getCommand(capability).getCommand(CommunicationJobFactory.create(driver, capability, connection));
        RecordedCommand recorded = new RecordedCommand(capability.getOperation(), HexTools.toIntArray(command), HexTools.toIntArray(response));
        recorded.setCommandAsHex(HexTools.encodeHexString(command));
        // The file name is the operation plus ".json"; writing the same operation twice would
        // replace the earlier answer.
        Files.writeString(recording.resolve(capability.getOperation() + ".json"), new ObjectMapper().writeValueAsString(recorded));
    }

    @Test
    void aRecordedDeviceConnectsWithItsSerialNumberAndProfile() throws Exception {
        SimulatedAdapter adapter = start("200212 test firmware");

        // Checks every 100 ms until exactly one device is in the state, then takes it; after 15 s
        // the timeout errors and blockingFirst fails the test.
        Device device = Observable.interval(100, TimeUnit.MILLISECONDS)
                .filter(t -> deviceState.count() == 1)
                .timeout(15, TimeUnit.SECONDS)
                .map(t -> deviceState.getEntities().iterator().next())
                .blockingFirst();

        assertEquals("AB1234567890", device.getSerialNumber());
        assertEquals("Mobil-O-Graph-NG", device.getDeviceType().getDescription());
        // containsAll checks that each connect step ran, not their order; the executed list is the
        // failure message.
        assertTrue(adapter.simulator.getExecutedOperations().containsAll(List.of(Capability.SYNC.getOperation(), Capability.BEEP.getOperation(),
                Capability.READ_SN.getOperation(), Capability.READ_FW.getOperation())), adapter.simulator.getExecutedOperations().toString());
    }

    @Test
    void anUnknownFirmwareGivesNoDevice() throws Exception {
        SimulatedAdapter adapter = start("199901 old firmware");

        // Waiting until READ_FW has run shows that detection reached the firmware check, so an
        // empty state afterwards is not just detection being slow.
        Observable.interval(100, TimeUnit.MILLISECONDS)
                .filter(t -> adapter.simulator.getExecutedOperations().contains(Capability.READ_FW.getOperation()))
                .timeout(15, TimeUnit.SECONDS)
                .blockingFirst();
        // An extra second lets any late device action reach the state before the count is checked.
        TimeUnit.SECONDS.sleep(1);

        assertEquals(0, deviceState.count());
    }

    @Test
    void aReadoutThatFailsBeforeItStreamsReleasesTheConnection() {
        // The adapter has no listener and the simulator has no recordings; the test never reaches
        // the port.
        IEMMobDeviceConnection connection = new IEMMobDeviceConnection(DeviceType.INTERFACE_TYPE.USB, DeviceType.INTERFACE_SPEED.BAUD_9600,
                new AbstractDeviceConnection.Port<>(new SimulatedAdapter(null).simulator, "/dev/cu.usbserial-MOCK"), null, null, null);
        // The supplier throws before anything is streamed; the flowable is expected to end in a
        // CommunicationException within 5 s.
        connection.<Object>execAsyncFlowable(() -> { throw new IllegalStateException("no measurement count"); }, IDeviceAndCableListener.STATE_HINT.SILENT)
                .test().awaitDone(5, TimeUnit.SECONDS).assertError(CommunicationException.class);
        // After that failure the connection must no longer report itself busy.
        assertFalse(connection.busy());
    }

    @Test
    void bothReturnCodeFilesAreRead() {
        // Both tables answer the same three codes (0, 130, 1070), and each must report the key it
        // was loaded under.
        for (String key : List.of("default", "mob-usbc")) {
            var policy = ReturnCodeFactory.getInstance().load(key);
            assertEquals(key, policy.getKey());
            assertTrue(policy.get(0).isMeasurementPresent());
            assertTrue(policy.get(130).isPwaRelated());
            assertNotNull(policy.get(1070).getDescription());
        }
    }
}
