// Stand-in for install4j's com.install4j.api.launcher.ApplicationLauncher (see README): no installer application
// (such as the background update downloader) exists here, so launching one fails with an IOException.
package com.install4j.api.launcher;

import java.io.IOException;

public final class ApplicationLauncher {
    private ApplicationLauncher() {
    }

    public static void launchApplication(String applicationId, String[] arguments, boolean blocking, Callback callback)
            throws IOException {
        throw new IOException("No installer application with id '" + applicationId + "' exists in this installation.");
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
