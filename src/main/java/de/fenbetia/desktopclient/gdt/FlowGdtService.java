/*
 * Connects the client to GDT files. It watches an import directory, turns incoming GDT files into
 * patient data plus a job type, and exports finished jobs as a GDT file together with a copy of
 * their PDF report. initServiceWithSettings must run before files are handled, because it stores
 * the handler that both the start-up scan and the polling watcher call. Export is guarded by a
 * lock file in the export directory, created with CREATE_NEW. exportState and unlock inspect and
 * clear that lock, and unlock keeps it while the exported GDT file is still present.
 */
package de.fenbetia.desktopclient.gdt;

import de.fenbetia.commons.io.watcher.DirectoryWatcher;
import de.fenbetia.commons.io.watcher.PollingDirectoryWatcher;
import de.fenbetia.desktopclient.ValueProvider;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.model.configuration.FlowGdtSettings;
import de.fenbetia.desktopclient.model.gdt.FlowGdtExportFile;
import de.fenbetia.desktopclient.model.gdt.FlowGdtImportFile;
import de.fenbetia.desktopclient.model.gdt.Gdt;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.job.exam.AbpmExamSettings;
import de.fenbetia.desktopclient.model.patient.PatientData;
import de.fenbetia.desktopclient.model.patient.Sex;
import de.fenbetia.desktopclient.report.ReportService;
import de.fenbetia.desktopclient.report.jte.components.averagevalues.AverageValuesProvider;
import de.fenbetia.desktopclient.report.jte.components.footer.Footer;
import de.fenbetia.desktopclient.service.BPLimitService;
import de.fenbetia.desktopclient.settings.ApplicationProperties;
import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.desktopclient.util.I18n;
import de.fenbetia.desktopclient.util.ObjectMapperProvider;
import de.fenbetia.gdt.GdtExportFailedException;
import de.fenbetia.gdt.GdtExporter;
import de.fenbetia.gdt.GdtField;
import de.fenbetia.gdt.GdtFile;
import de.fenbetia.gdt.GdtFileHelper;
import de.fenbetia.gdt.GdtSettings;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tools.jackson.core.JacksonException;

@Component
public class FlowGdtService {

  /**
   * Name of the lock file. lock, unlock and exportState all resolve it inside the configured
   * export directory.
   */
  public static final String EXPORT_LOCK_FILE_NAME = ".export.lck";
  private static final Logger LOGGER = LoggerFactory.getLogger(FlowGdtService.class);

  // DI
  private final ApplicationPropertiesProvider applicationPropertiesProvider;
  private final ReportService reportService;
  // END DI

  private DirectoryWatcher importDirectoryWatcher = new PollingDirectoryWatcher();

  /**
   * Callback for each import file. initServiceWithSettings sets it before it starts any pre-scan
   * or watcher.
   */
  private GdtImportFileHandler gdtFileHandler;
  /**
   * Values of field 8402 that map an import to an ABPM job. A missing or unknown value also yields
   * ABPM, but a warning is then recorded on the file.
   */
  private Set<String> abpmIndicatorsFK8402 = Set.of("BDM01");
  /**
   * Values of field 8402 that map an import to an ECG job. This set is checked only after the ABPM
   * set, so a value found in both yields ABPM.
   */
  private Set<String> holterMonitoringIndicatorsFK8402 = new HashSet<>();
  private Store store;

  /**
   * Dependency Injection
   */
  public FlowGdtService(final ApplicationPropertiesProvider applicationPropertiesProvider, final ReportService reportService) {
    this.applicationPropertiesProvider = applicationPropertiesProvider;
    this.reportService = reportService;
  }

  /**
   * Can be called again with new settings. Enabling restarts watching on the new import directory,
   * and disabling stops the current watcher. The handler is replaced in both cases.
   */
  public void initServiceWithSettings(final FlowGdtSettings gdtSettings,
      final GdtImportFileHandler gdtFileHandler) throws IOException {

    this.gdtFileHandler = gdtFileHandler;

    if (gdtSettings.isEnabled()) {

      LOGGER.info("Initialising GDT import directory at {}",
          gdtSettings.getImportDirectory());
      initImportDirectoryWatcher(gdtSettings);
    } else {

      LOGGER.info("GDT disabled.");
      // Stop failures are caught inside stopWatching, so the disabled branch does not throw.
      stopWatching(importDirectoryWatcher);
    }
  }

  /**
   * Returns the new watcher and also keeps it in importDirectoryWatcher, so a later call can stop
   * it.
   */
  private DirectoryWatcher initImportDirectoryWatcher(final FlowGdtSettings gdtSettings) throws IOException {

    final Path importDir = Path.of(gdtSettings.getImportDirectory());

    // The previous watcher is stopped first, so the old and new watchers do not both report
    // events.
    stopWatching(importDirectoryWatcher);
    // Files already present are handed to the handler on a common-pool thread, so this method does
    // not wait for the scan. The scan can therefore overlap with the watcher started below.
    CompletableFuture.runAsync(() -> {
		try (Stream<Path> stream = Files.list(importDir)) {
			// Only regular files are passed on, oldest modification time first. For example, files
			// stamped 1000 and 2000 ms are handled in that order.
			stream.filter(p -> Files.isRegularFile(p))
					.sorted(Comparator.comparingLong(p -> p.toFile().lastModified()))
					.forEach(p -> processExistingImportGdtFile(p, gdtSettings));
		} catch (IOException e) {
			// A listing failure, such as a missing directory, is only logged, and the watcher
			// below is still started.
			LOGGER.warn("GDT: Could not pre-scan directory {}: {}", importDir, e, e);
		}
	});

    // Created and modified events both call the same handler with the same settings. The watch
    // path is resolved from the same setting as importDir.
    importDirectoryWatcher = new PollingDirectoryWatcher().pollingInterval(
            gdtSettings.getImportDirectoryPollingInterval())
        .setFileCreatedConsumer(p -> gdtFileHandler.handle(p, gdtSettings))
        .setFileModifiedConsumer(p -> gdtFileHandler.handle(p, gdtSettings))
        .startWatching(Paths.get(gdtSettings.getImportDirectory()));

    LOGGER.info("Initialized GDT integration. Listening for incoming GDT files at location: {}",
        gdtSettings.getImportDirectory());

    return importDirectoryWatcher;
  }

    private void processExistingImportGdtFile(final Path p, final GdtSettings gdtSettings) {
      LOGGER.info("Existing GDT file found: {}", p.getFileName());
      // The path is made absolute before it is handed on.
      gdtFileHandler.handle(p.toAbsolutePath(),gdtSettings);
    }

    /**
     * Any exception from stopping is caught and logged at debug and trace level, so callers never
     * have to handle a stop failure.
     */
    private void stopWatching(final DirectoryWatcher directoryWatcher) {
    try {
      LOGGER.info("Stopping import directory watch.");
      directoryWatcher.stopWatching();
    } catch (final Exception e) {
      LOGGER.debug("Failed to stop GDT import directory watch.");
      LOGGER.trace(e.getMessage(), e);
    }
  }

  /**
   * Parses and validates the file, then derives the job type from field 8402. A new PatientData is
   * filled from fields 3000, 3101, 3102, 3103, 3110, 3622 and 3623. A parse or validation failure
   * throws GdtImportException.
   */
  public GdtFileImportResult importGdtFile(final FlowGdtImportFile flowGdtImportFile,
                                           final ClientConfiguration clientConfiguration) throws GdtImportException {

    final GdtFileHelper helper = GdtFileHelper.instance(flowGdtImportFile,
        clientConfiguration.getGdtSettings());

    if (!helper.parseFile())
      throw new GdtImportException("Failed to parse GDT file");

    if (!helper.validate())
      throw new GdtImportException("GDT file validation failed. Invalid data.");

    final String gdtJobIdentifier = helper.getRecordValueSave(GdtField.FK_8402);
    final Job.JobType jobType;

    // For example, 8402 = BDM01 gives job.type.abpm. A null or unknown value falls through to the
    // else branch.
    if (gdtJobIdentifier != null &&
        abpmIndicatorsFK8402.contains(gdtJobIdentifier)) {
      jobType = Job.JobType.get("job.type.abpm");
    } else if (gdtJobIdentifier != null &&
        holterMonitoringIndicatorsFK8402.contains(gdtJobIdentifier)) {
      jobType = Job.JobType.get("job.type.ecg");
    } else {

      LOGGER.warn("Field 8402 missing or invalid: {}. Set default job type ABPM", gdtJobIdentifier);
      // The import still succeeds, but a WARN problem that includes the offending value is
      // recorded on the import file.
      flowGdtImportFile.addProblem(GdtFile.GdtFileProblem.SEVERITY.WARN,
          "Field 8402 missing or invalid. Set default job type ABPM",
          GdtField.FK_8402, gdtJobIdentifier);
      jobType = Job.JobType.get("job.type.abpm");
    }

    final PatientData patientData = new PatientData();
    patientData.setPatientIdentifier(helper.getRecordValueSave(GdtField.FK_3000));

    patientData.getMasterData().setLastname(helper.getRecordValueSave(GdtField.FK_3101));
    patientData.getMasterData().setFirstname(helper.getRecordValueSave(GdtField.FK_3102));

    patientData.getVitalParameter().setDateOfBirth(helper.<LocalDate>getRecordValueSave(GdtField.FK_3103));
    patientData.getVitalParameter().setSex(mapSexOrNull(helper.getRecordValueSave(GdtField.FK_3110)));

    // Height and weight arrive as floats and are rounded to whole numbers.
    patientData.getVitalParameter().setHeight(roundSave(helper.getRecordValueSave(GdtField.FK_3622)));
    patientData.getVitalParameter().setWeight(roundSave(helper.getRecordValueSave(GdtField.FK_3623)));

    return new GdtFileImportResult(patientData, jobType);
  }

  /**
   * Null stays null. Otherwise Math.round rounds half up, so 72.4 gives 72 and 72.5 gives 73.
   */
  private Integer roundSave(final Float value) {

    if (value == null) {
      return null;
    }

    return Math.round(value);
  }

  /**
   * @param gdtValue The values by format standard: 1 Male 2 female null else
   */
  private Sex mapSexOrNull(final Integer gdtValue) {

    if (gdtValue == null) {
      return null;
    }

    // Code 1 maps to the male entry of SEX_TYPES and 2 to the female one. Any other code, such as
    // 3, gives null.
    final Sex sex = switch (gdtValue) {
      case 1 -> ValueProvider.SEX_TYPES.get("sex.male");
      case 2 -> ValueProvider.SEX_TYPES.get("sex.female");
      default -> null;
    };

    return sex;
  }

  /**
   * Exports gdt file to configured path.
   *
   * @throws GdtExportFailedException
   */
  public synchronized boolean exportGdtFile(final Job job,
                                            final ClientConfiguration clientConfiguration) throws GdtExportFailedException {

    // The method is synchronized, so exports through this instance run one at a time. The job's
    // existing export file is reused; otherwise a new one is attached to the job before the export
    // details are recorded.
    FlowGdtExportFile exportFile = job.getGdt().getExportFile();
    if (exportFile == null) {

      LOGGER.debug("Creating new export file for job {}.", job.getId());

      exportFile = new FlowGdtExportFile();
      job.getGdt().setExportFile(exportFile);
    }

    final GdtSettings gdtSettings = clientConfiguration.getGdtSettings();

    // Checked before locking, so a missing directory fails without creating a lock.
    if (!Path.of(gdtSettings.getExportDirectory())
        .toFile()
        .exists())
      throw new GdtExportFailedException("Export directory not present");

    final GdtExporter exporter = new GdtExporter(exportFile, gdtSettings);
    // Set only after this call has created the lock file. The catch block therefore never deletes
    // a lock it does not own, for example when lock fails because the file already exists.
    boolean locked = false;
    try {

      // The lock content is the JSON form of a GdtExportLock naming the job, this installation,
      // the GDT file name and the report file name. exportState reads it back.
      lock(ObjectMapperProvider.get()
          .writeValueAsString(new GdtExportLock(job.getId(),
              clientConfiguration.getInstallationId(),
              gdtSettings.getExportFileName(),
              job.getReportDocumentFileName())),
          gdtSettings);
      locked = true;

      // Copy generated report to export directory
      final Path gdtReportCopy = copyReport(job, clientConfiguration);

      // FK8402ByJobType throws for any job type other than ABPM. That exception, like every other
      // one in this block, ends as GdtExportFailedException.
      exporter.appendDefaultExportFields(job.getGdt()
              .getImportFile())
          .appendExaminationType(FK8402ByJobType(job.getType()))
          .appendPatientId(job.getPatientData()
              .getPatientIdentifier());

      // prepare parameter
      final ApplicationProperties applicationProperties = applicationPropertiesProvider.get();
      final BPLimitService bpLimitService = new BPLimitService();
      // The casts to AbpmExamSettings assume an ABPM job. Other exam settings raise
      // ClassCastException, which is also wrapped below.
      final Optional<BPLimitService.DippingClassificationRepresentation> dipping = bpLimitService.determineSystoleDippingClassification(
          job.getRecording(),
          (AbpmExamSettings) job.getExamSettings());

      final AverageValuesProvider averageValuesProvider = new AverageValuesProvider((AbpmExamSettings) job.getExamSettings());

      // Dipping differences are printed with one decimal, so 12.34 becomes 12.3. A dash is printed
      // when no classification was determined.
      exporter.appendManufacturer(applicationProperties.getProperty("app.manufacturer"))
          .appendManufacturerAddress(applicationProperties.getProperty("app.manufacturer.address"))
          .appendApplicationInformation(applicationProperties.getProperty("app.software.name"),
              applicationProperties.getProperty("app.version"))
          .appendReportLine(I18n.$("Sys.: {0}, Dia.: {1}, MAP: {2}, HR: {3}, PP: {4}, Dip. Sys: {5}%, Dip. Dia.: {6}%",
              String.valueOf(averageValuesProvider.getSystoleAverages(job.getRecording())
                  .valueAll()),
              String.valueOf(averageValuesProvider.getDiastoleAverages(job.getRecording())
                  .valueAll()),
              String.valueOf(averageValuesProvider.getMapAverages(job.getRecording())
                  .valueAll()),
              String.valueOf(averageValuesProvider.getHrAverages(job.getRecording())
                  .valueAll()),
              String.valueOf(averageValuesProvider.getPulsePressureAverages(job.getRecording())
                  .valueAll()),
              dipping.map(d -> "%.1f".formatted(d.systoleAverageDiff()))
                  .orElse("-"),
              dipping.map(d -> "%.1f".formatted(d.diastoleAverageDiff()))
                  .orElse("-")))
          .appendExaminationDate(Footer.firstEvent(job.getRecording()))
          .appendDocument("ABPM", "PDF", I18n.$("ABPM report"), gdtReportCopy.toString());

      // Store yet not existing files only
      final Path gdtExportPath = Path.of(gdtSettings.getExportDirectory(),
          gdtSettings.getExportFileName());

      // The target path is recorded on the export file before writing, so it is set even if the
      // write fails.
      exportFile.setFullQualifiedFileName(gdtExportPath.toString());
      // CREATE_NEW makes the write fail if a GDT file from an earlier export is still present,
      // instead of overwriting it.
      try (final OutputStream os = Files.newOutputStream(gdtExportPath,
          StandardOpenOption.CREATE_NEW,
          StandardOpenOption.WRITE)) {
        exporter.write(os);
      }

    } catch (final Exception e) {

      // remove lock
      try {
        // unlock keeps the lock and returns false while the GDT export file exists, so the
        // directory can remain locked after this failure.
        if (locked)
          unlock(gdtSettings);
      } catch (final UnlockFailedException ex) {
        // A failed unlock is only logged, so the caller receives the original export error.
        LOGGER.debug(e.getMessage(), ex);
      }

      throw new GdtExportFailedException(e.getMessage(), e);
    }

    // Reached only after a successful write. The job is then marked exported, with the time and
    // installation of this export.
    job.getGdt()
        .setStage(Gdt.STAGE.EXPORTED);
    job.getGdt()
        .getExportFile()
        .setLatestExportPerformedAt(LocalDateTime.now());
    job.getGdt()
        .getExportFile()
        .setLatestExportInstallationId(clientConfiguration.getInstallationId());

    return true;
  }

  /**
   * Copies the report into the GDT export directory, replacing an existing copy.
   *
   * @throws IOException
   */
  private Path copyReport(final Job job,
                          final ClientConfiguration clientConfiguration) throws IOException {

    // The source is the job's report in the report storage directory. The target has the same file
    // name inside the export directory.
    final Path reportPath = Path.of(reportService.getReportStorageDirectory()
        .toString(), job.getReportDocumentFileName());
    final Path targetFile = Path.of(clientConfiguration.getGdtSettings()
        .getExportDirectory(),
        job.getReportDocumentFileName());

    // Files.copy without REPLACE_EXISTING fails on an existing target, so an older copy is deleted
    // first.
    if (targetFile.toFile()
        .exists()) {

      LOGGER.info("Target report file {} already present. Deleting it.", targetFile);
      Files.delete(targetFile);
    }

    Files.copy(reportPath, targetFile);

    return targetFile;
  }

  /**
   * Inverse of the import mapping for ABPM: job.type.abpm gives BDM01, and every other key throws.
   */
  private String FK8402ByJobType(final Job.JobType jobType) {

    return switch (jobType.getKey()) {
      case "job.type.abpm" -> "BDM01";
      default -> throw new RuntimeException("Unknown JobType: " + jobType);
    };
  }

  public class GdtImportException extends Exception {

    public GdtImportException(final String message) {
      super(message);
    }
  }

  /**
   * Result of importGdtFile: the patient data read from the file and the chosen job type.
   */
  public record GdtFileImportResult(PatientData patientData, Job.JobType jobType) {

  }

  /**
   * Reports the lock file, its parsed content and the GDT export file, and removes a corrupted
   * lock along the way. Fields stay null when nothing is found. The GDT export file is checked
   * only when a lock file exists. I/O errors other than parse failures propagate to the caller.
   */
  public ExportLockState exportState(final GdtSettings gdtSettings) throws IOException {

    final ExportLockState exportLockState = new ExportLockState();

    final Path exportLockPath = Path.of(gdtSettings.getExportDirectory(), EXPORT_LOCK_FILE_NAME);
    if (exportLockPath.toFile()
        .exists()) {

      exportLockState.setExportLockFile(exportLockPath);
      try {
        final GdtExportLock lockInfo = ObjectMapperProvider.get()
            .readValue(Files.readString(exportLockPath), GdtExportLock.class);
        exportLockState.setExportLock(lockInfo);
      } catch (final JacksonException e) {

        // Unreadable lock content counts as no lock: the file is deleted and its path is cleared
        // from the state.
        LOGGER.info(e.getMessage(), e);
        LOGGER.warn("GDT export lock file was corrupted. Deleting it.");
        Files.delete(exportLockPath);
        exportLockState.setExportLockFile(null);
      }

      final Path gdtExportFile = Path.of(gdtSettings.getExportDirectory(), gdtSettings.getExportFileName());
      if (gdtExportFile.toFile()
          .exists()) {
        exportLockState.setGdtExportFile(gdtExportFile);

        // An export file with no readable lock belongs to no known job, so it is deleted as well.
        // When the lock is valid, the export file is kept and reported.
        if (exportLockState.getExportLock() == null) {

          LOGGER.warn("GDT export lock file was corrupted and GDT export file is still present. Deleting also export file.");
          Files.delete(gdtExportFile);
          exportLockState.setGdtExportFile(null);
        }
      }
    }

    return exportLockState;
  }

  /**
   * CREATE_NEW checks for an existing file and creates the new one atomically, so only one caller
   * can create the lock. Any IOException, not only an existing file, is reported as a lock that is
   * already held.
   */
  public void lock(final String lockFileContent, final GdtSettings gdtSettings) throws GdtExportFailedException {

    final Path lockFilePath = Path.of(gdtSettings.getExportDirectory(), EXPORT_LOCK_FILE_NAME);

    try (final OutputStream os = Files.newOutputStream(lockFilePath, StandardOpenOption.CREATE_NEW,
        StandardOpenOption.WRITE)) {

      os.write(lockFileContent.getBytes());

    } catch (final IOException e) {

      LOGGER.warn("Gdt export already locked.");
      throw new GdtExportFailedException("Lock gdt export file was still present", e);
    }
  }

  /**
   * Resolves the lock file and the GDT export file inside the configured export directory, then
   * delegates.
   */
  public boolean unlock(final GdtSettings settings) throws UnlockFailedException {
    return unlock(Path.of(settings.getExportDirectory(), EXPORT_LOCK_FILE_NAME),
        Path.of(settings.getExportDirectory(), settings.getExportFileName()));
  }

  /**
   * Returns false and keeps the lock while the GDT export file still exists. Otherwise it deletes
   * the lock file and returns File.delete's result, which is false, not an exception, when
   * deletion fails. A null or missing lock file counts as granted and returns true.
   */
  public boolean unlock(final Path pathToLockFile,
                        final Path pathToGdtExportFile) throws UnlockFailedException {

    if (pathToGdtExportFile != null && pathToGdtExportFile.toFile().exists()) {

      LOGGER.info("Lock for GDT export could not set. File {} still present.", pathToGdtExportFile);
      return false;
    } else if (pathToLockFile != null && pathToLockFile.toFile()
        .exists()) {

      try {

        LOGGER.debug("Unlocking GDT lock file");
        return pathToLockFile.toFile()
            .delete();

      } catch (final Exception e) {

        // If the lock file disappeared in the meantime, the exception is ignored and the unlock
        // counts as successful.
        if (pathToLockFile != null && Files.exists(pathToLockFile))
          throw new UnlockFailedException("Failed to remove lock file.", e);
        else {

          LOGGER.debug("Lockfile already deleted.", e);
          return true;
        }
      }

    } else {

      LOGGER.debug("lock file not present. Lock for export granted.");
      return true;
    }
  }

  /**
   * Mutable snapshot filled by exportState. A null field means that item was absent or was deleted
   * as corrupted.
   */
  public static class ExportLockState {

    private GdtExportLock exportLock;
    private Path exportLockFile;
    private Path gdtExportFile;

    public GdtExportLock getExportLock() {
      return exportLock;
    }

    public void setExportLock(final GdtExportLock exportLock) {
      this.exportLock = exportLock;
    }

    public Path getExportLockFile() {
      return exportLockFile;
    }

    public void setExportLockFile(final Path exportLockFile) {
      this.exportLockFile = exportLockFile;
    }

    public Path getGdtExportFile() {
      return gdtExportFile;
    }

    public void setGdtExportFile(final Path gdtExportFile) {
      this.gdtExportFile = gdtExportFile;
    }
  }

  /**
   * Thrown by unlock when removing the lock file failed and the file still exists.
   */
  public static class UnlockFailedException extends Exception {

    public UnlockFailedException(final String message, final Throwable cause) {
      super(message, cause);
    }

    public UnlockFailedException(final String message) {
      super(message);
    }
  }


  /**
   * Called with a file path and the GDT settings in effect. It receives both files found at
   * start-up, called from a background thread, and files reported by the watcher.
   */
  public interface GdtImportFileHandler {

    void handle(Path path, GdtSettings gdtSettings);
  }
}
