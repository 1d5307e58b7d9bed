// Stand-in for install4j's com.install4j.api.launcher.ApplicationLauncher (see README): the only installer application
// here is the background update downloader, which fetches the file of the update entry UpdateChecker last found.
package com.install4j.api.launcher;

import com.install4j.api.update.UpdateChecker;
import com.install4j.runtime.launcher.integration.AutomaticUpdate;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ApplicationLauncher {
    private ApplicationLauncher() {
    }

    /**
     * Runs the update downloader (whatever the id; it always blocks): downloads the entry's file into the update folder,
     * reporting the percentage as the bytes arrive, then exits with 0. Without such an entry, or when its file can't be
     * read, it fails with an IOException.
     */
    public static void launchApplication(String applicationId, String[] arguments, boolean blocking, Callback callback)
            throws IOException {
        final URI file = UpdateChecker.getUpdateFile();
        if (file == null) {
            throw new IOException("No update entry with a file to download for installer application '" + applicationId + "'.");
        }
        final var connection = file.toURL().openConnection();
        try (InputStream in = connection.getInputStream()) {
            final long length = connection.getContentLengthLong();
            final Path updateDir = AutomaticUpdate.getUpdateDir().toPath();
            Files.createDirectories(updateDir);
            final ProgressListener listener = callback.createProgressListener();
            try (OutputStream out = Files.newOutputStream(updateDir.resolve(Path.of(file.getPath()).getFileName()))) {
                final byte[] buffer = new byte[8192];
                long done = 0;
                int reported = -1;
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                    done += read;
                    final int percent = length > 0 ? (int) (done * 100 / length) : 0;
                    if (percent != reported) {
                        listener.percentCompleted(reported = percent);
                    }
                }
            }
        }
        callback.exited(0);
    }

    public interface Callback {
        void exited(int exitValue);

        void prepareShutdown();

        ProgressListener createProgressListener();
    }

    public interface ProgressListener {
        void actionStarted(String id);

        void percentCompleted(int value);

        void indeterminateProgress(boolean indeterminateProgress);
    }

    public static class ProgressListenerAdapter implements ProgressListener {
        @Override
        public void actionStarted(String id) {
        }

        @Override
        public void percentCompleted(int value) {
        }

        @Override
        public void indeterminateProgress(boolean indeterminateProgress) {
        }
    }
}
