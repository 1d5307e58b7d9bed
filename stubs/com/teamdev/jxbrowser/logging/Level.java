// Stand-in for JxBrowser's com.teamdev.jxbrowser.logging.Level (see README), each with its java.util.logging level.
package com.teamdev.jxbrowser.logging;

public enum Level {
    OFF(java.util.logging.Level.OFF),
    ERROR(java.util.logging.Level.SEVERE),
    WARNING(java.util.logging.Level.WARNING),
    INFO(java.util.logging.Level.INFO),
    DEBUG(java.util.logging.Level.FINE),
    TRACE(java.util.logging.Level.FINEST),
    ALL(java.util.logging.Level.ALL);

    final java.util.logging.Level julLevel;

    Level(java.util.logging.Level julLevel) {
        this.julLevel = julLevel;
    }
}
