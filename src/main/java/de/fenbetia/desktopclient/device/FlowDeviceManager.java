/*
 * Connects the device library's callbacks to the Rx store by turning detection, connection loss,
 * cable, connection-state and error events into dispatched actions, and tracks live connections by
 * connection UUID in connectedDevices. Policies registered by their concrete class decide which
 * job types are supported, and their adapters are handed to the inherited register method.
 * prepareDevice picks the one policy that fits the job, prepares the device through its
 * connection's adapter, and then runs readSettings, which sets the device clock and maps the
 * settings it reads back onto a Device. Reading measurements and resetting also go through the
 * IEMBPV1Adapter of the device's connection, and error codes and measurement return codes are
 * turned into localized text.
 */
package de.fenbetia.desktopclient.device;

import de.fenbetia.dc.bp.IEMBPV1Adapter;
import de.fenbetia.dc.bp.internal.IEMMobDeviceConnection;
import de.fenbetia.dc.commons.api.AbstractDeviceConnection;
import de.fenbetia.dc.commons.api.DeviceCommunicationManager;
import de.fenbetia.dc.commons.api.IConnectionApprovalHandler;
import de.fenbetia.dc.commons.api.IDeviceAndCableListener;
import de.fenbetia.dc.commons.api.domain.DeviceJobConfiguration;
import de.fenbetia.dc.commons.api.exception.CommunicationException;
import de.fenbetia.dc.commons.api.exception.NoDevicePresentException;
import de.fenbetia.dc.commons.api.exception.StopDeviceDetectionFailedException;
import de.fenbetia.dc.commons.internal.IDeviceAdapter;
import de.fenbetia.dc.commons.internal.PlatformSupport;
import de.fenbetia.desktopclient.cable.actions.CableConnectedAction;
import de.fenbetia.desktopclient.cable.actions.CableDisconnectedAction;
import de.fenbetia.desktopclient.cable.effects.RxConnectionApprovalHandler;
import de.fenbetia.desktopclient.device.actions.DeviceConnectedAction;
import de.fenbetia.desktopclient.device.actions.DeviceDisconnectedAction;
import de.fenbetia.desktopclient.device.actions.DeviceInformationChangeAction;
import de.fenbetia.desktopclient.device.policy.IDevicePolicy;
import de.fenbetia.desktopclient.device.policy.IEMAbpmDevicePolicy;
import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.desktopclient.model.device.DeviceClass;
import de.fenbetia.desktopclient.model.device.DeviceMapper;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.recording.event.RecordingEvent;
import de.fenbetia.desktopclient.model.recording.event.RecordingEventMapper;
import de.fenbetia.desktopclient.model.recording.event.ReturnCode;
import de.fenbetia.desktopclient.notification.Notification;
import de.fenbetia.desktopclient.notification.actions.NotificationAction;
import de.fenbetia.desktopclient.notification.actions.NotificationDialogAction;
import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static de.fenbetia.desktopclient.util.I18n.$;

/**
 * Created as an injected component and also serves as its own detection, cable and data listener,
 * so the same instance both receives the library callbacks and dispatches the store actions.
 */
@Component
public class FlowDeviceManager extends DeviceCommunicationManager implements IDeviceAndCableListener, AbstractDeviceConnection.DataReceivedListener {

    /**
     * Keyed by the policy's runtime class, so at most one instance of each policy class is kept;
     * this map is a plain HashMap with no locking.
     */
    private final Map<Class, IDevicePolicy> policies = new HashMap<>();
    private final DeviceMapper deviceMapper;
    private final ApplicationPropertiesProvider propertiesProvider;
    private final RecordingEventMapper recordingEventMapper;
    protected Store store;
    protected RxConnectionApprovalHandler connectionApprovalHandler;
    /**
     * Keyed by connection UUID; entries are added in deviceDetected and removed in
     * deviceConnectionLost or clearConnections. Iterating a synchronizedMap needs its lock held,
     * which is why logDuplicateDevice copies it inside a synchronized block.
     */
    protected Map<String, AbstractDeviceConnection> connectedDevices = Collections.synchronizedMap(new HashMap<>());

    public FlowDeviceManager(Store store,
                             RxConnectionApprovalHandler connectionApprovalHandler,
                             RecordingEventMapper recordingEventMapper,
                             DeviceMapper deviceMapper,
                             ApplicationPropertiesProvider propertiesProvider
    ) {
        this.store = store;
        this.connectionApprovalHandler = connectionApprovalHandler;
        this.recordingEventMapper = recordingEventMapper;
        this.deviceMapper = deviceMapper;
        this.propertiesProvider = propertiesProvider;
    }

    /**
     * Exposes the injected Rx handler through the library's IConnectionApprovalHandler interface
     * type.
     */
    public IConnectionApprovalHandler getConnectionApprovalHandler() {
        return connectionApprovalHandler;
    }

    /**
     * A second policy of the same runtime class is ignored with a warning and does not replace the
     * first. The policy is put into the map before its adapter is initialised, so on an
     * unsupported platform it stays registered and can still be chosen by getPolicyForJob; only a
     * notification dialog is dispatched, and "Registered" is logged in both cases.
     */
    public void registerPolicy(IDevicePolicy policy) {
        var policyKey = policy.getClass().getSimpleName();
        logger.debug("Registering {}", policyKey);
        if (policies.containsKey(policy.getClass())) { // are duplicates allowed?
            logger.warn("{} already registered", policyKey);
            return;
        }
        policies.put(policy.getClass(), policy);
        // Only UnsupportedPlatformException is caught here; any other exception from initAdapter
        // or register propagates to the caller, with the policy already in the map.
        try {
            register(policy.initAdapter());
        } catch (PlatformSupport.UnsupportedPlatformException e) {
            store.dispatch(new NotificationDialogAction(new Notification(e.getMessage())));
            logger.debug(e.getMessage(), e);
        }
        logger.info("Registered {}", policyKey);
    }

    public boolean isRunning() {
        return deviceDetectionService.isRunning();
    }

    /**
     * A failure to stop detection is logged and not rethrown, so callers cannot tell whether
     * stopping worked.
     */
    public void stop() {
        try {
            stopDeviceAutoDetectionService();
        } catch (StopDeviceDetectionFailedException e) {
            logger.error(e.getMessage(), e);
        }
    }

    /**
     * Looks the adapter up by the key "iem.bp.v1" in the inherited adapter map; the result is null
     * when nothing is registered under that key.
     */
    public IEMBPV1Adapter getBPAdapter() {
        return (IEMBPV1Adapter) getAdapters().get("iem.bp.v1");
    }

    /**
     * The cast is unchecked, so the real type check happens where the caller assigns the result;
     * for example, readMeasurements assigns it to IEMMobDeviceConnection, and a different
     * connection type would fail there with ClassCastException. Returns null when no connection is
     * stored for the device's connection UUID.
     */
    public <T> T getConnection(Device device) {
        return (T) connectedDevices.get(device.getConnectionUuid());
    }

    /**
     * A lost connection is only logged here and produces no notification. Every other error is
     * logged with its stack trace and shown as a notification, using the localized text for its
     * code, or the raw exception message when the code is null.
     */
    @Override
    public void error(AbstractDeviceConnection.CommunicationExceptionEvent event, AbstractDeviceConnection deviceConnection) {
        var error = event.getException().getCode();
        if (error == CommunicationException.ERROR.CONNECTION_LOST) {
            logger.info("Device: connection lost");
            // do nothing for now
        } else {
            logger.error("Error during device communication: {}", event.getException().getMessage(), event.getException());
            // The null check must come first, because getLocalisationForError switches on the enum
            // and a null value would throw NullPointerException there.
            if (error == null) {
                store.dispatch(new NotificationAction(new Notification(event.getException().getMessage())));
            } else {
                store.dispatch(new NotificationAction(new Notification(getLocalisationForError(error))));
            }
        }
    }

    /**
     * The switch covers each ERROR constant and has no default, so the compiler enforces that
     * every constant is handled; a null argument throws NullPointerException. Each text goes
     * through the translation function.
     */
    public static String getLocalisationForError(CommunicationException.ERROR error) {
        return switch (error) {
            case DEVICE_HAS_TO_BE_CLEARED ->
                    $("Device action clear has to be performed before intended action can be performed.");
            case DEVICE_PREPARATION_FAILED -> $("Device preparation failed.");
            case DEVICE_BUSY -> $("Device is busy. No exclusive access granted.");
            case JOB_DATA_VALIDATION_FAILED -> $("Job data invalid. See details.");
            case JOB_DATA_CONVERSION_FAILED -> $("Job data invalid. Conversion failed.");
            case COMMUNICATION_TIMEOUT -> $("Communication timed out.");
            case COMMUNICATION_INVALID_RESPONSE_DATA -> $("Communication invalid response data.");
            case COMMUNICATION_GENERAL_ERROR -> $("Communication general error.");
            case HARDWARE_ERROR -> $("Hardware error.");
            case CONNECTION_LOST -> $("Connection lost.");
            case INPUT_DATA_INVALID -> $("Input data is invalid.");
            case GENERAL_UNKNOWN_ERROR -> $("Unknown error.");
        };
    }

    /**
     * Listed codes map to fixed translated messages, and several codes share a text (0 and 130
     * both give "Standard measurement"). Any code without its own case, for example 5 or 38, falls
     * through to "Unknown Returncode".
     */
    public static String getLocalisationForReturnCode(ReturnCode returnCode) {
        return switch (returnCode.getCode()) {
            case 0 -> $("Standard measurement");
            case 1 ->
                    $("2 seconds after 'falling level' the pulse start threshold (rising level) has not yet been reached.");
            case 2 -> $("Pulse base width is larger than defined in 'MAX_BEAT_WIDTH'.");
            case 3 -> $("Pulse base width is less than defined in 'MAX_BEAT_WIDTH'.");
            case 4 -> $("Pulse did not reach needed level after 2 seconds (falling level).");
            case 7 ->
                    $("At no pressure level was the heart rate within the defined range, or were parabolas open upwards (upside down).");
            case 8 -> $("Parabola could not be determined.");
            case 9 -> $("Minimum pressure was not found (outdated).");
            case 10 -> $("Negative reinforcement (outdated, no longer used).");
            case 11 -> $("Division by zero or negative number (less than 4 measurements for calculating the parabola).");
            case 12 -> $("A byte was sent (outdated).");
            case 13 -> $("Communication timeout.");
            case 14 -> $("Data block without termination character.");
            case 15 -> $("Data block without start character.");
            case 16 -> $("Unknown error.");
            case 17 -> $("Battery voltage too low.");
            case 18 -> $("Serial interface off (no cable plugged in).");
            case 19 -> $("On more than three pressure levels, the heart rate was outside the defined range.");
            case 20 -> $("During the release, the pressure has significantly increased (strong movement).");
            case 21 -> $("Difference (minDiffSysDia) between systolic and diastolic value too low.");
            case 22 -> $("Systolic pressure is significantly higher than the inflation pressure.");
            case 23 ->
                    $("During the entire measurement, an oscillation value has occurred that is smaller than the start or end value of the measurement.");
            case 24 ->
                    $("The pulse base width of a value within the entire measurement is smaller than at the start or end value.");
            case 25 -> $("The MAP is outside a range determined by the mean value between systolic and diastolic value.");
            case 26 -> $("Maximum number of pulses (maxBeatsPerStep) reached on a level.");
            case 27 -> $("Pressure cannot be built up fast enough. Leak?");
            case 28 -> $("Faulty data in EEPROM.");
            case 29 -> $("Systolic value outside of range (maximum or minimum pressure exceeding the limits).");
            case 30 -> $("Systolic value over limit.");
            case 31 -> $("More levels than defined in MAX_DECREASE_STEPS.");
            case 32 -> $("Oscillation is too high (limit).");
            case 33 -> $("Total number of measurements too large.");
            case 34 -> $("Error reading measurement results.");
            case 35 -> $("No measurement present.");
            case 36 -> $("Error during automatic zero adjustment, or pump has turned on improperly.");
            case 37 -> $("Measurement time longer than in MAX_MEAS_TIME.");
            case 39 -> $("Checksum error.");
            case 40 -> $("Pump has turned on improperly.");
            case 41 -> $("No space in EEPROM (like 7. A).");
            case 42 -> $("Pump has turned on improperly.");
            case 43 -> $("3.N");
            case 44 -> $("Pump has turned on improperly.");
            case 45 -> $("3.P");
            case 46 -> $("Pressure was built up too quickly. Bend?");
            case 47 -> $("No space for PWA measurements.");
            case 48 -> $("Not able to measure with cable plugged in.");
            case 63 -> $("Error turning on analog voltage.");
            case 64 -> $("Error turning on analog voltage.");
            case 65 -> $("Pressure was built up too quickly. Bend?");
            case 66 -> $("Error in function registration.");
            case 67 -> $("Analog voltage turned on for too long.");
            case 68 -> $("Analog voltage turned on for too long.");
            case 69 -> $("Watchdog overflow.");
            case 70 -> $("Measurement interrupted by user.");
            case 71 -> $("Pressure circuit failed.");
            case 72 -> $("Pressure drop during inflation.");
            case 73 -> $("Error initializing the display.");
            case 74 -> $("Error initializing the display.");
            case 75 -> $("Error initializing the display.");
            case 76 -> $("Error initializing the display.");
            case 100 -> $("Start of a manual measurement.");
            case 101 -> $("Event button triggered.");
            case 102 -> $("Start of measurement by trigger-mode-command");
            case 103 -> $("Device was restarted during a 24h measurement.");
            case 104 -> $("Device switched off.");
            case 105 -> $("Re-measurement after faulty measurement attempt.");
            case 106 -> $("Ergometer-Protocol measurement");
            case 107 -> $("Reboot after ESD event");
            case 123 -> $("Day/night button pressed inside of the expected timeframe.");
            case 124 -> $("Day/night button pressed outside of the expected timeframe.");
            case 125 -> $("Day/night button pressed inside of the expected timeframe but measurement is faulty.");
            case 126 -> $("Pump-process was aborted (INFLATE_BREAK)");
            case 127 -> $("Measurement was aborted (MEAS_BREAK)");
            case 130 -> $("Standard measurement");
            case 230 -> $("Start of a manual measurement.");
            case 231 -> $("Event button triggered.");
            case 232 -> $("Triggered PWA measurement.");
            case 233 -> $("UNKNOWN - MISSING");
            case 234 -> $("UNKNOWN - MISSING");
            case 235 -> $("Re-measurement after faulty measurement attempt.");
            case 236 -> $("PWA measurement during ergometer protocol");
            case 253 -> $("Day/night button pressed inside of the expected timeframe.");
            case 1070 -> $("Batteries have been replaced / Reboot");
            default -> $("Unknown Returncode");
        };
    }

    /**
     * The data listener is registered in deviceDetected, but received data events are ignored
     * here.
     */
    @Override
    public void data(AbstractDeviceConnection.DataReceivedEvent event, AbstractDeviceConnection connection) {

    }


    /**
     * Two connections count as the same type when their adapters are equal. This runs before the
     * new connection is put into the map, so it only matches devices that were already connected.
     */
    private boolean deviceOfTypeAlreadyPresent(AbstractDeviceConnection deviceConnection) {
        return connectedDevices.entrySet().stream().anyMatch(c -> c.getValue().getAdapter().equals(deviceConnection.getAdapter()));
    }

    /**
     * Used only for diagnostics: any Throwable while logging is swallowed at debug level, so a
     * faulty connection object cannot break device detection.
     */
    private void logDuplicateDevice(AbstractDeviceConnection deviceConnection) {
        try {
            logger.warn("Device {} {} detected, device of type already present",
                    deviceConnection.getUuid(),
                    deviceConnection.getDeviceInformation().getSerialNumber()
            );
            logger.warn("Connected devices: ");
            Map<String, AbstractDeviceConnection> snapshot;
            // Copying under the map's lock lets the later iteration run without holding it and
            // without risking ConcurrentModificationException from concurrent puts or removes.
            synchronized (connectedDevices) {
                snapshot = new HashMap<>(connectedDevices);
            }
            snapshot.entrySet().stream().forEach(c ->
                    logger.warn("Connection: {} SN: {}", c.getKey(), c.getValue().getDeviceInformation().getSerialNumber())
            );
        } catch (Throwable t) {
            logger.debug(t.getMessage(), t);
        }
    }

    /**
     * A device of a type that is already present is only logged; it is still stored, and put
     * replaces any entry with the same UUID. Every connection is tracked, but only
     * IEMMobDeviceConnection instances are announced to the store with a DeviceConnectedAction.
     */
    @Override
    public void deviceDetected(AbstractDeviceConnection deviceConnection) {
        if (deviceOfTypeAlreadyPresent(deviceConnection)) {
            logDuplicateDevice(deviceConnection);
        }
        connectedDevices.put(deviceConnection.getUuid(), deviceConnection);
        // Pairs with removeDataListener in deviceConnectionLost, so this manager receives data
        // events only while the connection is tracked.
        deviceConnection.addDataListener(this);

        if (deviceConnection instanceof IEMMobDeviceConnection iemMobDeviceConnection) {
            DeviceClass mobClass = DeviceClass.get("Mobil-O-Graph");
            store.dispatch(new DeviceConnectedAction(deviceConnection.getUuid(), deviceConnection.getClass(),
                    deviceMapper.fromDC(iemMobDeviceConnection, mobClass)));
        }
    }

    /**
     * Removal and the DeviceDisconnectedAction happen for every connection type, including types
     * that were never announced with DeviceConnectedAction.
     */
    @Override
    public void deviceConnectionLost(AbstractDeviceConnection deviceConnection) {
        logger.debug("Device connection lost {} {}", deviceConnection.getUuid(), deviceConnection.getDeviceInformation().getSerialNumber());
        connectedDevices.remove(deviceConnection.getUuid());
        deviceConnection.removeDataListener(this);

        store.dispatch(new DeviceDisconnectedAction(deviceConnection.getUuid()));
    }

    @Override
    public void message(String type, Object... args) {

    }

    /**
     * The flag decides the action: true dispatches CableDisconnectedAction, false dispatches
     * CableConnectedAction, each carrying the port name.
     */
    @Override
    public void cableStateChanged(String port, boolean disconnect) {
        if (disconnect) {
            store.dispatch(new CableDisconnectedAction(port));
        } else {
            store.dispatch(new CableConnectedAction(port));
        }
    }

    /**
     * A type-pattern switch; only IEMMobDeviceConnection state changes are forwarded, and every
     * other connection type is ignored by the empty default.
     */
    @Override
    public void connectionStateChanged(AbstractDeviceConnection deviceConnection, STATE_HINT hint) {
        switch (deviceConnection) {
            case IEMMobDeviceConnection iemMobDeviceConnection ->
                    iemMobDeviceConnectionStateChanged(iemMobDeviceConnection, hint);
            default -> {
            }
        }
    }

    void iemMobDeviceConnectionStateChanged(final IEMMobDeviceConnection deviceConnection, final STATE_HINT hint) {
        if (hint == STATE_HINT.SILENT) {
            // no need to update state, since there was no state change visible to the user.
            return;
        }
        // For any non-silent hint, the store receives the connection UUID together with the
        // current busy flag.
        store.dispatch(new DeviceInformationChangeAction(deviceConnection.getUuid(), deviceConnection.busy()));
    }

    /**
     * Exactly one registered policy must support the job type: none throws
     * UnsupportedJobTypeException and two or more throw AmbiguousPolicyException. For example, if
     * two policies both report supports(type) as true, the job is rejected as ambiguous.
     */
    private IDevicePolicy getPolicyForJob(Job job) throws UnsupportedJobTypeException, AmbiguousPolicyException {
        List<IDevicePolicy> fitting = policies.values().stream().filter(p -> p.supports(job.getType())).collect(Collectors.toList());
        if (fitting.isEmpty()) {
            logger.error("Unsupported job type: {}", job.getType().getKey());
            throw new UnsupportedJobTypeException();
        }

        if (fitting.size() > 1) {
            logger.error("Multiple fitting policies: {}", fitting);
            throw new AmbiguousPolicyException();
        }
        return fitting.get(0);
    }

    /**
     * When the connection is missing, or its adapter is not an IEMBPV1Adapter, the method returns
     * Flowable.never(), so subscribers get no items and no error and simply wait. Otherwise each
     * measurement is mapped through recordingEventMapper.
     */
    public Flowable<RecordingEvent> readMeasurements(Device device) {
        IEMMobDeviceConnection connection = getConnection(device);
        if (connection == null) {
            return Flowable.never();
        }

        IDeviceAdapter adapter = connection.getAdapter();
        if (adapter instanceof IEMBPV1Adapter abpmAdapter) {
            return abpmAdapter.readMeasurements().map(r -> recordingEventMapper.fromDC(r));
        }
        return Flowable.never();
    }

    /**
     * The device clock is set to the current local time first; because of andThen, the settings
     * Single is subscribed only after that Completable completes. The result is mapped using the
     * original Device and the Mobil-O-Graph device class, and an adapter of any other type yields
     * Single.never().
     */
    public Single<Device> readSettings(Device device) {
        IEMMobDeviceConnection connection = getConnection(device);
        IDeviceAdapter adapter = connection.getAdapter();
        if (adapter instanceof IEMBPV1Adapter) {
            IEMBPV1Adapter iembpv1Adapter = (IEMBPV1Adapter) adapter;
            DeviceClass mobClass = DeviceClass.get("Mobil-O-Graph");
            return iembpv1Adapter.setTimeAndDate(LocalDateTime.now())
                    .andThen(iembpv1Adapter.readSettings().map((deviceInformation) -> deviceMapper.fromDC(deviceInformation, device, mobClass)));
        }
        return Single.never();
    }

    /**
     * Every failure on this path, such as no fitting policy, a policy that is not
     * IEMAbpmDevicePolicy, or a missing connection, is logged and returned as Single.error instead
     * of being thrown.
     */
    public Single<Device> prepareDevice(Device device, Job job) {
        try {
            logger.info("Starting preparation of device {}", device.getSerialNumber());
            IDevicePolicy devicePolicy = getPolicyForJob(job);
            if (devicePolicy instanceof IEMAbpmDevicePolicy) {
                DeviceJobConfiguration config = devicePolicy.jobConfig(job);
                IEMMobDeviceConnection connection = getConnection(device);
                if (connection == null) {
                    throw new NoDevicePresentException("No connection found for device: " + device.getConnectionUuid());
                }
                IDeviceAdapter adapter = connection.getAdapter();
                logger.info("Preparing device {}. Adapter communication started.", device.getSerialNumber());
                Completable result = adapter.prepare(config);
                logger.info("Preparing device {} finished successful.", device.getSerialNumber());
                // readSettings(device) is called at this point to build the chain, but the Single
                // it returns is subscribed only after the prepare Completable completes, so the
                // settings read reflects the prepared device.
                return result.andThen(readSettings(device));
            } else {
                throw new UnsupportedJobTypeException();
            }
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return Single.error(e);
        }
    }

    /**
     * When the system property device.skip.reset is true, the device is not contacted; its related
     * job is set to null and an already-completed Completable is returned. On the normal path the
     * related job is left as it is.
     */
    public Completable resetDevice(Device device) {
        if (propertiesProvider.getSystemPropertyAsBool("device.skip.reset", false)) {
            device.setRelatedJob(null);
            return Completable.complete();
        }
        try {
            IEMMobDeviceConnection connection = getConnection(device);
            if (connection == null) {
                throw new NoDevicePresentException("No connection found for device: " + device.getConnectionUuid());
            }
            IDeviceAdapter adapter = connection.getAdapter();
            if (adapter instanceof IEMBPV1Adapter iemAdapter) {
                Completable result = iemAdapter.clearDevice();
                return result;
            }
            // An adapter that is not an IEMBPV1Adapter is reported with
            // UnsupportedJobTypeException, which like any other exception here is returned through
            // Completable.error.
            throw new UnsupportedJobTypeException();
        } catch (Exception e) {
            return Completable.error(e);
        }
    }

    /**
     * Only empties the map; it does not remove data listeners or dispatch disconnect actions for
     * the dropped connections.
     */
    public void clearConnections() {
        logger.debug("Clearing connections");
        connectedDevices.clear();
    }

    public static class DevicePreparationFailedException extends Exception {
    }

    /**
     * Thrown by getPolicyForJob when no policy supports the job type, and also used by
     * prepareDevice and resetDevice when the policy or adapter is of the wrong type.
     */
    public static class UnsupportedJobTypeException extends Exception {
    }

    /**
     * Thrown by getPolicyForJob when more than one registered policy supports the job type.
     */
    public static class AmbiguousPolicyException extends Exception {
    }

}
