/*
 * Runs the GUI start sequence in a fixed order. It logs version and system details, builds the
 * system tray, initializes the application controller, registers an install4j startup listener
 * that shows the main window, installs the global RxJava error handler and schedules the first
 * update check. A tray failure aborts startup with the unchecked FatalApplicationException, and an
 * invalid browser license hands control to ShutDownManager, which ends the process.
 */
package de.fenbetia.desktopclient.ui.lifecycle;

import com.install4j.api.launcher.StartupNotification;
import com.teamdev.jxbrowser.engine.InvalidLicenseException;

import de.fenbetia.desktopclient.ErrorHandler;
import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.desktopclient.ui.SystemTrayManager;
import de.fenbetia.desktopclient.ui.application.ApplicationController;
import de.fenbetia.desktopclient.update.UpdateService;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import jakarta.inject.Singleton;

import java.awt.AWTException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class StartUpManager {

  private static final Logger LOGGER = LoggerFactory.getLogger(StartUpManager.class);

  private final ShutDownManager shutDownManager;
  private final SystemTrayManager systemTrayManager;
  private final UpdateService updateService;
  private final ApplicationPropertiesProvider applicationPropertiesProvider;
  private final ApplicationController applicationController;

  public StartUpManager(
      SystemTrayManager systemTrayManager,
      UpdateService updateService,
      ApplicationController applicationController,
      ShutDownManager shutDownManager,
      ApplicationPropertiesProvider applicationPropertiesProvider
  ) {
    this.systemTrayManager = systemTrayManager;
    this.updateService = updateService;
    this.applicationController = applicationController;
    this.shutDownManager = shutDownManager;
    this.applicationPropertiesProvider = applicationPropertiesProvider;
  }

  @SuppressWarnings("InstanceMethodNamingConvention")
  public void startupGUIApplication() {

    LOGGER.info("Starting application 'Desktop-Client'");
    logSystemProperties();

    // An AWTException from the tray is rethrown unchecked, so none of the later startup steps run.
    try {
      systemTrayManager.build();
    } catch (AWTException e) {
      throw new FatalApplicationException(e);
    }
    // On an invalid license, shutdownApplication calls System.exit, so the steps below are reached
    // only after a successful initialization.
    try {
      applicationController.initialize();
    } catch (InvalidLicenseException e) {
      LOGGER.error("Invalid license detected", e);
      shutDownManager.shutdownApplication();
    }
    LOGGER.info("Initializing UI finished");

    LOGGER.debug("Register install4j startup listener...");
    // The listener fires for every install4j startup notification and only brings up the main
    // window; it does not initialize anything again.
    StartupNotification.registerStartupListener(s -> applicationController.showMainWindow());
    LOGGER.debug("Register install4j startup listener done.");

    // From this point on, errors that RxJava cannot deliver to a subscriber go to ErrorHandler
    // rather than to the default handler.
    RxJavaPlugins.setErrorHandler(new ErrorHandler());

    LOGGER.info("Device-Service started. Waiting for devices.");
    updateService.scheduleInitialUpdateCheck();
  }

  /**
   * Logs one multi-line block. Its ten placeholders are filled in order by three application
   * properties (version, build, pipeline), six system properties and the device.skip.reset flag,
   * which defaults to false and is printed under the label Keep measurements after readout.
   */
  private void logSystemProperties() {
    String template = "\n"
        + "=== SystemProperties Values ===" + "\n"
        + "| Application Version: {} - Build: {} - Pipeline: {}" + "\n"
        + "| Operating System: {} {} {}" + "\n"
        + "| user.dir: {}" + "\n"
        + "| user.home: {}" + "\n"
        + "| user.name: {}" + "\n"
        + "| Keep measurements after readout: {}";
    LOGGER.info(
        template,
        applicationPropertiesProvider.get().getProperty("app.version"),
        applicationPropertiesProvider.get().getProperty("app.build.number"),
        applicationPropertiesProvider.get().getProperty("app.pipeline.number"),
        applicationPropertiesProvider.getSystemProperty("os.name"),
        applicationPropertiesProvider.getSystemProperty("os.arch"),
        applicationPropertiesProvider.getSystemProperty("os.version"),
        applicationPropertiesProvider.getSystemProperty("user.dir"),
        applicationPropertiesProvider.getSystemProperty("user.home"),
        applicationPropertiesProvider.getSystemProperty("user.name"),
        applicationPropertiesProvider.getSystemPropertyAsBool("device.skip.reset", false)
    );
  }

  /**
   * Unchecked wrapper for errors that make startup impossible; startupGUIApplication throws it
   * when the system tray cannot be built.
   */
  public static class FatalApplicationException extends RuntimeException {

    public FatalApplicationException(Throwable rootCause) {
      super(rootCause);
    }
    public FatalApplicationException(String cause) {
      super(cause);
    }
  }

}
