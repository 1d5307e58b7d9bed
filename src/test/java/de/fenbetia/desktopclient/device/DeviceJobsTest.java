/*
 * Drives the device workflow through the dependency-injected application, with a real
 * IEMBPV1Adapter whose port discovery is AbpmDeviceStandIn, registered with FlowDeviceManager.
 * Tests dispatch actions into the Store and poll the list of every action the Store has emitted.
 * The main test runs its steps in a fixed order, each waiting for the success action the next one
 * needs: startup, configuration, settings read, job creation and persistence, preparation,
 * recording read, report and reset. Two smaller tests cover a device whose settings are not read
 * yet and how the converter ends the last day interval.
 */
package de.fenbetia.desktopclient.device;

import de.fenbetia.dc.bp.IEMBPV1Adapter;
import de.fenbetia.dc.bp.domain.Protocol;
import de.fenbetia.dc.commons.api.IConnectionApprovalHandler;
import de.fenbetia.dc.commons.api.IDeviceAndCableListener;
import de.fenbetia.dc.commons.api.domain.BPMeasurement;
import de.fenbetia.dc.commons.internal.IPortDiscovery;
import de.fenbetia.dc.commons.internal.ISerialPort;
import de.fenbetia.dc.standin.AbpmDeviceStandIn;
import de.fenbetia.desktopclient.actions.ApplicationStartupAction;
import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationFormShowAction;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationValidationRequestAction;
import de.fenbetia.desktopclient.device.actions.DeviceConnectedAction;
import de.fenbetia.desktopclient.device.actions.DevicePrepareFailureAction;
import de.fenbetia.desktopclient.device.actions.DevicePrepareMatchingAction;
import de.fenbetia.desktopclient.device.actions.DevicePrepareSelectedJobAction;
import de.fenbetia.desktopclient.device.actions.DevicePrepareSuccessAction;
import de.fenbetia.desktopclient.device.actions.DeviceReadRecordingAction;
import de.fenbetia.desktopclient.device.actions.DeviceReadRecordingFailureAction;
import de.fenbetia.desktopclient.device.actions.DeviceReadRecordingSuccessAction;
import de.fenbetia.desktopclient.device.actions.DeviceReadSettingsAction;
import de.fenbetia.desktopclient.device.actions.DeviceReadSettingsSuccessAction;
import de.fenbetia.desktopclient.device.actions.DeviceResetSuccessAction;
import de.fenbetia.desktopclient.device.policy.JobToABPMConfigurationConverter;
import de.fenbetia.desktopclient.job.actions.JobCreate;
import de.fenbetia.desktopclient.job.actions.JobCreateSuccess;
import de.fenbetia.desktopclient.job.actions.JobDepositBoxInitializeSuccessAction;
import de.fenbetia.desktopclient.job.actions.JobPersist;
import de.fenbetia.desktopclient.job.actions.JobPersistSuccess;
import de.fenbetia.desktopclient.job.actions.JobReportCreateSuccess;
import de.fenbetia.desktopclient.job.actions.JobSelect;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.model.device.AbpmDeviceInformation;
import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings;
import de.fenbetia.desktopclient.model.recording.RecordingMapper;
import de.fenbetia.desktopclient.model.recording.event.pwa.PwaMeasurementEvent;
import de.fenbetia.desktopclient.ui.application.ApplicationConnector;
import de.fenbetia.desktopclient.ui.application.JavaScriptConnector;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.BeanScope;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * JUnit builds a new instance for each test method, so seen and home never carry over between
 * tests.
 */
class DeviceJobsTest {

    /** The real adapter behind its platform check, discovering the device stand-in; as a serial port does, a read returns at most 7 bytes. */
    static class StandInAdapter extends IEMBPV1Adapter {
        /**
         * Both reads that take an array are capped, since FilterInputStream.read(byte[]) delegates
         * to the three-argument read; the single-byte read() passes through unchanged.
         */
        final AbpmDeviceStandIn standIn = new AbpmDeviceStandIn() {
            @Override
            public InputStream getInputStream() {
                return new FilterInputStream(super.getInputStream()) {
                    @Override
                    public int read(byte[] b, int off, int len) throws IOException {
                        // A request for 20 bytes returns at most 7, so the caller has to read
                        // again for the rest.
                        return super.read(b, off, Math.min(len, 7));
                    }
                };
            }
        };

        StandInAdapter(IDeviceAndCableListener listener, IConnectionApprovalHandler approvalHandler) {
            super(listener, approvalHandler);
        }

        /**
         * Discovery finds only AbpmDeviceStandIn's port, whose path the test later adds to the
         * configured cable ports so that the port is used.
         */
        @Override
        public IPortDiscovery<ISerialPort> portDiscovery() {
            return standIn;
        }

        /**
         * Empty, so the inherited init never runs for this adapter.
         */
        @Override
        public void init() {
        }
    }

    /**
     * Serves as user.home and as the parent of the data folder and the readings file.
     */
    @TempDir
    Path home;

    /**
     * The Store listener may add while await iterates; copy-on-write iteration works on a
     * snapshot, so no ConcurrentModificationException occurs.
     */
    private final List<Action> seen = new CopyOnWriteArrayList<>();

    /**
     * Polls up to 300 times at 100 ms, about 30 seconds, and scans every recorded action from the
     * start. It therefore also returns actions emitted before the call, and the predicate is what
     * separates a later action from an earlier one of the same type.
     */
    private <A extends Action> A await(Class<A> type, Predicate<A> condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            for (Action action : seen) {
                if (type.isInstance(action) && condition.test(type.cast(action))) {
                    return type.cast(action);
                }
            }
            TimeUnit.MILLISECONDS.sleep(100);
        }
        // On timeout the message lists the type of every action seen, in order, to show where the
        // flow stopped.
        throw new AssertionError("no " + type.getSimpleName() + " in " + seen.stream().map(a -> a.type).toList());
    }

    @Test
    void readSettingsPrepareReadRecordingAndReset() throws Exception {
        // user.home is replaced before the BeanScope is built and restored in finally so later
        // tests see the original value.
        String userHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        try (BeanScope scope = BeanScope.builder().build()) {
            // The JavaScriptConnector answers every call with null, so the test runs without a
            // page.
            scope.get(ApplicationConnector.class).connect(null, new JavaScriptConnector() {
                @Override
                public <T> T call(String methodName, Object... args) {
                    return null;
                }
            }, null);
            Store store = scope.get(Store.class);
            // Subscribing before the first dispatch makes seen record the startup actions too.
            store.subscribe(seen::add);
            FlowDeviceManager manager = scope.get(FlowDeviceManager.class);
            // The manager is both the adapter's listener and the source of its approval handler;
            // register hands the adapter to the manager.
            StandInAdapter adapter = new StandInAdapter(manager, manager.getConnectionApprovalHandler());
            manager.register(adapter);

            store.dispatch(new ApplicationStartupAction());
            // The form action signals that startup reached configuration. The config taken from
            // state is then edited in place and sent for validation with a new data folder and
            // AbpmDeviceStandIn's port.
            await(ClientConfigurationFormShowAction.class, a -> true);
            ClientConfiguration config = store.getValue(ClientConfigurationState.class).config;
            config.setDataPath(Files.createDirectory(home.resolve("data")).toString());
            config.getIemCablePorts().add(adapter.standIn.getSystemPortPath());
            store.dispatch(new ClientConfigurationValidationRequestAction(config));

            // connecting reads the settings and sets the device clock
            Device device = await(DeviceReadSettingsSuccessAction.class, a -> true).device;
            // The serial number is the one AbpmDeviceStandIn reports.
            assertEquals("AB1234567890", device.getSerialNumber());
            assertTrue(Duration.between(device.getDeviceInformation().getTime(), LocalDateTime.now()).toMinutes() < 2);

            // Job creation waits until the deposit box is initialised.
            await(JobDepositBoxInitializeSuccessAction.class, a -> true);
            store.dispatch(new JobCreate());
            Job job = await(JobCreateSuccess.class, a -> true).getEntity();
            AbpmExamSettings exam = (AbpmExamSettings) job.getExamSettings();
            // Three awake and one asleep measurement per hour, with sleep from hour 23, are
            // checked again on the settings the device was programmed with.
            exam.firstAwakePhase().setMeasurementsPerHour(3);
            exam.firstAsleepPhase().setMeasurementsPerHour(1);
            exam.setStartOfFirstSleepIntervalHour(23);
            store.dispatch(new JobPersist(job));
            // Filtered by id because more JobPersistSuccess actions follow for the same run.
            await(JobPersistSuccess.class, a -> a.getEntity().getId().equals(job.getId()));
            assertEquals("job.state.ready.for.assignment", job.getStage().getKey());
            // The job is selected first because preparation works on the selected job.
            store.dispatch(new JobSelect(job));
            store.dispatch(new DevicePrepareSelectedJobAction());

            Device prepared = await(DevicePrepareSuccessAction.class, a -> true).device;
            // startsWith allows the reference token to be a prefix of the job id rather than the
            // whole id.
            assertTrue(job.getId().startsWith(prepared.getDeviceInformation().getReferenceToken()));
            AbpmExamSettings programmed = (AbpmExamSettings) prepared.getDeviceInformation().getExamSettings();
            assertEquals(3, programmed.firstAwakePhase().getMeasurementsPerHour());
            assertEquals(1, programmed.firstAsleepPhase().getMeasurementsPerHour());
            assertEquals(23, programmed.getStartOfFirstSleepIntervalHour());
            // A second persist after preparation carries the stage device.prepared. Since await
            // scans from the start, the stage predicate is what skips the earlier persist.
            await(JobPersistSuccess.class, a -> a.getEntity().getStage().getKey().equals("job.state.device.prepared"));

            Path readings = home.resolve("readings.json");
            // Three readings: a plain measurement, one with zero values and return code 27, and
            // one with a pwa block, each checked below.
            Files.writeString(readings, """
                    [{"timestamp": "2026-12-09T19:00", "sys": 128, "dia": 82, "hr": 70, "returnCode": 0},
                     {"timestamp": "2026-12-09T19:15", "sys": 0, "dia": 0, "hr": 0, "returnCode": 27},
                     {"timestamp": "2026-12-09T19:30", "sys": 131, "dia": 85, "hr": 72, "returnCode": 232, "pwa": {"amp": 37, "adc": [12, 40, 95]}}]""");
            adapter.standIn.storeReadings(readings);
            // A test observer subscribed before the dispatch captures the stage at the moment the
            // recording read succeeds, because the job's stage changes again afterwards.
            var stageOnRead = store.ofType(DeviceReadRecordingSuccessAction.class).map(a -> a.getEntity().getStage().getKey()).test();
            // Only a settings read is dispatched; the recording read, report and reset awaited
            // below follow from it.
            store.dispatch(new DeviceReadSettingsAction(prepared));

            Job read = await(JobReportCreateSuccess.class, a -> true).getEntity();
            assertEquals(job.getId(), read.getId());
            // The file name must carry the first reading's date and HHmm time between underscores;
            // the name itself is the failure message.
            assertTrue(read.getReportDocumentFileName().contains("_2026-12-09_1900_"), read.getReportDocumentFileName());
            assertEquals("job.state.result.processing", stageOnRead.values().getFirst());
            assertEquals(3, read.getRecording().getEvents().size());
            assertEquals(27, read.getRecording().getEvents().get(1).getReturnCode().getCode());
            PwaMeasurementEvent pwa = (PwaMeasurementEvent) read.getRecording().getEvents().get(2);
            assertEquals(37, pwa.getAmp());
            // Arrays.copyOf pads with zeros, so the check holds whether the ADC array has exactly
            // three values or more with a zero fourth.
            assertArrayEquals(new byte[]{12, 40, 95, 0}, Arrays.copyOf(pwa.getPwaADC(), 4));
            // Mapping the recording back through RecordingMapper.toDC checks that sys and the pwa
            // amp survive the round trip.
            BPMeasurement pwaBack = (BPMeasurement) scope.get(RecordingMapper.class).toDC(read.getRecording()).getEvents().get(2);
            assertEquals(131, pwaBack.getSys());
            assertEquals(37, pwaBack.getPwa().getAmp());
            await(DeviceResetSuccessAction.class, a -> true);
            // After the reset a further settings read reports zero measurements. The count
            // predicate skips the settings success from connecting, which is still in seen.
            await(DeviceReadSettingsSuccessAction.class,
                    a -> ((AbpmDeviceInformation) a.device.getDeviceInformation()).getMeasurementCount() == 0);

            // Reading a recording into a job that already holds one fails with this message key.
            store.dispatch(new DeviceReadRecordingAction(prepared, read));
            assertEquals("recording.already.present.for.job", await(DeviceReadRecordingFailureAction.class, a -> true).message);
            manager.stop();
        } finally {
            System.setProperty("user.home", userHome);
        }
    }

    @Test
    void aDeviceWhoseSettingsAreNotReadYetIsNotPrepared() throws Exception {
        String userHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        try (BeanScope scope = BeanScope.builder().build()) {
            Store store = scope.get(Store.class);
            store.subscribe(seen::add);
            // This device has only a connection UUID and is connected without its settings ever
            // being read; preparing it for a job must fail.
            Device device = new Device();
            device.setConnectionUuid("connection");
            store.dispatch(new DeviceConnectedAction("connection", null, device));

            store.dispatch(new DevicePrepareMatchingAction(new Job<>("j"), device));

            await(DevicePrepareFailureAction.class, a -> true);
        } finally {
            System.setProperty("user.home", userHome);
        }
    }

    @Test
    void aNightStartingAtMidnightEndsTheLastDayIntervalAt23() {
        Job<AbpmExamSettings> job = new Job<>("j");
        job.setExamSettings(new AbpmExamSettings());
        job.getExamSettings().setStartOfFirstSleepIntervalHour(0);
        // Index 2 is the last day interval. When sleep starts at hour 0 it ends at 23, the hour
        // before midnight.
        Protocol.Interval lastDayInterval = new JobToABPMConfigurationConverter().convertToDeviceModel(job).getProtocol().getIntervals().get(2);
        assertEquals(23, lastDayInterval.getEndHour());
    }
}
