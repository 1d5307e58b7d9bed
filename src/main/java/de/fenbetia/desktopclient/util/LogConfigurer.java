/*
 * Sets up logging for the client from a properties file of logger names and level names. The file
 * comes from the user's home folder or, failing that, from the classpath. Java.util.logging is
 * then routed into slf4j and each entry is applied as a logback logger level. The JxBrowser entry
 * is also mapped to the browser library's own level, and that library's java.util.logging logger
 * is redirected through the slf4j bridge. An unknown level name aborts setup with the unchecked
 * InvalidLoggingConfigException.
 */
package de.fenbetia.desktopclient.util;

import ch.qos.logback.classic.Level;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.LogManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.bridge.SLF4JBridgeHandler;

public class LogConfigurer {

    /**
     * The same file name is used for the user copy under userDir and for the bundled default at
     * the classpath root.
     */
    public static final String FLOW_LOGGING_PROPERTIES = "flow-logging.properties";
    private static final Logger LOGGER = LoggerFactory.getLogger(LogConfigurer.class);
    /**
     * Serves both as the java.util.logging logger name and as the property key that carries the
     * browser library's level.
     */
    private static final String JX_BROWSER_LOGGER_NAME = "com.teamdev.jxbrowser";

    public enum LogAppender {
        Sentry,
        STDOUT,
        FLATFILE
    }

    /**
     * The ".flow" folder in the user's home directory; a logging file placed there takes
     * precedence over the bundled one.
     */
    public String userDir() {
        return Paths.get(
                System.getProperty("user.home"),
                ".flow").toString();
    }

    public Properties prepareLoggingSystem() {
        try {
            return prepareLoggingSystem(load());

        } catch (IOException e) {
            // Wraps the checked IOException from load in the unchecked config exception, so
            // callers of this overload need no checked handling.
            throw new InvalidLoggingConfigException(e.getMessage(), e);
        }
    }

    public Properties load() throws IOException {
        LOGGER.debug("Loading log configuration.");

        Properties loggingProperties = new Properties();

        // try load custom logging properties file
        try (InputStream in = Files.newInputStream(Paths.get(userDir(), FLOW_LOGGING_PROPERTIES))) {
            loggingProperties.load(in);

            LOGGER.debug("Custom properties loaded.");

        } catch (IOException e) {
            // load default logging properties file
            LOGGER.trace(e.getMessage(), e);
            // Any IOException on the user file, including its absence, leads here.
            loggingProperties.load(getClass().getResourceAsStream("/" + FLOW_LOGGING_PROPERTIES));

            LOGGER.debug("Default properties loaded.");
        }

        return loggingProperties;
    }

    /**
     * Each key is taken as a logger name and its value as a level, for example
     * de.fenbetia.desktopclient=DEBUG. The first value that is not a level name throws, leaving
     * entries already processed applied and the rest untouched. Root handlers are removed before
     * the bridge is installed so that java.util.logging records are not printed by its own console
     * handler as well as through slf4j.
     */
    public Properties prepareLoggingSystem(Properties loggingProperties) throws InvalidLoggingConfigException {
        // remove any default handlers from j.u.l.
        SLF4JBridgeHandler.removeHandlersForRootLogger();
        // install slf4j bridge
        SLF4JBridgeHandler.install();
        // reconfigure logback
        loggingProperties.entrySet().stream()
                .forEach(e -> reconfigure((String) e.getKey(), (String) e.getValue()));

        // route jxbrowser logging through slf4j, using the level mapped in loggingProperties
        setupJxBrowserLogging(getJxBrowserLogLevel(loggingProperties));

        return loggingProperties;
    }

    public void reconfigure(String logger, String levelName) throws InvalidLoggingConfigException {
        LOGGER.debug("Reconfiguring logger {} to {}", logger, levelName);

        // toLevel with a null default returns null for unrecognized names, which becomes the
        // exception; logback matches level names case-insensitively, so "debug" is accepted.
        Level level = Optional.ofNullable(Level.toLevel(levelName, null))
                .orElseThrow(() -> new InvalidLoggingConfigException("Invalid log level! Allowed values = OFF, ERROR, WARN, INFO, DEBUG, TRACE, ALL"));

        // The cast requires logback as the slf4j backend; the logger changed is the one named by
        // the key, not the root.
        ch.qos.logback.classic.Logger rootLogger = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(logger);
        rootLogger.setLevel(level);

        LOGGER.info("Reconfigured {} log level to {}", logger, levelName);
    }

    /**
     * JXBrowser logging setup.
     * Replaces the handlers of the JXBrowser java.util.logging logger with an
     * {@link SLF4JBridgeHandler} so its output reaches the slf4j implementation.
     */
    private void setupJxBrowserLogging(com.teamdev.jxbrowser.logging.Level jxBrowserLogLevel) {
        LOGGER.debug("Setting up JXBrowser logging.");

        // A missing or unmapped level falls back to ERROR.
        com.teamdev.jxbrowser.logging.Logger.level(Objects.requireNonNullElse(jxBrowserLogLevel,
                com.teamdev.jxbrowser.logging.Level.ERROR));
        // This lookup returns null when no java.util.logging logger with this name exists yet, and
        // that case is only warned about.
        java.util.logging.Logger jxBrowserLogger = LogManager.getLogManager().getLogger(JX_BROWSER_LOGGER_NAME);

        if (jxBrowserLogger != null) {
            // remove all existing handlers
            for (Handler handler : jxBrowserLogger.getHandlers()) {
                // Existing handlers are removed first so that browser messages are not written
                // both by them and by the bridge.
                jxBrowserLogger.removeHandler(handler);
            }
            jxBrowserLogger.addHandler(new SLF4JBridgeHandler());

            LOGGER.info("JXBrowser logger initialized.");

        } else {
            LOGGER.warn("JXBrowser logger not found.");
        }
    }

    /**
     * The value must be one of the upper-case names exactly: "WARN" gives WARNING, while "warn",
     * an unknown value or a missing entry gives null.
     */
    private com.teamdev.jxbrowser.logging.Level getJxBrowserLogLevel(Properties loggingProperties) {
        Map<String, com.teamdev.jxbrowser.logging.Level> jxBrowserLogLevelMap = new HashMap<>();
        jxBrowserLogLevelMap.put("OFF", com.teamdev.jxbrowser.logging.Level.OFF);
        jxBrowserLogLevelMap.put("ERROR", com.teamdev.jxbrowser.logging.Level.ERROR);
        jxBrowserLogLevelMap.put("WARN", com.teamdev.jxbrowser.logging.Level.WARNING);
        jxBrowserLogLevelMap.put("INFO", com.teamdev.jxbrowser.logging.Level.INFO);
        jxBrowserLogLevelMap.put("DEBUG", com.teamdev.jxbrowser.logging.Level.DEBUG);
        jxBrowserLogLevelMap.put("TRACE", com.teamdev.jxbrowser.logging.Level.TRACE);
        jxBrowserLogLevelMap.put("ALL", com.teamdev.jxbrowser.logging.Level.ALL);

        return jxBrowserLogLevelMap.get(loggingProperties.get(JX_BROWSER_LOGGER_NAME));
    }

    /**
     * Detaches by the enum constant's name, so the logback appender must be named exactly
     * "Sentry", "STDOUT" or "FLATFILE"; a name with no attached appender changes nothing.
     */
    public void detachAppender(LogAppender appenderName) {
        ch.qos.logback.classic.Logger root = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(ch.qos.logback.classic.Logger.ROOT_LOGGER_NAME);
        root.detachAppender(appenderName.toString());
    }

    /**
     * Unchecked, so it can be thrown from inside the forEach lambda in prepareLoggingSystem.
     */
    public static class InvalidLoggingConfigException extends RuntimeException {

        public InvalidLoggingConfigException(String message) {
            super(message);
        }

        public InvalidLoggingConfigException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
