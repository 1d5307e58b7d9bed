/*
 * Watches a directory tree by periodic polling with the Commons IO FileAlterationMonitor.
 * startWatching wires an observer for the root to a listener that hands each of the six change
 * callbacks, as a Path, to the matching inherited consumer. It then starts the monitor, and
 * stopWatching stops it.
 */
package de.fenbetia.commons.io.watcher;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

import org.apache.commons.io.monitor.FileAlterationListenerAdaptor;
import org.apache.commons.io.monitor.FileAlterationMonitor;
import org.apache.commons.io.monitor.FileAlterationObserver;

public class PollingDirectoryWatcher extends AbstractDirectoryWatcher {

    private FileAlterationMonitor monitor;
    private boolean monitorIsRunning;

    public PollingDirectoryWatcher() {
    }

    @Override
    public DirectoryWatcher startWatching(Path root) throws IOException {
        final FileAlterationObserver observer = FileAlterationObserver.builder().setPath(root.toString()).get();
        // Consumer fields are read at callback time, so a consumer replaced after startWatching
        // takes effect on the next poll.
        observer.addListener(new FileAlterationListenerAdaptor() {
            @Override
            public void onDirectoryCreate(File file) {
                directoryCreatedConsumer.accept(file.toPath());
            }

            @Override
            public void onDirectoryDelete(File file) {
                directoryDeletedConsumer.accept(file.toPath());
            }

            @Override
            public void onDirectoryChange(File file) {
                directoryModifiedConsumer.accept(file.toPath());
            }

            @Override
            public void onFileCreate(File file) {
                fileCreatedConsumer.accept(file.toPath());
            }

            @Override
            public void onFileDelete(File file) {
                fileDeletedConsumer.accept(file.toPath());
            }

            @Override
            public void onFileChange(File file) {
                fileModifiedConsumer.accept(file.toPath());
            }
        });
        // The interval is copied into the monitor here, so later pollingInterval calls do not
        // affect it.
        monitor = new FileAlterationMonitor(pollIntervalMillis, observer);

        try {
            monitor.start();
            // Set only after start succeeds, so after a failed start stopWatching does nothing.
            monitorIsRunning = true;
        } catch (Exception e) {
            throw new IOException(e);
        }

        return this;
    }

    @Override
    public void stopWatching() throws IOException {
        try {
            // Skips stopping when the monitor was never started or is already stopped, so repeated
            // calls do nothing. Failures from the monitor are wrapped in IOException.
            if (monitor != null && monitorIsRunning) {
                monitor.stop();
                monitorIsRunning = false;
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
