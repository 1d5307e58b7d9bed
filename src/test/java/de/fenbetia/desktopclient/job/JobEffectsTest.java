/*
 * Integration tests that run jobs through a Store wired with the job, issue and permission
 * reducers, the permission, deposit-box, cleanup and validation effects, and the main job effects,
 * all on a temporary data folder. Each test dispatches actions and waits for the actions that
 * follow on them, which are recorded in `seen`. Results are checked in two places: the JobState
 * copy, and the highest-numbered version file under Jobs/<id>. `persist` also waits for the
 * observer to read the written version back, so later steps work on the state's copy rather than
 * on the entity that was sent.
 */
package de.fenbetia.desktopclient.job;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import de.fenbetia.desktopclient.ValueProvider;
import de.fenbetia.desktopclient.access.EntityPermissionSetEffects;
import de.fenbetia.desktopclient.access.EntityPermissionState;
import de.fenbetia.desktopclient.access.EntityPermissionStateReducer;
import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.desktopclient.gdt.GdtJobStageChangePolicy;
import de.fenbetia.desktopclient.gdt.GdtJobValidator;
import de.fenbetia.desktopclient.job.actions.JobChange;
import de.fenbetia.desktopclient.job.actions.JobCreate;
import de.fenbetia.desktopclient.job.actions.JobCreateSuccess;
import de.fenbetia.desktopclient.job.actions.JobDeleteAction;
import de.fenbetia.desktopclient.job.actions.JobDeleteSuccessAction;
import de.fenbetia.desktopclient.job.actions.JobDepositBoxInitializeAction;
import de.fenbetia.desktopclient.job.actions.JobDepositBoxInitializeSuccessAction;
import de.fenbetia.desktopclient.job.actions.JobHideAction;
import de.fenbetia.desktopclient.job.actions.JobHideSuccessAction;
import de.fenbetia.desktopclient.job.actions.JobIssuesMergeAction;
import de.fenbetia.desktopclient.job.actions.JobPerformValidationAction;
import de.fenbetia.desktopclient.job.actions.JobPersist;
import de.fenbetia.desktopclient.job.actions.JobPersistSuccess;
import de.fenbetia.desktopclient.job.actions.JobReadSuccess;
import de.fenbetia.desktopclient.job.actions.JobReportCreateSuccess;
import de.fenbetia.desktopclient.job.actions.JobRequestCompletionRejectedAction;
import de.fenbetia.desktopclient.job.actions.JobResetToReadyForAssignmentAction;
import de.fenbetia.desktopclient.job.actions.JobScheduledCleanupAction;
import de.fenbetia.desktopclient.job.effects.JobCleanupEffects;
import de.fenbetia.desktopclient.job.effects.JobDepositBoxInitializationEffects;
import de.fenbetia.desktopclient.job.effects.JobDepositBoxObserverEffects;
import de.fenbetia.desktopclient.job.effects.JobEffects;
import de.fenbetia.desktopclient.job.effects.JobValidationEffects;
import de.fenbetia.desktopclient.job.reducers.JobIssueStateReducer;
import de.fenbetia.desktopclient.job.reducers.JobStateReducer;
import de.fenbetia.desktopclient.model.gdt.FlowGdtExportFile;
import de.fenbetia.desktopclient.model.gdt.Gdt;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.notification.actions.NotificationAction;
import de.fenbetia.desktopclient.report.ReportJobStageChangePolicy;
import de.fenbetia.desktopclient.service.ConflictResolutionService;
import de.fenbetia.desktopclient.util.EntityMergeUtils;
import de.fenbetia.desktopclient.util.ObjectMapperProvider;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.store.Store;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the jobs through the real Store, job effects, reducers, permission effects and a JobRepository on a temp data path.
 */
class JobEffectsTest {

  @TempDir
  Path dataPath;

  /**
   * JUnit creates a new instance for each test method by default, so each test gets its own store,
   * action list and temp folder.
   */
  private final Store store = new Store();
  /**
   * Effects may append from other threads while the test thread reads by index; the list is only
   * appended to, so an index taken from `seen.size()` marks everything dispatched after that
   * point.
   */
  private final List<Action> seen = new CopyOnWriteArrayList<>();
  private ClientConfigurationState configuration;
  private JobState jobState;

  @BeforeEach
  void setUp() {
    // Subscribes before any component is built, so setup actions are recorded too, including the
    // deposit-box initialization.
    store.subscribe(seen::add);
    configuration = new ClientConfigurationState(store);
    jobState = new JobState(store);
    // The reducers and effects are not kept in fields; the tests only read the states and the
    // recorded actions.
    new JobStateReducer(store, jobState);
    new JobIssueStateReducer(store, new JobIssueState(store));
    new EntityPermissionStateReducer(store, new EntityPermissionState(store));
    new EntityPermissionSetEffects(store, List.of(new JobEntityPermissionPolicy())).setup();
    // The observer effects and the repository share one ConflictResolutionService, and the
    // observer is set up before the repository receives it.
    ConflictResolutionService conflicts = new ConflictResolutionService();
    JobDepositBoxObserverEffects observer = new JobDepositBoxObserverEffects(store, conflicts);
    observer.setup();
    JobRepository repository = new JobRepository(observer, conflicts);
    new JobDepositBoxInitializationEffects(store, repository).setup();
    new JobCleanupEffects(store).setup();
    new JobValidationEffects(store, List.of(new GdtJobValidator())).setup();
    // The stage-change policies given here decide whether a stage change is allowed; the GDT
    // completion test depends on them.
    new JobEffects(store, repository, new EntityMergeUtils(),
        new JobService(List.of(new GdtJobStageChangePolicy(store), new ReportJobStageChangePolicy()))).setup();
    // Blocks until the deposit box on the temp path reports success, so every test starts with the
    // repository ready; otherwise the test fails after 10 s.
    dispatch(new JobDepositBoxInitializeAction(dataPath.toString()), JobDepositBoxInitializeSuccessAction.class);
  }

  @Test
  void createPersistChangeResetHideAndDelete() throws Exception {
    // Create returns an unsaved entity; persisting it writes the first version file and waits
    // until the state has read it back.
    Job job = persist(new JobPersist(dispatch(new JobCreate(), JobCreateSuccess.class).getEntity()));
    assertEquals("job.state.ready.for.assignment", job.getStage().getKey());
    assertEquals(configuration.config.getInstallationId(), job.getCreatedBy());
    // `stored` reads the newest version file, so this checks what is on disk and not only the
    // state.
    assertTrue(stored(job).contains("job.state.ready.for.assignment"));

    job = persist(change(job.getId(), "Muster"));
    assertEquals("Muster", job.getPatientData().getMasterData().getLastname());
    assertTrue(stored(job).contains("Muster"));
    // A change for an id that is not in the state ends in a notification rather than a persist.
    assertTrue(dispatch(change("unknown-job", "Muster"), NotificationAction.class).notification.getMessage()
        .startsWith("The changes could not be applied"));

    // The job is first moved to another stage and persisted, so the reset has a stage to undo.
    job.setStage(ValueProvider.JOB_STAGE.get("job.state.device.prepared"));
    persist(new JobPersist(job));
    // Only the first 15 characters of the id are passed, so the reset has to locate the job from
    // that prefix.
    job = persist(new JobResetToReadyForAssignmentAction(job.getId().substring(0, 15)));
    assertEquals("job.state.ready.for.assignment", job.getStage().getKey());

    job = persist(new JobHideAction(job));
    assertTrue(job.isHidden());
    // `(?s)` lets `.*` cross line breaks in pretty-printed JSON, and `\s*` allows spaces around
    // the colon.
    assertTrue(stored(job).matches("(?s).*\"hidden\"\\s*:\\s*true.*"));

    dispatch(new JobDeleteAction(job), JobDeleteSuccessAction.class);
    // Deleting removes the whole job folder as well as the state entry.
    assertFalse(Files.exists(folder(job)));
    assertTrue(jobState.find(job.getId()).isEmpty());
  }

  @Test
  void aFieldTheStageForbidsIsNotMerged() throws Exception {
    Job job = persist(new JobPersist(dispatch(new JobCreate(), JobCreateSuccess.class).getEntity()));
    job.setStage(ValueProvider.JOB_STAGE.get("job.state.result.processing"));
    // In result processing the lastname field is not merged: the change still ends in
    // JobPersistSuccess, but neither the job nor the newest version file contains the name.
    job = persist(new JobPersist(job));
    dispatch(change(job.getId(), "Muster"), JobPersistSuccess.class);
    assertNull(job.getPatientData().getMasterData().getLastname());
    assertFalse(stored(job).contains("Muster"));
  }

  @Test
  void cleanupDeletesCompletedJobsOlderThan30Days() throws Exception {
    // Jobs completed 31 days ago and 1 day ago fall on either side of the age limit given in the
    // test name.
    Job old = completed(31);
    Job recent = completed(1);
    dispatch(new JobScheduledCleanupAction(1), JobScheduledCleanupAction.class);
    // Scans from index 0, because the cleanup may already have dispatched the delete before this
    // wait begins.
    JobDeleteAction delete = await(JobDeleteAction.class, 0, a -> a.getEntity().getId().equals(old.getId()));
    await(JobDeleteSuccessAction.class, 0, a -> a.isFollowingOn(delete));
    assertFalse(Files.exists(folder(old)));
    assertTrue(Files.exists(folder(recent)));
    // The recent job must never have had a delete dispatched at all, which is stricter than its
    // folder still existing.
    assertTrue(seen.stream().noneMatch(a -> a instanceof JobDeleteAction d && d.getEntity().getId().equals(recent.getId())));
  }

  @Test
  void validationReportsAnOverdueGdtExport() {
    Job job = gdtJob(Gdt.STAGE.EXPORTED);
    // Validation runs on the given job array; the job does not have to be in the state or on disk.
    JobIssuesMergeAction merge = dispatch(new JobPerformValidationAction(false, new Job[] {job}), JobIssuesMergeAction.class);
    assertEquals(1, merge.getIssues().length);
    assertEquals(job.getId(), merge.getIssues()[0].getJobId());
    // The issue reducer must also have stored the merged issue in JobIssueState.
    assertTrue(store.getValue(JobIssueState.class).find(merge.getIssues()[0].getId()).isPresent());
  }

  @Test
  void completionWaitsUntilTheGdtExportIsConsumed() {
    Job job = gdtJob(Gdt.STAGE.EXPORTED);
    job.setStage(ValueProvider.JOB_STAGE.get("job.state.result.processing"));
    job.setReportDocumentFileName("report.pdf");
    // While the GDT export is still EXPORTED, the report's success is answered with a rejection
    // and the stage stays in result processing.
    dispatch(new JobReportCreateSuccess(job, "report.pdf"), JobRequestCompletionRejectedAction.class);
    assertEquals("job.state.result.processing", job.getStage().getKey());

    job.getGdt().setStage(Gdt.STAGE.CONSUMED);
    // Once the export is CONSUMED, the same success completes the job and persists it.
    dispatch(new JobReportCreateSuccess(job, "report.pdf"), JobPersistSuccess.class);
    assertEquals("job.state.completed", job.getStage().getKey());
  }

  private JobChange change(String jobId, String lastname) {
    // Builds the change from JSON with the shared mapper, so the type tag and the field-path list
    // are read the same way as incoming actions; `jobId` is used both as the action's target and
    // as the partial job's id.
    return ObjectMapperProvider.get().readValue("""
        {"type":"[Job] Change","jobId":"%s","fields":["patientData.masterData.lastname"],
         "partialJob":{"id":"%s","patientData":{"masterData":{"lastname":"%s"}}}}
        """.formatted(jobId, jobId, lastname), JobChange.class);
  }

  private Job completed(int daysAgo) {
    // A JobService with no policies, so the stage can be set directly without being checked.
    Job job = new JobService(List.of()).createNewJob();
    job.setStage(ValueProvider.JOB_STAGE.get("job.state.completed"));
    job.setJobStageChangedAt(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo)));
    // Waits only for the persist success and not for the read-back, unlike `persist`.
    dispatch(new JobPersist(job), JobPersistSuccess.class);
    return job;
  }

  private Job gdtJob(Gdt.STAGE stage) {
    // Turns on GDT in the configuration held by the store, because the GDT tests need it enabled.
    configuration.config.getGdtSettings().setEnabled(true);
    Job job = new JobService(List.of()).createNewJob();
    job.setJobSource(ValueProvider.JOB_SOURCES.get("job.source.gdt"));
    job.getGdt().setStage(stage);
    FlowGdtExportFile exportFile = new FlowGdtExportFile();
    // The export file is dated one hour before now.
    exportFile.setCreatedAt(LocalDateTime.now().minusHours(1));
    job.getGdt().setExportFile(exportFile);
    return job;
  }

  private Job job(Job job) {
    // Returns the state's copy, and fails if the job is not in the state.
    return jobState.find(job.getId()).orElseThrow();
  }

  private Path folder(Job job) {
    return dataPath.resolve("Jobs").resolve(job.getId());
  }

  private String stored(Job job) throws IOException {
    try (Stream<Path> files = Files.list(folder(job))) {
      // Strips everything up to the last dot and compares the rest as an int, so "x.10" beats
      // "x.2", where string order would pick "x.2". It throws if a suffix is not numeric, and also
      // when the folder is empty.
      Path latest = files.max(Comparator.comparingInt(p -> Integer.parseInt(p.toString().replaceAll(".*\\.", "")))).orElseThrow();
      return Files.readString(latest);
    }
  }

  /**
   * Dispatches an action that persists a job and waits until the deposit box's folder watcher (1 s poll) has read
   * that version back into the job state and is done with that poll (it may read a new folder twice), so the next
   * action works on the copy the state holds and no write overlaps the watcher's read.
   */
  private Job persist(Action action) throws InterruptedException {
    // The index is taken before dispatching, so a read-back that arrives quickly is still found.
    int from = seen.size();
    Job job = dispatch(action, JobPersistSuccess.class).getEntity();
    // A boxed Integer compared with `equals` below, since `==` would compare references for larger
    // values.
    Integer version = job.getLastKnownVersion();
    await(JobReadSuccess.class, from,
        a -> a.getEntity().getId().equals(job.getId()) && version.equals(a.getEntity().getLastKnownVersion()));
    Thread.sleep(300);
    // Returns the state's copy after the read-back, not the entity carried by the persist success.
    return job(job);
  }

  /** Dispatches the action and waits for the first action of the type that follows on it. */
  private <T extends Action> T dispatch(Action action, Class<T> type) {
    // Only actions recorded after this index are searched, so an earlier action of the same type
    // from a previous step cannot match.
    int from = seen.size();
    store.dispatch(action);
    return await(type, from, a -> a.isFollowingOn(action));
  }

  private <T extends Action> T await(Class<T> type, int from, Predicate<T> filter) {
    // Waits up to 10 s, polling every 10 ms.
    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end) {
      // `seen.size()` is read again on each step, so actions that arrive during a scan are still
      // checked in the same pass.
      for (int i = from; i < seen.size(); i++) {
        Action a = seen.get(i);
        if (type.isInstance(a) && filter.test(type.cast(a))) {
          return type.cast(a);
        }
      }
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        // Keeps the interrupt status set and goes on looping until the deadline.
        Thread.currentThread().interrupt();
      }
    }
    // `fail` throws, and its generic return type lets it stand as the return value.
    return fail("No " + type.getSimpleName());
  }
}
