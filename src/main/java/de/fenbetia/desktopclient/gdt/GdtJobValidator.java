/*
 * Reports overdue GDT transfers for jobs from the GDT source while GDT is enabled. validate
 * compares the job's GDT stage and its export file's creation time against two configured delays.
 * An EXPORTED file still unconsumed after the consumption alert delay adds a general GDT issue. So
 * does a job still EXPORT_QUEUED after the failed-export delay. When nothing is overdue the result
 * is an empty Optional, never an empty list.
 */
package de.fenbetia.desktopclient.gdt;

import de.fenbetia.desktopclient.job.IJobValidator;
import de.fenbetia.desktopclient.model.configuration.ClientConfiguration;
import de.fenbetia.desktopclient.model.gdt.Gdt;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.desktopclient.model.job.JobIssue;

import io.avaje.inject.Component;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class GdtJobValidator implements IJobValidator {

  private static final Logger LOGGER = LoggerFactory.getLogger(GdtJobValidator.class);

  public static final String GDT_GENERAL_ISSUE = "gdt-general-issue";

  @Override
  public String group() {
    return "job.source.gdt";
  }

  @Override
  public Optional<List<JobIssue>> validate(Job job, ClientConfiguration clientConfiguration) {
    if (!clientConfiguration.getGdtSettings().isEnabled()) {
      LOGGER.debug("GDT is disabled");
      return Optional.empty();
    }
    if (!job.getJobSource().getSourceKey().equals("job.source.gdt")) {
      return Optional.empty();
    }
    List<JobIssue> issues = new ArrayList<>();

    LOGGER.debug("Checking consumption overdue {}", job.getGdt().getStage());
    if (job.getGdt().getStage() == Gdt.STAGE.EXPORTED
        && overdue(job.getGdt().getExportFile().getCreatedAt(),
        clientConfiguration.getGdtSettings().getExportFileConsumptionAlertDelay().toMillis())) {
      issues.add(
          new JobIssue(job.id, "job.source.gdt", GDT_GENERAL_ISSUE)
              .message("GDT transmission failed. Please check the GDT setup."));
    }

    LOGGER.debug("Checking export overdue {}", job.getGdt().getStage());
    // A job has one GDT stage, so at most one of the two checks can add an issue per call.
    if (job.getGdt().getStage() == Gdt.STAGE.EXPORT_QUEUED
        && overdue(job.getGdt().getExportFile().getCreatedAt(),
        clientConfiguration.getGdtSettings().getFailedExportAlertDelay().toMillis())) {
      issues.add(
          new JobIssue(job.id, "job.source.gdt", GDT_GENERAL_ISSUE)
              .message("GDT transmission failed. Please check the GDT setup."));
    }

    if (issues.isEmpty()) {
      LOGGER.trace("No issues present.");
      return Optional.empty();
    }
    LOGGER.debug("Job validation issues present: {}", issues.size());
    return Optional.of(issues);
  }

  /**
   * True only when now is strictly after reference plus the delay; for example, a file created at
   * 10:00 with a 300000 ms delay counts as overdue just after 10:05, not at 10:05 exactly.
   */
  private boolean overdue(LocalDateTime reference, long maxMilliseconds) {
    LOGGER.debug("Check export file timestamp: now {} reference {} max {}",
        LocalDateTime.now(), reference, maxMilliseconds);
    return LocalDateTime.now()
        .isAfter(reference.plus(maxMilliseconds, ChronoUnit.MILLIS));
  }
}
