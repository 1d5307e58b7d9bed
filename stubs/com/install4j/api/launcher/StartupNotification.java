// Stand-in for install4j's com.install4j.api.launcher.StartupNotification (see README): keeps the listener; no
// second launcher start exists here to tell it.
package com.install4j.api.launcher;

public final class StartupNotification {
    private static volatile Listener listener;

    private StartupNotification() {
    }

    public static void registerStartupListener(Listener startupListener) {
        listener = startupListener;
    }

    public interface Listener {
        void startupPerformed(String parameters);
    }
}
