/*
 * Tests of report creation on a Store wired with the job state reducer, the deposit-box and job
 * effects, where the job service has only the report stage policy, and a ReportService with HTML,
 * PDF and PDF/A renderers; the PDF/A renderer wraps the same PDF renderer. `abpmJob` builds a
 * fixed recording, and the tests recompute its averages and night window and look for them in the
 * output. Generated PDFs are read back with PDFBox to check the PDF/A markers, the embedded raw
 * data and the text. Some tests go through JobReportCreate and its follow-on actions, while the
 * HTML tests call `createReport` directly and read the file it returns.
 */
package de.fenbetia.desktopclient.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.teamdev.jxbrowser.engine.RenderingMode;

import de.fenbetia.desktopclient.ValueProvider;
import de.fenbetia.desktopclient.access.EntityPermissionState;
import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.desktopclient.job.JobRepository;
import de.fenbetia.desktopclient.job.JobService;
import de.fenbetia.desktopclient.job.JobState;
import de.fenbetia.desktopclient.job.actions.JobCompletedAction;
import de.fenbetia.desktopclient.job.actions.JobDepositBoxInitializeAction;
import de.fenbetia.desktopclient.job.actions.JobDepositBoxInitializeSuccessAction;
import de.fenbetia.desktopclient.job.actions.JobReportCreate;
import de.fenbetia.desktopclient.job.actions.JobReportCreateFailure;
import de.fenbetia.desktopclient.job.actions.JobReportCreateSuccess;
import de.fenbetia.desktopclient.job.effects.JobDepositBoxInitializationEffects;
import de.fenbetia.desktopclient.job.effects.JobDepositBoxObserverEffects;
import de.fenbetia.desktopclient.job.effects.JobEffects;
import de.fenbetia.desktopclient.job.reducers.JobStateReducer;
import de.fenbetia.desktopclient.model.device.Device;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.recording.Recording;
import de.fenbetia.desktopclient.model.recording.event.ReturnCode;
import de.fenbetia.desktopclient.model.recording.event.ReturnCodeProvider;
import de.fenbetia.desktopclient.model.recording.event.bp.BPMeasurementEvent;
import de.fenbetia.desktopclient.report.renderer.HtmlReportRenderer;
import de.fenbetia.desktopclient.report.renderer.PdfAReportRenderer;
import de.fenbetia.desktopclient.report.renderer.PdfReportRenderer;
import de.fenbetia.desktopclient.service.BrowserBuilderFactory;
import de.fenbetia.desktopclient.service.ConflictResolutionService;
import de.fenbetia.desktopclient.service.StaticContentInterceptor;
import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.desktopclient.util.EntityMergeUtils;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.store.Store;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The 24h-ABPM report of a job through the real Store, ReportEffects, ReportService with the program's renderers,
 * the job effects and a JobRepository on a temp data path.
 */
class ReportTest {

    /**
     * Time of the first reading; the expected timestamps, night window and report file name are
     * all derived from it.
     */
    private static final LocalDateTime START = LocalDateTime.of(2025, 3, 10, 10, 0);

    @TempDir
    Path dataPath;

    private final Store store = new Store();
    private final List<Action> seen = new CopyOnWriteArrayList<>();
    private ReportService reportService;

    @BeforeEach
    void setUp() {
        store.subscribe(seen::add);
        // The data path is set in the configuration, because the report is expected under its
        // Reports folder.
        new ClientConfigurationState(store).config.setDataPath(dataPath.toString());
        // Only the permission state is created, with no permission reducer or permission effects.
        new EntityPermissionState(store);
        JobState jobState = new JobState(store);
        new JobStateReducer(store, jobState);
        ConflictResolutionService conflicts = new ConflictResolutionService();
        JobDepositBoxObserverEffects observer = new JobDepositBoxObserverEffects(store, conflicts);
        observer.setup();
        JobRepository repository = new JobRepository(observer, conflicts);
        new JobDepositBoxInitializationEffects(store, repository).setup();
        new JobEffects(store, repository, new EntityMergeUtils(),
                new JobService(List.of(new ReportJobStageChangePolicy()))).setup();

        ApplicationPropertiesProvider properties = new ApplicationPropertiesProvider(store);
        StaticContentInterceptor interceptor = new StaticContentInterceptor();
        // The browser renders off screen, so no window is needed to produce the PDF.
        PdfReportRenderer pdf = new PdfReportRenderer(interceptor,
                new BrowserBuilderFactory(() -> RenderingMode.OFF_SCREEN, properties));
        // Initialized before the service and the PDF/A renderer use it.
        pdf.init();
        reportService = new ReportService(List.of(new HtmlReportRenderer(), pdf, new PdfAReportRenderer(pdf)), properties);
        // ReportEffects and the PDF renderer share one interceptor.
        new ReportEffects(store, reportService, interceptor).setup();
        dispatch(new JobDepositBoxInitializeAction(dataPath.toString()), JobDepositBoxInitializeSuccessAction.class);
    }

    @Test
    void theReportOfARecordingIsAPdfAWithTheNameTheAveragesAndTheReadings() throws Exception {
        Job job = abpmJob();
        JobReportCreateSuccess success = dispatch(new JobReportCreate(job), JobReportCreateSuccess.class);
        // This wait is not tied to the dispatch; it returns the first JobCompletedAction recorded.
        await(JobCompletedAction.class);

        // The file name is built from the last name, the first name, the start date, the start
        // time without a colon, and the device serial.
        Path report = dataPath.resolve("Reports").resolve("Mustermann_Erika_2025-03-10_1000_A1234.pdf");
        assertEquals(report.toString(), success.path);
        assertEquals(report.getFileName().toString(), job.getReportDocumentFileName());
        try (PDDocument pdf = Loader.loadPDF(report.toFile())) {
            // One output intent plus `pdfaid:part` in the XMP metadata mark the file as PDF/A.
            assertEquals(1, pdf.getDocumentCatalog().getOutputIntents().size());
            assertTrue(new String(pdf.getDocumentCatalog().getMetadata().toByteArray()).contains("pdfaid:part"));
            assertEquals(1, pdf.getDocumentCatalog().getCOSObject().getCOSArray(COSName.AF).size()); // PDF/A-3: the embedded raw data is an associated file
            PDDocumentNameDictionary names = pdf.getDocumentCatalog().getNames();
            // The raw data is embedded under the name RAW_DATA; it must contain the serial as a
            // JSON string and no text from the browser library.
            String rawData = new String(names.getEmbeddedFiles().getNames().get("RAW_DATA").getEmbeddedFile().toByteArray());
            assertTrue(rawData.contains("\"A1234\""));
            assertFalse(rawData.contains("jxbrowser"));

            String text = new PDFTextStripper().getText(pdf);
            assertTrue(text.contains("Mustermann"));
            // Only valid readings are averaged, so reading 10 is left out.
            List<BPMeasurementEvent> valid = readings(job).stream().filter(BPMeasurementEvent::isMeasurementValid).toList();
            // Expects the label, the unit, and then average and limit pairs for all readings, day
            // and night; for this recording that reads "Systole mmHg 118 <130 125 <135 107 <120",
            // because reading 7 at 168 lifts the day average to 2369/19 ≈ 124.7.
            assertTrue(text.contains("Systole mmHg %d <130 %d <135 %d <120".formatted(
                    average(valid, BPMeasurementEvent::getSys, null),
                    average(valid, BPMeasurementEvent::getSys, false),
                    average(valid, BPMeasurementEvent::getSys, true))), text);
            assertTrue(text.contains("Diastole mmHg %d <80 %d <85 %d <70".formatted(
                    average(valid, BPMeasurementEvent::getDias, null),
                    average(valid, BPMeasurementEvent::getDias, false),
                    average(valid, BPMeasurementEvent::getDias, true))), text);
            // First table row: the reading is numbered 1 and shows 121 and 81, because i%4 and i%3
            // are both 0 for index 0.
            assertTrue(text.contains("1 2025-03-10 10:00 121 81"), text);
            // The invalid reading is listed with its return code message.
            assertTrue(text.contains("Communication timeout."), text);
        }
    }

    @Test
    void theHtmlReportHoldsTheProfileDataAndTheSimpleTables() throws Exception {
        Job job = abpmJob();
        // Called directly, without actions, and renders the HTML format only.
        String html = Files.readString(reportService.createReport(job, ReportService.ReportFormat.HTML));

        // The chart's systolic series is the valid readings in recording order, joined as
        // "[a,b,…]".
        String sys = readings(job).stream().filter(BPMeasurementEvent::isMeasurementValid)
                .map(e -> e.getSys().toString()).collect(Collectors.joining(",", "[", "]"));
        assertTrue(html.contains("const profileSys = " + sys + ";"));
        // With no day/night button press, the night runs from 22:00 to 06:00 on the next day.
        assertTrue(html.contains("const profileNights = [{\"end\":\"2025-03-11T06:00:00\",\"start\":\"2025-03-10T22:00:00\"}];"));
        assertTrue(html.contains("Plotly.newPlot('profile-chart'"));
        assertTrue(html.contains("<td>Systole %</td>"));
        assertTrue(html.contains("<td class=\"unit\">mmHg</td>"));
        // The limit "<130" appears HTML-escaped as "&lt;130".
        assertTrue(html.contains("<td class=\" center \">&lt;130</td>"));
    }

    @Test
    void theNightEndsAtTheLastDayNightButtonPressBeforeTheProtocolsWakeUpTime() throws Exception {
        Job job = abpmJob();
        // 20·48 = 960 minutes after 10:00 is 02:00, and 24·48 = 1152 minutes is 05:12.
        for (int i : new int[]{20, 24}) { // 02:00 and 05:12
            readings(job).get(i).setReturnCode(ReturnCodeProvider.DAY_NIGHT_BUTTON_PRESSED_INSIDE_OF_EXPECTED_TIMEFRAME.get());
        }
        String html = Files.readString(reportService.createReport(job, ReportService.ReportFormat.HTML));
        // The night ends at the later of the two presses, 05:12, instead of at 06:00 or at 02:00.
        assertTrue(html.contains("const profileNights = [{\"end\":\"2025-03-11T05:12:00\",\"start\":\"2025-03-10T22:00:00\"}];"));
    }

    @Test
    void aJobWithoutRecordingFails() {
        Job job = abpmJob();
        job.setRecording(null);
        // A missing recording ends in a failure action, and the job gets no report file name.
        dispatch(new JobReportCreate(job), JobReportCreateFailure.class);
        assertEquals(null, job.getReportDocumentFileName());
    }

    @Test
    void aJobIsCompletedOnlyWithAReport() {
        JobService jobService = new JobService(List.of(new ReportJobStageChangePolicy()));
        Job job = jobService.createNewJob();
        Job.JobStage completed = ValueProvider.JOB_STAGE.get("job.state.completed");
        // With the report policy, completion is refused while the job has no report file name.
        assertFalse(jobService.tryChangeStage(job, completed));
        job.setReportDocumentFileName("report.pdf");
        // Once the name is set, `tryChangeStage` returns true and sets the stage on the job.
        assertTrue(jobService.tryChangeStage(job, completed));
        assertEquals(completed, job.getStage());
    }

    /**
     * A job read out of a device: 30 readings 48 minutes apart from 10:00, the night from 22:00 to 6:00,
     * one reading above the limits and one with an error return code.
     */
    private Job abpmJob() {
        // A JobService with no policies, so the stage can be set directly.
        Job job = new JobService(List.of()).createNewJob();
        job.setStage(ValueProvider.JOB_STAGE.get("job.state.result.processing"));
        job.getPatientData().getMasterData().setLastname("Mustermann");
        job.getPatientData().getMasterData().setFirstname("Erika");
        Device device = new Device();
        device.setSerialNumber("A1234");
        Recording recording = new Recording(device, job.getPatientData());
        for (int i = 0; i < 30; i++) {
            BPMeasurementEvent event = new BPMeasurementEvent();
            event.setIndex(i);
            // Readings are 48 minutes apart; 30 of them span 29·48 = 1392 minutes, ending at 09:12
            // the next day.
            event.setTimestamp(START.plusMinutes(48L * i));
            // Indices 15 to 24 fall between 22:00 and 05:12, the same window that `average` counts
            // as night.
            boolean night = i >= 15 && i <= 24;
            event.setSys((night ? 105 : 121) + i % 4);
            event.setDias((night ? 62 : 81) - i % 3);
            event.setMap(95);
            event.setHr(night ? 58 : 72);
            event.setReturnCode(ReturnCodeProvider.STANDARD_MEASUREMENT.get());
            event.setMeasurementValid(true);
            // Reading 7, at 15:36, is pushed above the limits.
            if (i == 7) {
                event.setSys(168);
                event.setDias(104);
            }
            // Reading 10, at 18:00, has zero values and error return code 13, and is marked
            // invalid, so the valid-only filters drop it.
            if (i == 10) {
                event.setSys(0);
                event.setDias(0);
                event.setMap(0);
                event.setHr(0);
                event.setReturnCode(new ReturnCode(13, "Communication timeout.", ReturnCode.Type.ERROR));
                event.setMeasurementValid(false);
            }
            recording.addEvent(event);
        }
        job.setRecording(recording);
        return job;
    }

    private static List<BPMeasurementEvent> readings(Job job) {
        // Throws ClassCastException if any event is not a BPMeasurementEvent.
        return job.getRecording().getEvents().stream().map(BPMeasurementEvent.class::cast).toList();
    }

    /** The rounded average over all readings (night null), the day's or the night's. */
    private static long average(List<BPMeasurementEvent> readings, ToIntFunction<BPMeasurementEvent> value, Boolean night) {
        // Hours 22–23 and 0–5 count as night; `orElseThrow` fails on an empty selection, and
        // rounding a double gives a long, e.g. 106.5 rounds to 107.
        return Math.round(readings.stream()
                .filter(e -> night == null || night == (e.getTimestamp().getHour() >= 22 || e.getTimestamp().getHour() < 6))
                .mapToInt(value).average().orElseThrow());
    }

    private <T extends Action> T dispatch(Action action, Class<T> type) {
        store.dispatch(action);
        return await(type, action);
    }

    private <T extends Action> T await(Class<T> type) {
        return await(type, null);
    }

    private <T extends Action> T await(Class<T> type, Action following) {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            // Scans from the start on every pass, so actions recorded before the wait, including
            // during setup, can match; with `following` null, the first action of the type
            // anywhere in `seen` is returned.
            for (Action a : seen) {
                if (type.isInstance(a) && (following == null || a.isFollowingOn(following))) {
                    return type.cast(a);
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return fail("No " + type.getSimpleName());
    }
}
