/*
 * Builds a job's report and saves it as a file. createReport picks a renderer by format and a
 * report class by job type. It fills a context with the format, the application properties and the
 * job, and lets the renderer produce the bytes. It then writes them into the Reports folder under
 * the data path. setDataPath must be called before a report is created or the storage directory is
 * asked for. Writability of the Reports folder can be checked for any candidate base path.
 */
package de.fenbetia.desktopclient.report;

import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.validation.ValidationResult;
import de.fenbetia.desktopclient.report.exception.ReportException;
import de.fenbetia.desktopclient.report.exception.UnknownReportException;
import de.fenbetia.desktopclient.report.exception.UnsupportedReportFormatException;
import de.fenbetia.desktopclient.report.jte.abpm.Report24ABPM;
import de.fenbetia.desktopclient.report.renderer.ReportRenderer;
import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.desktopclient.util.FileUtils;
import de.fenbetia.desktopclient.validation.PersistencePathValidator;

import io.avaje.inject.Component;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates the report of a job in a format and stores it in the reports directory below the configured data path.
 */
@Component
public class ReportService implements PersistencePathValidator {

    private static final Logger LOGGER = LoggerFactory.getLogger(ReportService.class);
    private static final String REPORTS_DIR_NAME = "Reports";
    private final FileUtils fileUtils = new FileUtils();
    /**
     * Renderers are searched in list order, so when two serve one format the first wins.
     */
    private final List<ReportRenderer> renderers;
    private final ApplicationPropertiesProvider applicationPropertiesProvider;
    /**
     * Volatile so a path set on one thread is seen by the thread that creates reports; it is null
     * until setDataPath is called.
     */
    private volatile Path dataPath;

    public ReportService(List<ReportRenderer> renderers, ApplicationPropertiesProvider applicationPropertiesProvider) {
        this.renderers = renderers;
        this.applicationPropertiesProvider = applicationPropertiesProvider;
    }

    /**
     * Renders the report of the job in the given format and writes it into the reports directory.
     *
     * @return the path of the written report file
     */
    public Path createReport(Job job, ReportFormat format) throws ReportException, IOException {
        ReportRenderer renderer = getRenderer(format);
        Report<Job> report = getReport(job);

        ReportContext<Job> context = new ReportContext<>();
        context.setFormat(format);
        context.setApplicationProperties(applicationPropertiesProvider.get());
        // The report gets a list holding only this job, so its context describes exactly one job.
        report.getReportContext(List.of(job), context);

        byte[] content = renderer.render(report, context);

        Path directory = getReportStorageDirectory();
        fileUtils.createDirectories(directory);
        // Files.write with no options creates the file or truncates an existing one, so a second
        // report with the same file name replaces the first.
        Path file = directory.resolve(report.getFilename(context));
        Files.write(file, content);
        LOGGER.info("Report of job {} written to {}", job.getId(), file);
        return file;
    }

    /**
     * Formats match by identity, so a renderer for PDF does not serve PDF_A; no match throws
     * UnsupportedReportFormatException.
     */
    private ReportRenderer getRenderer(ReportFormat format) throws UnsupportedReportFormatException {
        return renderers.stream()
                .filter(renderer -> renderer.getFormat() == format)
                .findFirst()
                .orElseThrow(UnsupportedReportFormatException::new);
    }

    private Report<Job> getReport(Job job) throws UnknownReportException {
        // Only ABPM jobs have a report; a job with no type, or any other type key, gets
        // UnknownReportException.
        if (job.getType() != null && Job.JobType.ABPM.equals(job.getType().getKey())) {
            return new Report24ABPM();
        }
        throw new UnknownReportException();
    }

    public Path getReportStorageDirectory() {
        return dataPath.resolve(REPORTS_DIR_NAME);
    }

    public void setDataPath(Path dataPath) {
        this.dataPath = dataPath;
    }

    @Override
    public void validateWritability(Path basePath, ValidationResult result) {
        validateWritabilityForDirectory(fileUtils, basePath, REPORTS_DIR_NAME, result);
    }

    public enum ReportFormat {
        HTML("html"),
        PDF("pdf"),
        PDF_A("pdf");

        private final String fileExtension;

        ReportFormat(String fileExtension) {
            this.fileExtension = fileExtension;
        }

        public String getFileExtension() {
            return fileExtension;
        }
    }
}
