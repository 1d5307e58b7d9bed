/*
 * Performs the application's exit sequence. It saves the client configuration if the window
 * dimensions have changed, then shuts down the configuration repository and the job repository,
 * and finally terminates the JVM with status 0.
 */
package de.fenbetia.desktopclient.ui.lifecycle;

import de.fenbetia.desktopclient.configuration.ClientConfigurationRepository;
import de.fenbetia.desktopclient.job.JobRepository;
import de.fenbetia.desktopclient.ui.application.ApplicationController;

import jakarta.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class ShutDownManager {

  private static final Logger LOGGER = LoggerFactory.getLogger(ShutDownManager.class);
  private final JobRepository jobRepository;
  private final ClientConfigurationRepository configurationRepository;
  private final ApplicationController applicationController;

  public ShutDownManager(JobRepository jobRepository, ClientConfigurationRepository configurationRepository, ApplicationController applicationController) {

    this.jobRepository = jobRepository;
    this.configurationRepository = configurationRepository;
    this.applicationController = applicationController;
  }

  public void shutdownApplication() {

    LOGGER.info("Shutting down...");
    // A configuration is saved only when the controller reports changed dimensions. File watching
    // stops before the update is written, and any failure is only logged, so the shutdown steps
    // below still run.
    applicationController.getClientConfigurationIfWindowDimensionsHaveChanged().ifPresent(configuration -> {
      try {
        configurationRepository.stopWatchingFiles();
        configurationRepository.update(configuration);
      } catch (Exception e) {
        LOGGER.error("Error saving Configuration when shutting down the application", e);
      }
    });

    configurationRepository.shutdown();
    jobRepository.shutdown();

    LOGGER.info("Setting return code 0, byebye!");
    // System.exit does not return normally, so a caller never regains control after
    // shutdownApplication.
    System.exit(0);
  }
}
