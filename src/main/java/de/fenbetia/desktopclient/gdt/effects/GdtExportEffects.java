/*
 * Drives the GDT export workflow through eight effects registered in setup, each joining one
 * action type with the latest configuration or job state. A job reaches the export step in one of
 * three ways: a report is created for a GDT job waiting for examination, the user triggers a
 * manual re-export of a completed job, or a periodic poll picks the oldest queued job. All three
 * emit a perform-export action, which calls FlowGdtService and parks the job in EXPORT_QUEUED on
 * failure. A second timer checks the export directory; when a lock file is present but the export
 * file is gone, the lock is released, the job is marked CONSUMED and another poll is triggered.
 * Stages are set on Job objects in place, and JobPersist actions are emitted where the change must
 * be stored.
 */
package de.fenbetia.desktopclient.gdt.effects;

import de.fenbetia.desktopclient.ValueProvider;
import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationValidationSuccessAction;
import de.fenbetia.desktopclient.gdt.FlowGdtService;
import de.fenbetia.desktopclient.gdt.actions.GdtCheckExportFileConsumptionAction;
import de.fenbetia.desktopclient.gdt.actions.GdtExportFileConsumedAction;
import de.fenbetia.desktopclient.gdt.actions.GdtFileExportFailedAction;
import de.fenbetia.desktopclient.gdt.actions.GdtFileExportedAction;
import de.fenbetia.desktopclient.gdt.actions.GdtPerformFileExportAction;
import de.fenbetia.desktopclient.gdt.actions.GdtPerformManualExportAction;
import de.fenbetia.desktopclient.gdt.actions.GdtPollJobListAction;
import de.fenbetia.desktopclient.gdt.actions.GdtRemoveLockFileFinishedAction;
import de.fenbetia.desktopclient.gdt.actions.GdtWorkflowCompletedAction;
import de.fenbetia.desktopclient.job.JobService;
import de.fenbetia.desktopclient.job.JobState;
import de.fenbetia.desktopclient.job.actions.JobPersist;
import de.fenbetia.desktopclient.job.actions.JobReportCreateSuccess;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.model.configuration.FlowGdtSettings;
import de.fenbetia.desktopclient.model.gdt.Gdt;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.gdt.GdtExportFailedException;
import de.fenbetia.rx.effects.EffectCreator;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.state.StateSelector;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;
import io.avaje.inject.PostConstruct;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class GdtExportEffects extends EffectCreator {
    private static final Logger LOGGER = LoggerFactory.getLogger(GdtExportEffects.class);
    /**
     * Only jobs in these two GDT stages pass the perform-export filter; a request for a job in any
     * other stage, such as WAITING_FOR_EXAMINATION or CONSUMED, is silently dropped.
     */
    private static final Set<Gdt.STAGE> ALLOWED_PERFORM_EXPORT_STAGES = EnumSet.of(
            Gdt.STAGE.EXPORT_QUEUED,
            Gdt.STAGE.READY_TO_EXPORT
    );
    /**
     * Both collaborators are set once in the constructor; the service writes the export file and
     * reads and releases the export lock, while the job service changes the job stage.
     */
    private FlowGdtService flowGdtService;
    private JobService jobService;

    public GdtExportEffects(Store store, FlowGdtService flowGdtService, JobService jobService) {
        super(store);
        this.flowGdtService = flowGdtService;
        this.jobService = jobService;
    }

    @Override
    @PostConstruct
    public void setup() {
        // A report only starts an export when GDT is enabled, the job comes from GDT and its GDT
        // stage is WAITING_FOR_EXAMINATION; withLatestFrom drops any report action that arrives
        // before the configuration state has emitted once.
        createEffect("Export GDT file when report was created.",
                () -> {
                    Observable<ClientConfigurationState> clientConfigurationState$ = store.select(new StateSelector<>(ClientConfigurationState.class));

                    return actions$
                            .ofType(JobReportCreateSuccess.class)
                            .withLatestFrom(clientConfigurationState$, Pair::of)
                            .filter(pair -> gdtEnabledAndJobInStageFilter(pair.getLeft().getEntity(), pair.getRight().config))
                            .flatMap(action -> {
                                // The stage is changed on the job inside the action so that the
                                // perform-export filter, which only accepts EXPORT_QUEUED and
                                // READY_TO_EXPORT, lets the follow-up action through.
                                action.getLeft().getEntity().getGdt().setStage(Gdt.STAGE.READY_TO_EXPORT);
                                return Observable.<Action>just(new GdtPerformFileExportAction(action.getLeft().getEntity()).followingOn(action.getLeft()));
                            });
                }
        );

        // Accepts only GDT-sourced jobs whose job stage key is completed. The configuration state
        // is joined but never read, yet it must have emitted before any manual request can pass.
        createEffect("Export GDT file when button was triggert in UI.",
                () -> {
                    Observable<ClientConfigurationState> clientConfigurationState$ = store.select(new StateSelector<>(ClientConfigurationState.class));
                    Observable<JobState> jobState$ = store.select(new StateSelector<>(JobState.class));
                    return actions$
                            .ofType(GdtPerformManualExportAction.class)
                            .withLatestFrom(clientConfigurationState$, jobState$, Triple::of)
                            .filter(triple -> "job.source.gdt".equals(triple.getLeft().getEntity().getJobSource().getSourceKey())
                                    && triple.getLeft().getEntity().getStage().getKey().equals("job.state.completed"))
                            .flatMap(action -> {
                                // The id must still be present in the job state, because get is
                                // called on the Optional without checking it first.
                                Job job = action.getRight().find(action.getLeft().getEntity().id).get(); // Take the latest entity from the state instead of the one stored in the action.
                                // READY_TO_EXPORT lets the perform-export filter accept the job,
                                // the job stage goes back to result processing, and clearing the
                                // export file detaches the earlier export from the job.
                                job.getGdt().setStage(Gdt.STAGE.READY_TO_EXPORT);
                                jobService.changeStage(job, ValueProvider.JOB_STAGE.get("job.state.result.processing"));
                                job.getGdt().setExportFile(null);

                                // The persist action is emitted ahead of the export request, and
                                // both are linked to the manual request.
                                return Observable.fromArray(
                                        new JobPersist(job)
                                                .followingOn(action.getLeft()),
                                        new GdtPerformFileExportAction(job)
                                                .followingOn(action.getLeft())
                                );

                            });
                }
        );

        // Writes the export file for GDT jobs in an allowed stage. The call runs inside flatMap on
        // the thread that emitted the request, so several requests are handled one after another
        // on that thread.
        createEffect("Perform GDT file export.",
                () -> {
                    Observable<ClientConfigurationState> clientConfigurationState$ = store.select(new StateSelector<>(ClientConfigurationState.class));

                    return actions$
                            .ofType(GdtPerformFileExportAction.class)
                            .withLatestFrom(clientConfigurationState$, Pair::of)
                            .filter(pair ->
                                    "job.source.gdt".equals(pair.getLeft().getEntity().getJobSource().getSourceKey())
                                            && ALLOWED_PERFORM_EXPORT_STAGES.contains(pair.getLeft().getEntity().getGdt().getStage())
                            )
                            .flatMap(
                                    action -> {
                                        Job job = action.getLeft().getEntity();
                                        ClientConfiguration clientConfiguration = action.getRight().config;

                                        try {
                                            // A false result without an exception skips both
                                            // branches and falls through to the plain failure
                                            // action at the end, which persists nothing and leaves
                                            // the stage unchanged.
                                            boolean export = flowGdtService.exportGdtFile(job, clientConfiguration);
                                            if (export) {
                                                return Observable.<Action>fromArray(
                                                        new JobPersist(job).followingOn(action.getLeft()),
                                                        new GdtFileExportedAction(job).followingOn(action.getLeft())
                                                );

                                            }

                                        } catch (Exception e) {
                                            // The stage is logged before it may be switched to
                                            // EXPORT_QUEUED below.
                                            LOGGER.info("Job not exported: {} ", job.getGdt().getStage());
                                            // GdtExportFailedException is logged at info with its
                                            // message only; any other exception is logged at warn
                                            // with its stack trace.
                                            if (e instanceof GdtExportFailedException) {
                                                LOGGER.info(e.getMessage());
                                            } else {
                                                LOGGER.warn(e.getMessage(), e);
                                            }

                                            // Only the first failure queues and persists the job.
                                            // For example, a READY_TO_EXPORT job that fails
                                            // becomes EXPORT_QUEUED and yields a persist action
                                            // plus a failure action; when a later poll retries it
                                            // and it fails again, only the failure action is
                                            // emitted.
                                            if (job.getGdt().getStage() != Gdt.STAGE.EXPORT_QUEUED) {
                                                job.getGdt().setStage(Gdt.STAGE.EXPORT_QUEUED);
                                                return Observable.<Action>fromArray(
                                                        new JobPersist(job).followingOn(action.getLeft()),
                                                        new GdtFileExportFailedAction(job).followingOn(action.getLeft())
                                                );

                                            }
                                        }
                                        return Observable.<Action>just(
                                                new GdtFileExportFailedAction(job).followingOn(action.getLeft())
                                        );
                                    }
                            );
                }
        );

        // Handles the report that the export file has gone. The path's file name must equal the
        // configured export file name; otherwise the event is logged and ignored.
        createEffect("Remove lock when GDT export file was consumed by remote system.",
                () -> {
                    Observable<ClientConfigurationState> clientConfigurationState$ = store.select(new StateSelector<>(ClientConfigurationState.class));
                    Observable<JobState> jobState$ = store.select(new StateSelector<>(JobState.class));

                    return actions$
                            .ofType(GdtExportFileConsumedAction.class)
                            .withLatestFrom(clientConfigurationState$, jobState$, Triple::of)
                            .flatMap(data -> {
                                ClientConfiguration clientConfiguration = data.getMiddle().config;
                                GdtExportFileConsumedAction action = data.getLeft();

                                // skip if delete event file was not the Export file.
                                if (!Path.of(action.getPath()).getFileName().toString().equals(clientConfiguration.getGdtSettings().getExportFileName())) {
                                    LOGGER.debug("Deleted file {} was not export file.", action.getPath());
                                    // Emits nothing for a file that does not match, so no finished
                                    // action follows in this case.
                                    return Observable.never();
                                }

                                try {
                                    // The lock is read from disk first; unlock is attempted only
                                    // when a lock exists, and a true result means the lock and
                                    // export file were released.
                                    FlowGdtService.ExportLockState exportLockState = flowGdtService.exportState(clientConfiguration.getGdtSettings());
                                    if (exportLockState.getExportLock() != null) {
                                        if (flowGdtService.unlock(exportLockState.getExportLockFile(), exportLockState.getGdtExportFile())) {
                                            Optional<Job> optionalJob = data.getRight().find(exportLockState.getExportLock().getJobId());
                                            // The job named in the lock is marked CONSUMED only if
                                            // it is still in the job state and not already
                                            // consumed. The poll action then picks the next queued
                                            // job at once instead of waiting for the timer's next
                                            // tick.
                                            if (optionalJob.isPresent() && optionalJob.get().getGdt().getStage() != Gdt.STAGE.CONSUMED) {
                                                Job relatedJob = optionalJob.get();
                                                relatedJob.getGdt().setStage(Gdt.STAGE.CONSUMED);
                                                return Observable.fromArray(
                                                        new GdtRemoveLockFileFinishedAction().followingOn(action),
                                                        new GdtWorkflowCompletedAction(relatedJob).followingOn(action),
                                                        new GdtPollJobListAction(1L).followingOn(action)
                                                );
                                            }
                                        }
                                    }
                                } catch (FlowGdtService.UnlockFailedException | IOException e) {
                                    // Read or unlock errors are only logged, and the flow ends in
                                    // the same single finished action used when there is no lock,
                                    // the unlock fails or the job is missing.
                                    LOGGER.error(e.getMessage(), e);
                                }
                                return Observable.just(
                                        new GdtRemoveLockFileFinishedAction().followingOn(action)
                                );
                            })
                            ;
                }
        );

        // Timer-driven check of the export directory; the lock file is always .export.lck beside
        // the export file. An empty directory or file name setting aborts the check without
        // emitting anything.
        createEffect("Check if GDT export file was consumed and trigger.",
                () -> {
                    Observable<ClientConfigurationState> clientConfigurationState$ = store.select(new StateSelector<>(ClientConfigurationState.class));

                    return actions$
                            .ofType(GdtCheckExportFileConsumptionAction.class)
                            .withLatestFrom(clientConfigurationState$, Pair::of)
                            .flatMap(data -> {
                                LOGGER.debug("Check GDT export directory if export file was consumed by HIS");
                                ClientConfiguration clientConfiguration = data.getRight().config;

                                if (StringUtils.isEmpty(clientConfiguration.getGdtSettings().getExportDirectory())) {
                                    LOGGER.warn("GDT export directory is empty. Aborting.");
                                    return Observable.empty();
                                }

                                Path exportLockFile = Path.of(clientConfiguration.getGdtSettings().getExportDirectory(), ".export.lck");

                                if (StringUtils.isEmpty(clientConfiguration.getGdtSettings().getExportFileName())) {
                                    LOGGER.warn("GDT export file name is empty. Aborting.");
                                    return Observable.empty();
                                }

                                Path gdtExportFile = Path.of(clientConfiguration.getGdtSettings().getExportDirectory(), clientConfiguration.getGdtSettings().getExportFileName());

                                // There are four cases: if the lock and the file both exist, the
                                // export is still waiting; if the lock exists but the file is
                                // gone, the file counts as consumed; if there is no lock but the
                                // file exists, only a warning is logged; if neither exists,
                                // nothing happens. Only the second case emits an action.
                                if (exportLockFile.toFile().exists()) {
                                    LOGGER.debug("GDT lockfile {} present. Looking up export gdt file.", exportLockFile.getFileName());

                                    if (!gdtExportFile.toFile().exists()) {
                                        LOGGER.info("GDT export file {} was consumed.", gdtExportFile.getFileName());

                                        // The full path is passed on, and the consumed handler
                                        // compares only its file name with the configured name.
                                        return Observable.just(
                                                new GdtExportFileConsumedAction(gdtExportFile.toString()).followingOn(data.getLeft())
                                        );

                                    }
                                } else {
                                    if (gdtExportFile.toFile().exists()) {
                                        LOGGER.warn("GDT export file still in export directory, but no lock present. Deleting export file. File blocks GDT export function. Remove file {} manually.", gdtExportFile.toFile().getName());
                                    }
                                }
                                return Observable.empty();
                            });
                }
        );


        // Each poll exports at most one job: the job of this installation in EXPORT_QUEUED or
        // READY_TO_EXPORT with the earliest stage change time. For example, jobs that changed
        // stage at times 5 and 3 lead to the one changed at 3.
        createEffect("Poll jobList and select oldest waiting GDT job to export.",
                () -> {
                    Observable<ClientConfigurationState> clientConfigurationState$ = store.select(new StateSelector<>(ClientConfigurationState.class));
                    Observable<JobState> jobState$ = store.select(new StateSelector<>(JobState.class));

                    return actions$
                            .ofType(GdtPollJobListAction.class)
                            .withLatestFrom(clientConfigurationState$, jobState$, Triple::of)
                            .flatMap(data -> {
                                LOGGER.debug("Polling jobList for queued GDT jobs.");
                                ClientConfiguration clientConfiguration = data.getMiddle().config;

                                List<Job> toExport = data.getRight().findGdtJobsForExport(clientConfiguration.getInstallationId(), Gdt.STAGE.EXPORT_QUEUED, Gdt.STAGE.READY_TO_EXPORT);

                                if (toExport.isEmpty()) {
                                    LOGGER.debug("No queued GDT jobs.");
                                    return Observable.empty();
                                }
                                // Ascending order puts the oldest stage change first, and get(0)
                                // is safe here because the empty case returned above.
                                toExport.sort(Comparator.comparing(Job::getJobStageChangedAt));

                                return Observable.just(new GdtPerformFileExportAction(toExport.get(0)).followingOn(data.getLeft()));
                            });
                }
        );

        // distinctUntilChanged restarts the timer only when the poll signature of a newly
        // validated configuration differs from the last one. switchMap disposes the previous timer
        // on each restart, and a disabled setting swaps in never(), which stops polling. Because
        // delay shifts every tick, an interval of 30 s with an initial delay of 10 s gives a first
        // poll at 40 s and then one every 30 s. Each tick's counter becomes the poll action's
        // constructor argument.
        createEffect("Init scheduler to poll jobList for queued GDT jobs to export when enabled in settings.",
                () -> actions$
                        .ofType(ClientConfigurationValidationSuccessAction.class)
                        .distinctUntilChanged(action -> action.getEntity().getGdtSettings().comparisonSignaturePollExport())
                        .switchMap(action -> {
                            FlowGdtSettings gdtSettings = action.getEntity().getGdtSettings();
                            if (gdtSettings.isEnabled()) {
                                return Observable
                                        .interval(gdtSettings.getPollJobListForExportInterval().toMillis(), TimeUnit.MILLISECONDS)
                                        .delay(gdtSettings.getPollJobListForExportInitialDelay().toMillis(), TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.io())
                                        ;
                            }
                            return Observable.never();
                        })
                        .map(GdtPollJobListAction::new)
        );

        // Works like the poll timer but is keyed on its own signature and uses its own interval
        // and delay, so it is only restarted when its own signature changes.
        createEffect("Init scheduler to check if GDT export file was consumed by HIS.",
                () -> actions$
                        .ofType(ClientConfigurationValidationSuccessAction.class)
                        .distinctUntilChanged(action -> action.getEntity().getGdtSettings().comparisonSignaturePollLockFile())
                        .switchMap(action -> {
                            FlowGdtSettings gdtSettings = action.getEntity().getGdtSettings();
                            if (gdtSettings.isEnabled()) {
                                return Observable
                                        .interval(gdtSettings.getPollCheckExportGDTFileInterval().toMillis(), TimeUnit.MILLISECONDS)
                                        .delay(gdtSettings.getPollCheckExportGDTFileInitialDelay().toMillis(), TimeUnit.MILLISECONDS)
                                        .subscribeOn(Schedulers.io())
                                        ;
                            }
                            return Observable.never();
                        })
                        .map(GdtCheckExportFileConsumptionAction::new)
        );
    }

    /**
     * Used only by the report-created effect; all three conditions must hold, and the stage must
     * be exactly WAITING_FOR_EXAMINATION.
     */
    private boolean gdtEnabledAndJobInStageFilter(Job job, ClientConfiguration clientConfiguration) {
        return clientConfiguration.getGdtSettings().isEnabled()
                && "job.source.gdt".equals(job.getJobSource().getSourceKey())
                && job.getGdt().getStage() == Gdt.STAGE.WAITING_FOR_EXAMINATION;
    }
}
