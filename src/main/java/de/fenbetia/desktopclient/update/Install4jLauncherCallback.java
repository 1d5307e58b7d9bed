/*
 * Receives install4j launcher events for a background installer. Exit and shutdown notices are
 * only logged. Each progress listener it creates measures elapsed time from its own creation, logs
 * those timings, and forwards download percentages to the Store as
 * ApplicationUpdateProgressChangedAction.
 */
package de.fenbetia.desktopclient.update;

import com.install4j.api.launcher.ApplicationLauncher;

import de.fenbetia.desktopclient.update.actions.ApplicationUpdateProgressChangedAction;
import de.fenbetia.rx.store.Store;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Install4jLauncherCallback implements ApplicationLauncher.Callback {
  private static final Logger LOGGER = LoggerFactory.getLogger(Install4jLauncherCallback.class);
  /**
   * Shared with every listener this callback creates, because they dispatch their progress actions
   * through it.
   */
  private Store store;

  public Install4jLauncherCallback(Store store) {
    this.store = store;
  }

  @Override
  public void exited(int exitValue) {
    LOGGER.info("Installer application exits with value {}.", exitValue);
    // The installer application has exited.
  }

  @Override
  public void prepareShutdown() {
    LOGGER.info("Installer application will exit.");
    // The installer application will exit.
  }

  @Override
  public ApplicationLauncher.ProgressListener createProgressListener() {
    // Each call returns a new listener, which therefore has its own start time.
    return new DownloadProgressListenerAdapter();
  }

  /**
   * Declared as an inner class so that it can reach the enclosing callback's store.
   */
  public class DownloadProgressListenerAdapter extends ApplicationLauncher.ProgressListenerAdapter {
    private long downloadAndUpdateStart;

    public DownloadProgressListenerAdapter() {
      // Start instant in milliseconds; each timeElapsed value in the logs is the current time
      // minus this value.
      downloadAndUpdateStart = System.currentTimeMillis();
    }

    @Override
    public void actionStarted(String id) {
      LOGGER.info("Download action started. id={}, timeElapsed={}", id, System.currentTimeMillis() - downloadAndUpdateStart);
    }

    @Override
    public void percentCompleted(int value) {
      LOGGER.debug("Downloading... {}%, timeElapsed={}", value, System.currentTimeMillis() - downloadAndUpdateStart);
      // Each percentage, for example 42, is dispatched together with the key
      // online.update.download, so Store subscribers see every step of the download.
      store.dispatch(new ApplicationUpdateProgressChangedAction("online.update.download", value));
    }

    @Override
    public void indeterminateProgress(boolean indeterminateProgress) {
      // Only logged; indeterminate phases send nothing to the Store.
      LOGGER.info("indeterminateProgress={}, timeElapsed={}", indeterminateProgress, System.currentTimeMillis() - downloadAndUpdateStart);
      LOGGER.debug("Intermediate progress.");
    }
  }

}
