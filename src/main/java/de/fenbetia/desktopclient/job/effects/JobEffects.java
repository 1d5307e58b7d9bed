/*
 * Turns job actions arriving on the store's action stream into follow-up actions. Creation, GDT
 * and measurement imports, device preparation, completion requests, hiding, resets and partial
 * edits mostly end in a JobPersist or in a success, failure or notification action. The persist
 * effect is the only effect that calls create or update on JobRepository, choosing between them
 * from the job's stage key; the others mostly change the Job in memory and hand it on. Effects
 * that read ClientConfigurationState, JobState or EntityPermissionState through withLatestFrom
 * drop any action that arrives before those states have emitted. Nearly every emitted action is
 * linked with followingOn to the action that caused it.
 */
package de.fenbetia.desktopclient.job.effects;

import de.fenbetia.desktopclient.ValueProvider;
import de.fenbetia.desktopclient.access.EntityPermissionState;
import de.fenbetia.desktopclient.access.actions.EntityPermissionSetUpdateAction;
import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.desktopclient.device.actions.DevicePrepareSuccessAction;
import de.fenbetia.desktopclient.device.actions.DeviceReadRecordingSuccessAction;
import de.fenbetia.desktopclient.job.JobRepository;
import de.fenbetia.desktopclient.job.JobService;
import de.fenbetia.desktopclient.job.JobState;
import de.fenbetia.desktopclient.job.actions.IJobRequestCompletionAction;
import de.fenbetia.desktopclient.job.actions.JobChange;
import de.fenbetia.desktopclient.job.actions.JobCompletedAction;
import de.fenbetia.desktopclient.job.actions.JobCreate;
import de.fenbetia.desktopclient.job.actions.JobCreateFromGdtFileAction;
import de.fenbetia.desktopclient.job.actions.JobCreateFromMeasurementsAction;
import de.fenbetia.desktopclient.job.actions.JobCreateSuccess;
import de.fenbetia.desktopclient.job.actions.JobDeleteAction;
import de.fenbetia.desktopclient.job.actions.JobDeleteFailureAction;
import de.fenbetia.desktopclient.job.actions.JobDeleteSuccessAction;
import de.fenbetia.desktopclient.job.actions.JobHideAction;
import de.fenbetia.desktopclient.job.actions.JobHideSuccessAction;
import de.fenbetia.desktopclient.job.actions.JobPersist;
import de.fenbetia.desktopclient.job.actions.JobPersistFailure;
import de.fenbetia.desktopclient.job.actions.JobPersistSuccess;
import de.fenbetia.desktopclient.job.actions.JobReadSuccess;
import de.fenbetia.desktopclient.job.actions.JobRequestCompletionRejectedAction;
import de.fenbetia.desktopclient.job.actions.JobResetToReadyForAssignmentAction;
import de.fenbetia.desktopclient.model.access.EntityPermissionSet;
import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.notification.Notification;
import de.fenbetia.desktopclient.notification.actions.NotificationAction;
import de.fenbetia.desktopclient.util.EntityMergeUtils;
import de.fenbetia.desktopclient.util.I18n;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.state.StateSelector;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;
import io.avaje.inject.RequiresBean;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.time.LocalDateTime;
import java.util.Optional;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Built only when both JobState and ClientConfigurationState beans exist; the generated builder
 * checks the same pair before constructing this class.
 */
@Component
@RequiresBean.Container({
    @RequiresBean(JobState.class),
    @RequiresBean(ClientConfigurationState.class)
})
public class JobEffects extends EffectCreator {

    private static final Logger LOGGER = LoggerFactory.getLogger(JobEffects.class);

    /**
     * The effect id for the effect that persists a Job via the repository.
     */
    public static final String EFFECT_PERSIST_JOB = "Persist Job";
    /**
     * The effect id for the effect that persists jobs when a device prepared
     * with a job is finished reading a recording.
     */
    public static final String EFFECT_PERSIST_JOB_ON_DEVICE_READ_RECORDING_SUCCESS = "Persist Job on DeviceReadRecordingSuccess";
    /**
     * The effect id for the effect that moves a job to
     * JOB_STAGE.device.prepared when a device is successfully prepared with a
     * job.
     */
    public static final String EFFECT_SET_JOB_STATE_ON_PREPARE_DEVICE_SUCCESS_ACTION = "Set Job State on PrepareDeviceSuccessAction";

    private final JobRepository jobRepository;
    private final EntityMergeUtils entityMergeUtils;
    // Creates new jobs and moves them between stages; the return of changeStage is never used
    // here, while the boolean from tryChangeStage decides the completion outcome.
    private JobService jobService;

    // The store goes to EffectCreator, which supplies the store and actions$ fields that every
    // effect in setup reads.
    public JobEffects(Store store, JobRepository jobRepository, EntityMergeUtils entityMergeUtils, JobService jobService) {
        super(store);
        this.jobRepository = jobRepository;
        this.entityMergeUtils = entityMergeUtils;
        this.jobService = jobService;
    }

    /**
     * Specifies our effects.
     */
    @Override
    @PostConstruct
    public void setup() {
        // Each JobReadSuccess yields a permission update for its entity; unlike the create variant
        // below, this one is not linked with followingOn.
        createEffect("Create EntityPermissionSet for Job on read", () -> {
            return actions$.ofType(JobReadSuccess.class)
                    .map(action -> new EntityPermissionSetUpdateAction<>(action.getEntity()));
        });

        createEffect("Create EntityPermissionSet for Job on create", () -> {
            return actions$.ofType(JobCreateSuccess.class)
                    .map(action -> new EntityPermissionSetUpdateAction<>(action.getEntity()).followingOn(action));
        });

        // The entity of a finished recording read goes to the persist effect, which creates or
        // updates it depending on its stage.
        createEffect(EFFECT_PERSIST_JOB_ON_DEVICE_READ_RECORDING_SUCCESS, () -> {
            return actions$.ofType(DeviceReadRecordingSuccessAction.class)
                    .map(action -> new JobPersist(action.getEntity()).followingOn(action));
        });

        createEffect("Create Job", () -> {
            Observable<ClientConfigurationState> clientConfigurationState$ = store.select(new StateSelector<>(ClientConfigurationState.class));
            return actions$.ofType(JobCreate.class)
                    .withLatestFrom(clientConfigurationState$, Pair::of)
                    .flatMap(data -> {
                        // With GDT enabled, the inner stream is empty, so flatMap emits nothing
                        // for this JobCreate and no success action follows.
                        if (data.getRight().config.getGdtSettings().isEnabled()) {
                            LOGGER.debug("Manual job creation disabled in GDT mode. No job created.");
                            return Observable.empty();
                        }
                        // This effect does not write the new job to the repository; it only
                        // announces it through JobCreateSuccess.
                        Job job = jobService.createNewJob();
                        LOGGER.debug("Job Created {}", job.getId());
                        return Observable.just(new JobCreateSuccess(job).followingOn(data.getLeft()));
                    });
        });

        createEffect("Create Job from GdtFile", () -> {
            return actions$.ofType(JobCreateFromGdtFileAction.class)
                    .map(action -> {
                        Job job = jobService.createNewJob();
                        // Unlike manual creation, this job goes straight to JobPersist. If
                        // createNewJob leaves it in job.state.create, the persist effect moves it
                        // to ready.for.assignment and calls create.
                        job.setJobSource(ValueProvider.JOB_SOURCES.get("job.source.gdt"));
                        job.setGdt(action.getGdt());
                        job.setPatientData(action.getPatientData());
                        job.setType(action.getJobType());
                        LOGGER.debug("Job created from gdt {}", job.getId());
                        return new JobPersist(job).followingOn(action);
                    });
        });

        createEffect("Create Job from Measurements", () -> {
            return actions$.ofType(JobCreateFromMeasurementsAction.class)
                    .map(action -> {
                        Job job = jobService.createNewJob();
                        // job.state.create.from.measurements is the stage key the persist effect
                        // later recognises: it moves such a job to device.prepared and updates it.
                        // This effect itself emits JobCreateSuccess and writes nothing.
                        jobService.changeStage(job, ValueProvider.JOB_STAGE.get("job.state.create.from.measurements"));
                        // Exam settings
                        job.setExamSettings(action.examSettings);
                        // Set device
                        job.setPreparedDevice(action.device);

                        return new JobCreateSuccess(job).followingOn(action);
                    });
        });

        createEffect("Delete Job", () -> {
            return actions$.ofType(JobDeleteAction.class)
                    .map(action -> {
                        // Because deleted starts false, both a false return from delete and an
                        // exception lead to JobDeleteFailureAction. The exception is logged and
                        // not rethrown, so the error does not end the effect's stream.
                        boolean deleted = false;
                        try {
                            deleted = jobRepository.delete(action.getEntity().getId());
                        } catch (Exception e) {
                            LOGGER.error(e.getMessage(), e);
                        }
                        if (deleted) {
                            return new JobDeleteSuccessAction(action.getEntity()).followingOn(action);
                        } else {
                            return new JobDeleteFailureAction(action.getEntity()).followingOn(action);
                        }
                    });
        });

        createEffect(EFFECT_PERSIST_JOB, () -> {
            Observable<ClientConfigurationState> clientConfigurationState$ = store.select(new StateSelector<>(ClientConfigurationState.class));
            return actions$.ofType(JobPersist.class)
                    .withLatestFrom(clientConfigurationState$, Pair::of)
                    .map(data -> {
                        try {
                            Job job = data.getLeft().job;
                            // The stage key picks the repository call. job.state.create is moved
                            // to ready.for.assignment, stamped with the installation id as creator
                            // and created; job.state.create.from.measurements is moved to
                            // device.prepared and updated; any other stage is updated unchanged. A
                            // job with a null stage throws here and ends as JobPersistFailure.
                            String jobStageKey = job.getStage().getKey();
                            if (jobStageKey.equals("job.state.create")) {
                                jobService.changeStage(job, ValueProvider.JOB_STAGE.get("job.state.ready.for.assignment"));
                                job.setCreatedBy(data.getRight().config.getInstallationId());
                                jobRepository.create(job);
                            } else if (jobStageKey.equals("job.state.create.from.measurements")) {
                                // Job was created from measurements
                                jobService.changeStage(job, ValueProvider.JOB_STAGE.get("job.state.device.prepared"));
                                jobRepository.update(job);
                            } else {
                                jobRepository.update(job);
                            }
                            return new JobPersistSuccess(job).followingOn(data.getLeft());
                        } catch (Exception e) {
                            LOGGER.error("failed to create Job", e);
                            return new JobPersistFailure(data.getLeft().job).followingOn(data.getLeft());
                        }
                    });
        });

        createEffect("Process Job Change via partial job data (e.g. job-details.component form)", () -> {
            BehaviorSubject<JobState> jobState$ = store.select(new StateSelector<>(JobState.class));
            BehaviorSubject<EntityPermissionState> entityPermissionState$ = store.select(new StateSelector<>(EntityPermissionState.class));

            return actions$.ofType(JobChange.class)
                    .withLatestFrom(jobState$, entityPermissionState$, Triple::of)
                    .map(data -> {
                        try {
                            JobChange action = data.getLeft();
                            JobState jobState = data.getMiddle();
                            EntityPermissionState entityPermissionState = data.getRight();

                            // Permission sets are keyed as Job-<id>, so job id 42 looks up Job-42.
                            // The merge needs both the job from JobState and its permission set,
                            // and applies only the fields listed by the action.
                            Optional<EntityPermissionSet> permissionSet = entityPermissionState.find("Job-%s".formatted(action.getJobId()));
                            Optional<Job> job = jobState.find(action.getJobId());

                            if (job.isPresent() && permissionSet.isPresent()) {
                                Job mergedJob = entityMergeUtils.merge(action.getPartialJob(), job.get(), permissionSet.get(), action.getFields().iterator());
                                return new JobPersist(mergedJob).followingOn(action);
                            } else if (permissionSet.isEmpty()) {
                                LOGGER.error("No permission set for {}-{} not present in state.", Job.class.getSimpleName(), action.getJobId());
                            }
                        } catch (Exception e) {
                            LOGGER.error(e.getMessage(), e);
                        }

                        return new NotificationAction(new Notification(null,
                                I18n.$("The changes could not be applied. Please try again. If the problem persists, please restart the software."),
                                ValueProvider.NOTIFICATION_SEVERITY_MAP.get("error"))).followingOn(data.getLeft());
                    });
        });

        // The preparedDevice is taken from prepareDeviceSuccessAction.device and
        // set as job.preparedDevice
        createEffect(EFFECT_SET_JOB_STATE_ON_PREPARE_DEVICE_SUCCESS_ACTION, () -> {
            return actions$.ofType(DevicePrepareSuccessAction.class)
                    .map(action -> {
                        Job preparedJob = action.getEntity();
                        Device preparedDevice = action.device;

                        // Mutates the Job carried by the action in place, recording the device and
                        // the current local time as the send date. Because device.prepared matches
                        // neither creation stage key, the persist effect updates this job rather
                        // than creating it.
                        preparedJob.setPreparedDevice(preparedDevice);
                        preparedJob.setSentToDeviceDate(LocalDateTime.now());
                        jobService.changeStage(preparedJob, ValueProvider.JOB_STAGE.get("job.state.device.prepared"));

                        return new JobPersist(preparedJob).followingOn(action);
                    });
        });

        // Apply rules and policies - if job change is allowed, emit a JobPersist action with a changed job state.
        createEffect("Complete job / change stage to COMPLETED if no policies votes against change.", () -> {
            return actions$.ofType(IJobRequestCompletionAction.class)
                    .concatMap(action -> {
                        Job entity = action.getEntity();
                        // When tryChangeStage accepts, two actions are emitted in this order:
                        // JobPersist, then JobCompletedAction. When it refuses, the only output is
                        // a rejection with a fixed reason text.
                        if (jobService.tryChangeStage(entity, ValueProvider.JOB_STAGE.get("job.state.completed"))) {
                            return Observable.fromArray(new Action[]{
                                new JobPersist(entity).followingOn(action),
                                new JobCompletedAction(entity).followingOn(action)
                            });
                        }
                        return Observable.just(
                                new JobRequestCompletionRejectedAction(entity, "Job change not allowed.").followingOn(action));
                    });
        });

        createEffect("Hide Job", () -> {
            return actions$.ofType(JobHideAction.class)
                    .map(action -> {
                            // Hiding only sets the flag in memory; the write happens when the next
                            // effect turns JobHideSuccessAction into JobPersist.
                            action.job.setHidden(true);
                            return new JobHideSuccessAction(action.job).followingOn(action);
                    });
        });
        
        // Because this step is separate, JobHideSuccessAction is dispatched before the persist
        // request for the same job.
        createEffect("HideJobSuccess -> JobPersist", () -> {
            return actions$.ofType(JobHideSuccessAction.class)
                    .map(action -> {
                        return new JobPersist(action.getEntity()).followingOn(action);
                    });
        });
        
        createEffect("Move Job from Device", () -> {
            Observable<JobState> jobState$ = store.select(new StateSelector<>(JobState.class));
            // This local actions$ hides the inherited field and reads reset actions directly
            // through store.ofType.
            Observable<JobResetToReadyForAssignmentAction> actions$ = store.ofType(JobResetToReadyForAssignmentAction.class);

            return actions$
                    .withLatestFrom(jobState$, Pair::of)
                    .flatMap(data -> {
                        JobResetToReadyForAssignmentAction action = data.getLeft();
                        JobState jobState = data.getRight();
                        // The job is found by the action's reference token in the latest JobState.
                        // When no job matches, Observable.never() emits nothing, so the reset is
                        // dropped without a log or failure action.
                        Optional<Job> findJob = jobState.findJobForReferenceToken(action.referenceToken);
                        if (findJob.isPresent()) {
                            Job job = findJob.get();
                            jobService.changeStage(job, ValueProvider.JOB_STAGE.get("job.state.ready.for.assignment"));
                            return Observable.just(new JobPersist(job).followingOn(action));
                        } else {
                            return Observable.never();
                        }
                    });
        });        
    };
};
