/*
 * Wraps the install4j runtime for online updates. It reports whether update support is available,
 * fetches an update descriptor from a URL, launches a background installer whose callback reports
 * progress to the Store, and executes an update that install4j has already scheduled. The
 * availability flag starts from whether the installer's i4jparams.conf file exists, and it can be
 * switched off for the rest of the singleton's life.
 */
package de.fenbetia.desktopclient.update;

import com.install4j.api.context.UserCanceledException;
import com.install4j.api.launcher.ApplicationLauncher;
import com.install4j.api.update.ApplicationDisplayMode;
import com.install4j.api.update.UpdateChecker;
import com.install4j.api.update.UpdateDescriptor;
import com.install4j.runtime.installer.helper.InstallerUtil;

import de.fenbetia.desktopclient.util.FileUtils;
import de.fenbetia.rx.store.Store;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class Install4JFacade {
  public static final String I4JPARAMS_CONF_FILENAME = "i4jparams.conf";
  private static final Logger LOGGER = LoggerFactory.getLogger(Install4JFacade.class);
  private final Store store;
  /**
   * Evaluated once per instance at construction time. Once disableUpdateFeature sets it to false,
   * nothing in this class sets it back to true.
   */
  private boolean install4jEnabled = InstallerUtil.getInstallerFile(I4JPARAMS_CONF_FILENAME).exists();

  @Inject
  public Install4JFacade(
      Store store
  ) {
    this.store = store;
  }

  /**
   * install4j writes its own log to flow-install4j.log in the application log directory. The
   * returned callback is the same object passed to the launcher, so callers hold the instance that
   * receives its events.
   */
  public Install4jLauncherCallback launch(String backgroundInstallerID) throws IOException {
    Install4jLauncherCallback callback = new Install4jLauncherCallback(store);
    Path install4jLogPath = new FileUtils().getLogDirPath().resolve("flow-install4j.log");
    ApplicationLauncher.launchApplication(
        backgroundInstallerID,
        new String[]{"-Dinstall4j.log=" + install4jLogPath},
        true,
        callback
    );
    return callback;
  }

  /**
   * Both a user cancellation and an I/O error become UpdateCheckFailedException, which keeps the
   * original message and cause.
   */
  public UpdateDescriptor getUpdateDescriptor(String updateUrl) throws UpdateCheckFailedException {
    try {
      return UpdateChecker.getUpdateDescriptor(updateUrl, ApplicationDisplayMode.GUI);
    } catch (UserCanceledException | IOException e) {
      throw new UpdateCheckFailedException(e.getMessage(),e);
    }
  }

  public boolean updateFeatureEnabled() {
    return install4jEnabled;
  }

  public void disableUpdateFeature() {
    this.install4jEnabled = false;
  }

  public boolean isUpdateScheduled() {
    return UpdateChecker.isUpdateScheduled();
  }

  public void executeUpdate() {

    LOGGER.trace("executeUpdate start");

    // The update is executed only when install4j already has one scheduled; otherwise the call
    // just logs an error and returns. The arguments give the installer a splash text together with
    // the -q and -alerts flags.
    if (UpdateChecker.isUpdateScheduled()) {
      UpdateChecker.executeScheduledUpdate(
          Arrays.asList("-q", "-splash", "Updating Flow ...", "-alerts"),
          true,
          null
      );
    } else {
      LOGGER.error("Execute update called, but no update is scheduled.");
    }

    LOGGER.trace("executeUpdate end");
  }

  public static class UpdateCheckFailedException extends Exception {
    public UpdateCheckFailedException(String message, Throwable cause){
      super(message,cause);
    }
  }
}
