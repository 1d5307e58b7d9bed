// Stand-in for JxBrowser's com.teamdev.jxbrowser.logging.Logger (see README): the stand-in logs to the
// java.util.logging logger "com.teamdev.jxbrowser", which has a console handler of its own instead of its
// parents' (Flow's LogConfigurer replaces it with the SLF4J bridge); level() sets that logger's level.
package com.teamdev.jxbrowser.logging;

import java.util.logging.ConsoleHandler;

public final class Logger {
    private static final java.util.logging.Logger JUL_LOGGER = java.util.logging.Logger.getLogger("com.teamdev.jxbrowser");

    static {
        JUL_LOGGER.setUseParentHandlers(false);
        JUL_LOGGER.addHandler(new ConsoleHandler());
    }

    private Logger() {
    }

    public static void level(Level level) {
        JUL_LOGGER.setLevel(level.julLevel);
    }
}
