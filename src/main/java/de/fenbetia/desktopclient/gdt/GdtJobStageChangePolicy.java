/*
 * Decides whether a job may change stage, but only restricts jobs from the GDT source while GDT is
 * enabled in the client configuration. For such a job, moving to the completed stage is allowed
 * only once its GDT record has reached CONSUMED.
 */
package de.fenbetia.desktopclient.gdt;

import de.fenbetia.desktopclient.configuration.ClientConfigurationState;
import de.fenbetia.desktopclient.job.JobStageChangePolicy;
import de.fenbetia.desktopclient.model.gdt.Gdt;
import de.fenbetia.desktopclient.model.job.Job;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.Component;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class GdtJobStageChangePolicy implements JobStageChangePolicy {

  private static final Logger LOGGER = LoggerFactory.getLogger(GdtJobStageChangePolicy.class);

  private final Store store;

  public GdtJobStageChangePolicy(Store store) {
    this.store = store;
  }

  @Override
  public boolean isAllowed(Job job, Job.JobStage toStage) {
    if (!"job.source.gdt".equals(job.getJobSource().getSourceKey())) {
      return true;
    }
    // The configuration is read from the store on each call, so a changed GDT setting applies to
    // the next check.
    if (!store.getValue(ClientConfigurationState.class)
        .config.getGdtSettings().isEnabled()) {
      LOGGER.info(
          "Processing GDT job {} when GDT feature is disabled. Job completion without GDT export allowed.",
          job.getId());
      return true;
    }
    // For a GDT job, any target stage other than completed is allowed whatever its GDT stage.
    if ("job.state.completed".equals(toStage.getKey())) {
      return Gdt.STAGE.CONSUMED == job.getGdt().getStage();
    }
    return true;
  }
}
