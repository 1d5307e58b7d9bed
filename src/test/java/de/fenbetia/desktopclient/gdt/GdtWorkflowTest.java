/*
 * Runs the GDT import and export jobs end to end on temp folders, with a real store, reducers, job
 * effects, job repository, FlowGdtService and GDT effects. start() wires these in order, applies a
 * validated configuration and waits for GdtConfigurationAppliedAction before any file is dropped.
 * The tests write request files into the import folder the way a practice system does. They then
 * watch the job state, the stored job files and the export folder, which holds the answer, report
 * copy and lock file. Every dispatched action is collected in actions, and await() polls a
 * condition for up to 10 s.
 */
package de.fenbetia.desktopclient.gdt;

import de.fenbetia.desktopclient.access.EntityPermissionState;
import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.desktopclient.configuration.actions.ClientConfigurationValidationSuccessAction;
import de.fenbetia.desktopclient.configuration.reducers.ClientConfigurationStateReducer;
import de.fenbetia.desktopclient.gdt.actions.GdtConfigurationAppliedAction;
import de.fenbetia.desktopclient.gdt.actions.GdtConfigurationFormValidationAction;
import de.fenbetia.desktopclient.gdt.actions.GdtConfigurationFormValidationFailureAction;
import de.fenbetia.desktopclient.gdt.actions.GdtExportFileConsumedAction;
import de.fenbetia.desktopclient.gdt.actions.GdtInvalidFileDetectedAction;
import de.fenbetia.desktopclient.gdt.effects.GdtConfigurationValidationEffects;
import de.fenbetia.desktopclient.gdt.effects.GdtExportEffects;
import de.fenbetia.desktopclient.gdt.effects.GdtImportEffects;
import de.fenbetia.gdt.GdtExportFailedException;
import de.fenbetia.desktopclient.job.JobRepository;
import de.fenbetia.desktopclient.job.JobService;
import de.fenbetia.desktopclient.job.JobState;
import de.fenbetia.desktopclient.job.actions.JobReportCreateSuccess;
import de.fenbetia.desktopclient.job.effects.JobDepositBoxObserverEffects;
import de.fenbetia.desktopclient.job.effects.JobEffects;
import de.fenbetia.desktopclient.job.reducers.JobStateReducer;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.model.configuration.FlowGdtSettings;
import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.desktopclient.model.gdt.Gdt;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.recording.Recording;
import de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementEvent;
import de.fenbetia.desktopclient.report.ReportJobStageChangePolicy;
import de.fenbetia.desktopclient.report.ReportService;
import de.fenbetia.desktopclient.service.ConflictResolutionService;
import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.desktopclient.util.EntityMergeUtils;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.store.Store;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The GDT jobs through the real store, GDT effects, FlowGdtService, JobEffects and JobRepository on temp folders.
 */
class GdtWorkflowTest {

    /**
     * Requests are encoded and answers decoded with this charset; in it each character, umlauts
     * included, is one byte, so character counts equal byte counts.
     */
    private static final Charset CP437 = Charset.forName("IBM437");

    @TempDir
    Path temp;

    private final Store store = new Store();
    private final ClientConfigurationState configurationState = new ClientConfigurationState(store);
    private final JobState jobState = new JobState(store);
    private final EntityPermissionState permissionState = new EntityPermissionState(store); // JobEffects selects it
    /**
     * Effects may dispatch from other threads while the test thread streams over the list, which a
     * copy-on-write list allows.
     */
    private final List<Action> actions = new CopyOnWriteArrayList<>();
    private ReportService reportService;
    private JobRepository jobRepository;
    private FlowGdtService flowGdtService;

    /**
     * jobRepository is set only by start(), so the validation-only test skips this teardown.
     */
    @AfterEach
    void stop() throws Exception {
        if (jobRepository != null) {
            jobRepository.shutdown();
            flowGdtService.initServiceWithSettings(new FlowGdtSettings(), null);
        }
    }

    private void start() throws Exception {
        // Subscribing first records every action, including those dispatched while the effects
        // below are set up.
        store.subscribe(actions::add);
        new ClientConfigurationStateReducer(store, configurationState);
        new JobStateReducer(store, jobState);
        ConflictResolutionService conflictResolutionService = new ConflictResolutionService();
        // The observer is set up before the repository is built on it.
        JobDepositBoxObserverEffects observer = new JobDepositBoxObserverEffects(store, conflictResolutionService);
        observer.setup();
        jobRepository = new JobRepository(observer, conflictResolutionService);
        // Two stage-change policies decide when jobs move on, GDT and report.
        JobService jobService = new JobService(List.of(new GdtJobStageChangePolicy(store), new ReportJobStageChangePolicy()));
        new JobEffects(store, jobRepository, new EntityMergeUtils(), jobService).setup();
        ApplicationPropertiesProvider properties = new ApplicationPropertiesProvider(store);
        reportService = new ReportService(List.of(), properties);
        // Report storage is placed under the temp folder, where the export test later writes its
        // report file.
        reportService.setDataPath(temp);
        flowGdtService = new FlowGdtService(properties, reportService);
        new GdtImportEffects(store, flowGdtService).setup();
        new GdtExportEffects(store, flowGdtService, jobService).setup();

        ClientConfiguration config = new ClientConfiguration();
        config.setDataPath(temp.toString());
        FlowGdtSettings gdt = config.getGdtSettings();
        gdt.setEnabled(true);
        gdt.setImportDirectory(Files.createDirectory(temp.resolve("in")).toString());
        // This name must match the target drop() renames to, or the poller ignores the file.
        gdt.setImportFileName("FLOW0001.GDT");
        gdt.setExportDirectory(Files.createDirectory(temp.resolve("out")).toString());
        gdt.setExportFileName("PRAX0001.GDT");
        gdt.setImportDirectoryPollingInterval(100);
        // the check for the answer's consumption starts once the answer is written (see below)
        gdt.setPollCheckExportGDTFileInterval(Duration.ofHours(1));
        // The repository is initialised under the temp folder; readStoredJobs() later searches its
        // Jobs folder.
        jobRepository.init(config.getInstallationId(), jobRepository.getRepositoryPath(temp));
        store.dispatch(new ClientConfigurationValidationSuccessAction(config));
        // Files dropped before the configuration is applied would not be watched yet.
        await(() -> seen(GdtConfigurationAppliedAction.class));
    }

    /** A request for a new examination (6302) as a practice system writes it, with its record length (8100). */
    private static byte[] request() {
        // Each field uses line(); for example, line("8315", "FLOW") gives "0138315FLOW\r\n", 13
        // characters, which matches its length prefix 013.
        String body = line("8315", "FLOW") + line("8316", "PRAXIS") + line("9206", "2") + line("9218", "02.10")
                + line("3000", "4711") + line("3101", "Müller") + line("3102", "Käthe") + line("3103", "03041956")
                + line("3110", "2") + line("3622", "168") + line("3623", "61,6") + line("8402", "BDM01");
        String head = line("8000", "6302");
        // The 8100 value is the total record length: the 13-character head, the 8100 line itself
        // (5-digit value plus 9, so 14) and the body.
        return (head + line("8100", "%05d".formatted(head.length() + 14 + body.length())) + body).getBytes(CP437);
    }

    private static String line(String id, String value) {
        // The prefix counts the whole line: 3 length digits, 4 id digits, the value and CRLF,
        // hence value length plus 9.
        return "%03d%s%s\r\n".formatted(value.length() + 9, id, value);
    }

    /** Writes the file as the practice system does: under another name first, then renamed. */
    private Path drop(byte[] content) throws Exception {
        // The atomic rename means the poller never sees a half-written file under the .GDT name.
        Path part = Files.write(temp.resolve("in/FLOW0001.part"), content);
        return Files.move(part, temp.resolve("in/FLOW0001.GDT"), StandardCopyOption.ATOMIC_MOVE);
    }

    private Job importRequest() throws Exception {
        start();
        Path requestFile = drop(request());
        // Import is asynchronous; once a job reaches WAITING_FOR_EXAMINATION the import has
        // finished and the request file should be gone.
        await(() -> jobState.getEntities().stream().anyMatch(j -> j.getGdt().getStage() == Gdt.STAGE.WAITING_FOR_EXAMINATION));
        assertFalse(Files.exists(requestFile));
        // Only one request was dropped, so the first job is the imported one.
        return jobState.getEntities().iterator().next();
    }

    @Test
    void aRequestFileBecomesAStoredGdtJobWithThePatientAndIsDeleted() throws Exception {
        Job job = importRequest();

        assertEquals(1, jobState.count());
        assertEquals("job.source.gdt", job.getJobSource().getSourceKey());
        assertEquals("job.type.abpm", job.getType().getKey());
        assertEquals("4711", job.getPatientData().getPatientIdentifier());
        assertEquals("Müller", job.getPatientData().getMasterData().getLastname());
        assertEquals("Käthe", job.getPatientData().getMasterData().getFirstname());
        assertEquals(LocalDate.of(1956, 4, 3), job.getPatientData().getVitalParameter().getDateOfBirth());
        assertEquals("sex.female", job.getPatientData().getVitalParameter().getSex().getKey());
        // The 3623 value "61,6" uses a decimal comma and is expected back as 62.
        assertEquals(62, job.getPatientData().getVitalParameter().getWeight());
        // Jobs are written to disk asynchronously, after they appear in the state.
        await(() -> readStoredJobs().contains("WAITING_FOR_EXAMINATION"));
        assertTrue(readStoredJobs().contains("job.source.gdt"));
    }

    /** The content of all job versions stored in the job folders. */
    private String readStoredJobs() {
        // Only files in subfolders of Jobs count, so files directly in the Jobs folder are
        // skipped.
        Path jobs = temp.resolve("Jobs");
        try (var files = Files.walk(jobs)) {
            StringBuilder all = new StringBuilder();
            for (Path p : files.filter(p -> Files.isRegularFile(p) && !p.getParent().equals(jobs)).toList()) {
                all.append(Files.readString(p));
            }
            return all.toString();
        } catch (Exception e) {
            // Any failure, such as the Jobs folder not existing yet, yields an empty string, which
            // the rejection test treats as "nothing stored".
            return "";
        }
    }

    @Test
    void aRequestWithABadLineLengthIsRejectedAndCreatesNoJob() throws Exception {
        start();
        byte[] content = request();
        content[2] = '4'; // "013" becomes "014" on the 8000 line
        drop(content);

        // After the invalid-file action, 300 ms give any late job creation time to show up before
        // the state and disk are checked.
        await(() -> seen(GdtInvalidFileDetectedAction.class));
        Thread.sleep(300);
        assertTrue(jobState.getEntities().isEmpty());
        assertTrue(readStoredJobs().isEmpty());
    }

    @Test
    void anExportWhileAnotherWorkstationHoldsTheLockFailsAndLeavesItsLock() throws Exception {
        Job job = importRequest();
        // A lock naming another installation is in place before the export starts.
        Path lock = Files.writeString(temp.resolve("out/.export.lck"), "{\"installationId\":\"other\"}");
        assertThrows(GdtExportFailedException.class, () -> flowGdtService.exportGdtFile(job, configurationState.config));
        // The failed export must not remove a lock it does not own.
        assertTrue(Files.exists(lock));
    }

    @Test
    void aCreatedReportIsExportedAsAnswerAndTheJobCompletesOnceThePracticeSystemTookIt() throws Exception {
        Job job = importRequest();
        Recording recording = new Recording(new Device(), job.getPatientData());
        LocalDateTime start = LocalDateTime.of(2026, 3, 2, 9, 15, 30);
        // Three valid measurements 20 minutes apart give the report content for the answer's
        // result line.
        for (int i = 0; i < 3; i++) {
            BPMeasurementEvent event = new BPMeasurementEvent();
            event.setTimestamp(start.plusMinutes(20 * i));
            event.setSys(130);
            event.setDias(80);
            event.setMap(97);
            event.setHr(70);
            event.setMeasurementValid(true);
            recording.getEvents().add(event);
        }
        job.setRecording(recording);
        job.setReportDocumentFileName("report-4711.pdf");
        // The report file is placed in report storage under the name set on the job; its four
        // bytes are only the start of a PDF file.
        Path report = Files.write(Files.createDirectories(reportService.getReportStorageDirectory()).resolve("report-4711.pdf"), new byte[]{'%', 'P', 'D', 'F'});

        // This action is what triggers the export, which writes the answer, copies the report and
        // takes the lock.
        store.dispatch(new JobReportCreateSuccess(job, report.toString()));

        Path answer = temp.resolve("out/PRAX0001.GDT");
        // Both must hold: the answer file exists and the job's GDT stage has moved to EXPORTED.
        await(() -> Files.exists(answer) && job.getGdt().getStage() == Gdt.STAGE.EXPORTED);
        assertTrue(Files.exists(temp.resolve("out/.export.lck")));
        assertTrue(Files.exists(temp.resolve("out/report-4711.pdf")));
        byte[] content = Files.readAllBytes(answer);
        Map<String, String> fields = parse(content);
        assertEquals("6310", fields.get("8000"));
        // The declared record length must equal the answer's real byte count, as five digits.
        assertEquals("%05d".formatted(content.length), fields.get("8100"));
        // Sender and receiver ids are swapped relative to the request, and the patient id and 8402
        // value are carried over.
        assertEquals("PRAXIS", fields.get("8315"));
        assertEquals("FLOW", fields.get("8316"));
        assertEquals("2", fields.get("9206"));
        assertEquals("4711", fields.get("3000"));
        assertEquals("BDM01", fields.get("8402"));
        // The date and time fields are taken from the first measurement's timestamp, as
        // day-month-year and hours-minutes-seconds.
        assertEquals("02032026", fields.get("6200"));
        assertEquals("091530", fields.get("6201"));
        assertEquals("PDF", fields.get("6303"));
        // The answer points at the report copy in the export folder, not at report storage.
        assertEquals(temp.resolve("out/report-4711.pdf").toString(), fields.get("6305"));
        assertTrue(fields.get("6228").startsWith("Sys.: "));

        // the check runs every 100 ms from now on; the practice system takes the answer
        ClientConfiguration config = configurationState.config;
        config.getGdtSettings().setPollCheckExportGDTFileInterval(Duration.ofMillis(100));
        config.getGdtSettings().setPollCheckExportGDTFileInitialDelay(Duration.ZERO);
        // Re-dispatching the validated configuration applies the new 100 ms consumption check.
        store.dispatch(new ClientConfigurationValidationSuccessAction(config));
        // With the answer still present after several checks, the job must not be completed.
        Thread.sleep(300);
        assertTrue(Files.exists(answer));
        assertFalse("job.state.completed".equals(job.getStage().getKey())); // held back until the answer is consumed
        // Deleting the answer is how the practice system's consumption is simulated.
        Files.delete(answer);

        // the job in the state: the deposit box may have read it back from its folder meanwhile
        await(() -> seen(GdtExportFileConsumedAction.class)
                && "job.state.completed".equals(jobState.find(job.getId()).orElseThrow().getStage().getKey()));
        assertEquals(Gdt.STAGE.CONSUMED, jobState.find(job.getId()).orElseThrow().getGdt().getStage());
        // The lock is released only after consumption has been handled.
        await(() -> !Files.exists(temp.resolve("out/.export.lck")));
    }

    /** Reads the lines back, checking each line's length; the first value of each field. */
    private static Map<String, String> parse(byte[] content) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String line : new String(content, CP437).split("\r\n")) {
            // Each line's declared length must equal its characters plus the 2 CRLF characters
            // removed by split.
            assertEquals(line.length() + 2, Integer.parseInt(line.substring(0, 3)), line);
            // putIfAbsent keeps the first value of a field id that appears more than once, such as
            // result lines.
            fields.putIfAbsent(line.substring(3, 7), line.substring(7));
        }
        return fields;
    }

    @Test
    void aConfigurationWithAMissingImportFolderFailsValidation() throws Exception {
        // This test does not call start(); only the validation effects are wired.
        store.subscribe(actions::add);
        new GdtConfigurationValidationEffects(store, new GdtConfigurationValidator()).setup();
        FlowGdtSettings settings = new FlowGdtSettings();
        settings.setImportDirectory(temp.resolve("missing").toString());
        // The export folder exists while the import folder does not, so exactly the import folder
        // should be reported.
        settings.setExportDirectory(temp.toString());

        store.dispatch(new GdtConfigurationFormValidationAction(settings));

        await(() -> seen(GdtConfigurationFormValidationFailureAction.class));
        GdtConfigurationFormValidationFailureAction failure = (GdtConfigurationFormValidationFailureAction) actions.stream()
                .filter(GdtConfigurationFormValidationFailureAction.class::isInstance).findFirst().orElseThrow();
        assertEquals("gdtSettings.importDirectory", failure.validationResult.getProblems().get(0).getPropertyPath());
    }

    private boolean seen(Class<? extends Action> type) {
        return actions.stream().anyMatch(type::isInstance);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked every 50 ms; once 10 s pass without it holding, assertTrue
        // fails with "timed out".
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(50);
        }
    }
}
