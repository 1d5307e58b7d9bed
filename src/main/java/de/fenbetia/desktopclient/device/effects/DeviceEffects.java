/*
 * Wires up a chain of reactive effects for the device lifecycle: each effect reacts to one type of
 * dispatched action and returns the follow-up actions. Once the client configuration has been
 * validated, device auto-detection starts. A connected device has its settings read, and its
 * reference token is matched to a job. If the device holds measurements, its recording is read
 * into that job, then a report is created, the device is reset and its settings are read again. A
 * separate path runs from a selected job through matching to preparing the device. Most effects
 * combine the action with the latest JobState, DeviceState or ClientConfigurationState snapshot
 * through withLatestFrom, and chain results with followingOn.
 */
package de.fenbetia.desktopclient.device.effects;

import de.fenbetia.dc.commons.api.exception.NoDevicePresentException;
import de.fenbetia.desktopclient.ValueProvider;
import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationValidationSuccessAction;
import de.fenbetia.desktopclient.device.DeviceState;
import de.fenbetia.desktopclient.device.FlowDeviceManager;
import de.fenbetia.desktopclient.device.actions.DeviceAlreadyPreparedAction;
import de.fenbetia.desktopclient.device.actions.DeviceConnectedAction;
import de.fenbetia.desktopclient.device.actions.DevicePrepareAction;
import de.fenbetia.desktopclient.device.actions.DevicePrepareFailureAction;
import de.fenbetia.desktopclient.device.actions.DevicePrepareMatchingAction;
import de.fenbetia.desktopclient.device.actions.DevicePrepareSelectedJobAction;
import de.fenbetia.desktopclient.device.actions.DevicePrepareSuccessAction;
import de.fenbetia.desktopclient.device.actions.DeviceReadRecordingAction;
import de.fenbetia.desktopclient.device.actions.DeviceReadRecordingFailureAction;
import de.fenbetia.desktopclient.device.actions.DeviceReadRecordingSuccessAction;
import de.fenbetia.desktopclient.device.actions.DeviceReadSettingsAction;
import de.fenbetia.desktopclient.device.actions.DeviceReadSettingsFailureAction;
import de.fenbetia.desktopclient.device.actions.DeviceReadSettingsSuccessAction;
import de.fenbetia.desktopclient.device.actions.DeviceRelatesToJobAction;
import de.fenbetia.desktopclient.device.actions.DeviceResetAction;
import de.fenbetia.desktopclient.device.actions.DeviceResetFailureAction;
import de.fenbetia.desktopclient.device.actions.DeviceResetSuccessAction;
import de.fenbetia.desktopclient.device.actions.DeviceWithUnknownJobAction;
import de.fenbetia.desktopclient.job.JobService;
import de.fenbetia.desktopclient.job.JobState;
import de.fenbetia.desktopclient.job.actions.JobReportCreate;
import de.fenbetia.desktopclient.model.device.AbpmDeviceInformation;
import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.desktopclient.model.device.DeviceInformation;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.job.exam.ExamSettings;
import de.fenbetia.desktopclient.model.recording.Recording;
import de.fenbetia.desktopclient.notification.Notification;
import de.fenbetia.desktopclient.notification.actions.NotificationDialogAction;
import de.fenbetia.desktopclient.recording.actions.RecordingProcessEventAction;
import de.fenbetia.desktopclient.ui.application.ApplicationController;
import de.fenbetia.desktopclient.util.I18n;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.state.StateSelector;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;
import io.avaje.inject.RequiresBean;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.time.LocalDateTime;
import java.util.Objects;
import java.util.Optional;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registered for injection only when a JobState bean is available, because several effects select
 * JobState from the store.
 */
@Component
@RequiresBean(JobState.class)
public class DeviceEffects extends EffectCreator {

	/**
	 * Names passed to createEffect; these three are also public constants, while the others are
	 * inline strings.
	 */
	public static final String PREPARE_JOB_WITH_MATCHING_DEVICE = "Prepare Job with matching device";
	public static final String SHOW_LOW_BATTERIE_NOTIFICATION_IF_NECESSARY = "Show low batterie notification if necessary";
	public static final String INIT_DEVICE_COMMUNICATION_ON_CLIENT_CONFIGURATION_VALIDATION_SUCCESS = "Init Device Communication on ClientConfiguration Validation Success";

	protected final Logger logger = LoggerFactory.getLogger(getClass());
	private final FlowDeviceManager deviceManager;
	private final ApplicationController applicationController;
	private JobService jobService;

	/**
	 * The store goes to EffectCreator, which provides the actions$ stream and createEffect used in
	 * setup.
	 */
	public DeviceEffects(Store store, FlowDeviceManager deviceManager,
						 ApplicationController applicationController, JobService jobService) {
		super(store);
		this.deviceManager = deviceManager;
		this.applicationController = applicationController;
		this.jobService = jobService;
	}

	/**
	 * Runs once after injection and registers every effect; none of them reacts to anything until
	 * this has been called.
	 */
	@Override
	@PostConstruct
	public void setup() {
		// Starts detection only for a validated configuration that has both an entity and a data
		// path, and the isRunning check keeps repeated validation successes from starting the
		// service twice.
		createEffect(INIT_DEVICE_COMMUNICATION_ON_CLIENT_CONFIGURATION_VALIDATION_SUCCESS, () -> {

			return actions$.ofType(ClientConfigurationValidationSuccessAction.class)
					.filter(action -> Objects.nonNull(action.getEntity()))
					.filter(action -> Objects.nonNull(action.getEntity().getDataPath()))
					.flatMap(action -> {
						if (!deviceManager.isRunning()) {
							deviceManager.startDeviceAutoDetectionService();
						}
						// Returning never makes this a side-effect-only effect: nothing is
						// dispatched.
						return Observable.never();
					});
		});

		// Two effects react to the same DeviceConnectedAction independently: this one shows the
		// main window, and the next one starts the settings read.
		createEffect("GIVEN DeviceConnected THEN showMainWindow", () -> {
			return actions$.ofType(DeviceConnectedAction.class)
					.flatMap(deviceConnectedAction -> {
						applicationController.showMainWindow();
						return Observable.never();
					});
		});

		createEffect("GIVEN DeviceConnected THEN DeviceReadSettingsAction", () -> actions$.ofType(DeviceConnectedAction.class)
				.map(d -> new DeviceReadSettingsAction(d.device).followingOn(d)));

		createEffect("Read Settings", () -> {
			return actions$.ofType(DeviceReadSettingsAction.class)
					.flatMap(action -> {
						// The catch covers exceptions thrown while calling readSettings. The
						// failure action carries the device's connection UUID instead of the
						// device itself.
						try {
							return deviceManager.readSettings(action.device)
									.map(device -> new DeviceReadSettingsSuccessAction(device).followingOn(action))
									.toObservable();
						} catch (Exception e) {
							return Observable.just(new DeviceReadSettingsFailureAction(action.getDevice().getConnectionUuid()).followingOn(action));
						}
					});
		});

		// Every settings-read failure becomes an error dialog; this action is not chained with
		// followingOn.
		createEffect("Read Settings failed", () -> {
			return actions$.ofType(DeviceReadSettingsFailureAction.class)
					.map(action -> new NotificationDialogAction(new Notification(I18n.$("Failed to read settings from the device. Please connect the device again after checking for low batteries. If the problem persists please contact the IEM technical support for assistance."), "error")));
		});

		// withLatestFrom pairs each success with the most recent JobState, so success actions
		// arriving before any JobState has been emitted are dropped.
		createEffect("GIVEN ReadSettingsSuccess WHEN matching Job for DeviceInformation is present THEN DeviceRelatesToJob", () -> {
			Observable<JobState> jobState$ = store.select(new StateSelector<>(JobState.class));
			// This local actions$ shadows the inherited field and is taken from store.ofType.
			Observable<DeviceReadSettingsSuccessAction> actions$ = store.ofType(DeviceReadSettingsSuccessAction.class);
			return actions$.withLatestFrom(jobState$, Pair::of)
					.flatMap(data -> {
						DeviceReadSettingsSuccessAction action = data.getLeft();
						Device device = action.device;
						DeviceInformation deviceInformation = device.getDeviceInformation();
						if (deviceInformation != null) {
							JobState jobState = data.getRight();
							String referenceToken = deviceInformation.getReferenceToken();

							// The job is found through the reference token stored on the device.
							// That is how a device prepared earlier is recognised after
							// reconnecting.
							Optional<Job> match = jobState.findJobForReferenceToken(referenceToken);
							ExamSettings examSettings = deviceInformation.getExamSettings();
							if(match.isPresent()) {
								Job relatedJob = match.get();
								// Mutates the matched job in place, so the device's exam settings
								// replace the job's, even when the device reports none.
								relatedJob.setExamSettings(examSettings);
								return Observable.just(new DeviceRelatesToJobAction(device, relatedJob).followingOn(action));
							}
							else if(hasMeasurements(deviceInformation)) {
								return Observable.just(new DeviceWithUnknownJobAction(device, examSettings).followingOn(action));
							}
						}

						return Observable.never();
					});
		});

		// After a successful prepare, the job is looked up again by id in the current JobState, so
		// DeviceRelatesToJobAction carries the store's instance rather than the one in the action.
		createEffect("GIVEN DevicePrepareSuccessAction WHEN matching Job for DeviceInformation is present THEN DeviceRelatesToJob", () -> {
			Observable<JobState> jobState$ = store.select(new StateSelector<>(JobState.class));
			Observable<DevicePrepareSuccessAction> actions$ = store.ofType(DevicePrepareSuccessAction.class);
			return actions$.withLatestFrom(jobState$, Pair::of)
					.flatMap(data -> {
						DevicePrepareSuccessAction action = data.getLeft();
						Device device = action.device;
						DeviceInformation deviceInformation = device.getDeviceInformation();
						if (deviceInformation != null) {
							JobState jobState = data.getRight();

							Optional<Job> match = jobState.getEntities().stream().filter(job -> job.getId().equals(action.getEntity().getId())).findFirst();

							if(match.isPresent()) {
								Action deviceRelatesToJobAction = new DeviceRelatesToJobAction(device, match.get()).followingOn(action);
								return Observable.just(deviceRelatesToJobAction);
							}
						}

						return Observable.never();
					});
		});

		// Checks the battery flag on the device as stored in DeviceState, not on the device inside
		// the action. A device missing from state or without information produces no dialog.
		createEffect(SHOW_LOW_BATTERIE_NOTIFICATION_IF_NECESSARY, () -> {
			Observable<DeviceState> deviceState$ = store.select(new StateSelector<>(DeviceState.class));
			Observable<DevicePrepareSuccessAction> actions$ = store.ofType(DevicePrepareSuccessAction.class);
			return actions$.withLatestFrom(deviceState$, Pair::of)
					.flatMap(data -> {
						DevicePrepareSuccessAction action = data.getLeft();
						DeviceState deviceState = data.getRight();
						Optional<DeviceInformation> lowBatterieDevice = deviceState.find(action.device).map(Device::getDeviceInformation).filter(DeviceInformation::isAccumulatorVoltageLow);
						if (lowBatterieDevice.isPresent()) {
							Notification notification = new Notification(I18n.$("The battery voltage is too low. It may not be sufficient to complete the measurement series. Please replace the batteries with new ones before starting the measurement series."), "info");
							return Observable.just(new NotificationDialogAction(notification).followingOn(action));
						}
						return Observable.never();
					});
		});

		createEffect("GIVEN DeviceRelatesToJob WHEN measurement count > 0" +
				"THEN ReadMeasurements", () -> {
			// The device is re-resolved from DeviceState so that the measurement count comes from
			// the stored information. Example: a stored ABPM count of 0 emits nothing, while 12
			// emits DeviceReadRecordingAction.
			Observable<DeviceState> deviceState$ = store.select(new StateSelector<>(DeviceState.class));
			return actions$.ofType(DeviceRelatesToJobAction.class)
					.withLatestFrom(deviceState$, Pair::of)
					.flatMap(pair -> {
						DeviceRelatesToJobAction action = pair.getLeft();
						DeviceState deviceState = pair.getRight();
						Device device = deviceState.find(action.device).orElse(null);

						if (device != null && hasMeasurements(device.getDeviceInformation())) {
							return Observable.just(new DeviceReadRecordingAction(device, action.job).followingOn(action));
						}
						return Observable.never();
					});
		});

		// The latest client configuration supplies the installation id that is stamped on the job
		// once the readout completes.
		createEffect("Read Recording", () -> {
			Observable<ClientConfigurationState> clientConfigurationState$ = store.select(new StateSelector<>(ClientConfigurationState.class));
			return actions$.ofType(DeviceReadRecordingAction.class)
					.withLatestFrom(clientConfigurationState$, Pair::of)
					.flatMap(data -> {
						DeviceReadRecordingAction action = data.getLeft();
						Job job = action.getEntity();
						Device device = action.device;
						// A job that already has a recording is never read again, and the failure
						// key tells the listener why.
						if (job.getRecording() != null) {
							return Observable.just(new DeviceReadRecordingFailureAction("recording.already.present.for.job", job).followingOn(action));
						}
						Recording recording = initRecording(job, device);

						// defer postpones readMeasurements until subscription. Each event is
						// appended to the shared recording and forwarded as a
						// RecordingProcessEventAction, so progress is visible before the readout
						// ends.
						Flowable<Action> action$ = Flowable.defer(() -> deviceManager.readMeasurements(device))
								.map(event -> {
									recording.getEvents().add(event);
									return new RecordingProcessEventAction(event).followingOn(action);
								});

						// Completion and error actions cannot be emitted from these callbacks, so
						// they are dispatched straight to the store. They follow after all event
						// actions.
						return action$
								.toObservable()
								.doOnComplete(() -> {
									// The recording is attached to the job only after the last
									// event, so a job with a recording means the readout finished.
									recording.setImportFinishedAt(LocalDateTime.now());
									job.setRecording(recording);

									jobService.changeStage(job, ValueProvider.JOB_STAGE.get("job.state.result.processing"));

									// Device exam settings override the job's here only when
									// present, unlike the settings-success effect, which assigns
									// them unconditionally.
									ExamSettings examSettingsFromDevice = device.getDeviceInformation().getExamSettings();
									if(examSettingsFromDevice != null) {
										job.setExamSettings(examSettingsFromDevice);
									}

									job.setRecordingReadOutBy(data.getRight().config.getInstallationId());

									store.dispatch(new DeviceReadRecordingSuccessAction(recording, device, job).followingOn(action));
								})
								.doOnError(e -> {
									logger.error(e.getMessage(), e);
									store.dispatch(new DeviceReadRecordingFailureAction("recording.readout.general.error", job).followingOn(action));
								})
								.onErrorComplete();
					});
		});

		// A successful readout fans out into two actions: report creation here, and a device reset
		// in the next effect.
		createEffect("Create Report on Read Recording Success", () -> actions$.ofType(DeviceReadRecordingSuccessAction.class)
				.map(action -> new JobReportCreate(action.getEntity()).followingOn(action)));

		createEffect("Reset Device on Read Recording Success", () -> actions$.ofType(DeviceReadRecordingSuccessAction.class)
				.map(action -> new DeviceResetAction(action.device).followingOn(action)));

		createEffect("Reset Device", () -> {
			return actions$.ofType(DeviceResetAction.class)
					.flatMap(action -> {
						// The success action is emitted only after the reset completes. Any error
						// turns into a failure action carrying the exception message, so this
						// effect always emits exactly one action per reset.
						Single<Action> s = deviceManager.resetDevice(action.device)
								.andThen(Single.just(new DeviceResetSuccessAction(action.device).followingOn(action)))
								.onErrorReturn(e -> new DeviceResetFailureAction(e.getMessage()).followingOn(action));
						return s.toObservable();
					});
		});

		// Reading settings after a reset feeds back into the settings-success effects, which match
		// the job again using the device's refreshed information.
		createEffect("Read Settings after Device Reset", () -> actions$.ofType(DeviceResetSuccessAction.class)
				.map(action -> new DeviceReadSettingsAction(action.device).followingOn(action)));

		// Pairs the JobState's selected job with the first device in DeviceState order. With no
		// device connected, nothing is emitted and no failure is reported.
		createEffect("Prepare Selected Job", () -> {
			Observable<JobState> jobState$ = store.select(new StateSelector<>(JobState.class));
			Observable<DeviceState> deviceState$ = store.select(new StateSelector<>(DeviceState.class));
			Observable<DevicePrepareSelectedJobAction> actions$ = store.ofType(DevicePrepareSelectedJobAction.class);
			return actions$.withLatestFrom(deviceState$, jobState$, Triple::of)
					.flatMap(data -> {
						// The Triple here is (action, device state, job state); the next effect
						// uses (action, job state, device state).
						JobState state = data.getRight();
						DeviceState deviceState = data.getMiddle();
						Optional<Device> firstDevice = deviceState.getEntities().stream().findFirst();
						if (firstDevice.isPresent()) {
							return Observable.just(
									new DevicePrepareMatchingAction(state.getSelected(), firstDevice.get())
											.followingOn(data.getLeft())
							);
						}

						return Observable.never();
					});
		});

		createEffect(PREPARE_JOB_WITH_MATCHING_DEVICE, () -> {
			Observable<DeviceState> deviceState$ = store.select(new StateSelector<>(DeviceState.class));
			Observable<DevicePrepareMatchingAction> actions$ = store.ofType(DevicePrepareMatchingAction.class);
			Observable<JobState> jobState$ = store.select(new StateSelector<>(JobState.class));
			// Decides whether the device may be prepared for the requested job, or whether it
			// already carries the token of another job.
			return actions$.withLatestFrom(jobState$, deviceState$, Triple::of)
					.map(data -> {
						DeviceState ds = data.getRight();
						DevicePrepareMatchingAction action = data.getLeft();
						Device deviceFromAction = action.device;
						Optional<Device> deviceFromState = ds.find(deviceFromAction);
						// The action's device is re-resolved from state, and a device without
						// information counts as unusable.
						if (deviceFromState.isEmpty() || deviceFromState.get().getDeviceInformation() == null) {
							logger.warn("No suitable device present.");
							return new DevicePrepareFailureAction("prepare_device_failed-no_suitable_device_connected", action.job).followingOn(action);
						}

						Device device = deviceFromState.get();

						DeviceInformation deviceInformation = device.getDeviceInformation();
						Job jobToPrepare = action.job;
						String referenceToken = deviceInformation.getReferenceToken();
						JobState jobState = data.getMiddle();
						Optional<Job> jobForReferenceToken = jobState.findJobForReferenceToken(referenceToken);
						// Example: the device's token belongs to job A. Preparing job B yields
						// DeviceAlreadyPreparedAction, while preparing A, or a token that matches
						// no job, yields DevicePrepareAction.
						if(!(jobForReferenceToken.isEmpty() || jobToPrepare.equals(jobForReferenceToken.get()))) {
							return new DeviceAlreadyPreparedAction(device, jobToPrepare, referenceToken)
									.followingOn(action);
						}
						else {
							return new DevicePrepareAction(jobToPrepare, device).followingOn(action);
						}
					});
		});

		createEffect("Prepare Device, job and device are known", () -> {
			Observable<DevicePrepareAction> actions$ = this.actions$.ofType(DevicePrepareAction.class);
			Observable<DeviceState> deviceState$ = store.select(new StateSelector<>(DeviceState.class));
			return actions$.withLatestFrom(deviceState$, Pair::of)
					.flatMap(data -> {
						DevicePrepareAction action = data.getLeft();
						DeviceState deviceState = data.getRight();
						Job job = action.getEntity();

						// The device is looked up in state once more, because it may have been
						// disconnected since matching.
						Optional<Device> optionalDevice = deviceState.find(action.getDevice());

						if (optionalDevice.isEmpty()) {
							return Observable.just(new DevicePrepareFailureAction("prepare_device_failed-no_suitable_device_connected", job).followingOn(action));
						}

						Device device = optionalDevice.get();
						// On success, the device returned by prepareDevice is emitted in
						// DevicePrepareSuccessAction, which the battery-check and relates-to-job
						// effects both consume.
						return deviceManager.prepareDevice(device, job).map(d -> new DevicePrepareSuccessAction(d, job).followingOn(action))
								.onErrorReturn(e -> {
									logger.error("Failed to prepare device. Caused by", e);
									// Any prepare error moves the job back to the
									// ready-for-assignment stage before the failure is emitted.
									jobService.changeStage(job, ValueProvider.JOB_STAGE.get("job.state.ready.for.assignment"));
									// A missing device is reported with the same key used when the
									// device is absent from state; any other error uses its raw
									// message.
									if (e instanceof NoDevicePresentException) {
										return new DevicePrepareFailureAction("prepare_device_failed-no_suitable_device_connected", job).followingOn(action);
									}

									return new DevicePrepareFailureAction(e.getMessage(), job).followingOn(action);
								}).toObservable();
					});
		});
	}

	/**
	 * A null argument or a non-ABPM device yields false, because instanceof fails for both;
	 * otherwise the count must be at least one.
	 */
	private boolean hasMeasurements(DeviceInformation deviceInformation) {
		return deviceInformation instanceof AbpmDeviceInformation abpmDeviceInformation && abpmDeviceInformation.getMeasurementCount() > 0;
	}

	/**
	 * Stamps the import start time and copies the job's patient data. Events and the finish time
	 * are added later by the Read Recording effect.
	 */
	public Recording initRecording(Job job, Device device) {
		Recording recording = new Recording();

		recording.setImportedAt(LocalDateTime.now());

		recording.setDevice(device);
		recording.setPatientData(job.getPatientData());
		return recording;
	}
}
