// Stand-in for JxBrowser's com.teamdev.jxbrowser.logging.Logger (see README): the stand-in logs to the
// java.util.logging logger "com.teamdev.jxbrowser"; level() sets its level (and keeps it registered, so that
// Flow's LogConfigurer finds it and routes it to SLF4J).
package com.teamdev.jxbrowser.logging;

public final class Logger {
    private static final java.util.logging.Logger JUL_LOGGER = java.util.logging.Logger.getLogger("com.teamdev.jxbrowser");

    private Logger() {
    }

    public static void level(Level level) {
        JUL_LOGGER.setLevel(level.julLevel);
    }
}
