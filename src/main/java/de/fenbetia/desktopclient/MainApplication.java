/*
 * Starts the desktop client: it sets up logging and optional Sentry reporting, builds the avaje
 * bean scope, and lets CommandLineParameterSupport decide whether to start the Swing GUI or shut
 * down. Logging is prepared first so Sentry setup can detach its appender. The bean scope must
 * exist before argument handling, because the repositories that handling needs come from it. On a
 * GUI start the Store receives an ApplicationStartupAction before the GUI is queued on the Swing
 * event thread. Any throwable during this sequence is logged and ends the process with status 1.
 */
package de.fenbetia.desktopclient;

import de.fenbetia.desktopclient.actions.ApplicationStartupAction;
import de.fenbetia.desktopclient.configuration.ClientConfigurationRepository;
import de.fenbetia.desktopclient.device.FlowDeviceManager;
import de.fenbetia.desktopclient.job.JobRepository;
import de.fenbetia.desktopclient.settings.ApplicationProperties;
import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.desktopclient.ui.lifecycle.ShutDownManager;
import de.fenbetia.desktopclient.ui.lifecycle.StartUpManager;
import de.fenbetia.desktopclient.util.I18n;
import de.fenbetia.desktopclient.util.LogConfigurer;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.BeanScope;
import io.avaje.inject.BeanScopeBuilder;
import io.sentry.Sentry;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainApplication {

    private static final Logger LOGGER = LoggerFactory.getLogger(MainApplication.class);
    private BeanScope beanScope;

    public static void main(final String[] args) {
        var mainApplication = new MainApplication();
        mainApplication.configureAndStart(args);
    }

    void configureAndStart(String[] args) {

        // Asks macOS to follow the system light or dark appearance; set before any window is
        // created.
        System.setProperty("apple.awt.application.appearance", "system");
        boolean startGui = false;
        try {
            LogConfigurer logConfigurer = createLogConfigurer();
            initializeSentry(logConfigurer);

            buildBeanScope(BeanScope.builder());
            // Lists every registered bean at trace level.
            LOGGER.trace(Arrays.toString(beanScope.all().toArray()));

            CommandLineParameterSupport parameterSupport =
                    new CommandLineParameterSupport(
                            beanScope.get(ClientConfigurationRepository.class),
                            logConfigurer,
                            beanScope.get(JobRepository.class)
                    );
            // handle also applies -D properties and may run cleanup, so data may already be
            // deleted when it returns false.
            startGui = parameterSupport.handle(args);
            if (startGui) {
                Store store = beanScope.get(Store.class);
                store.dispatch(new ApplicationStartupAction());
                // startGui runs later on the Swing event dispatch thread. configureAndStart
                // returns without waiting, so failures there are not caught by the catch below.
                SwingUtilities.invokeLater(this::startGui);
            } else {
                // Covers help, cleanup and argument errors, all of which make handle return false.
                beanScope.get(ShutDownManager.class).shutdownApplication();
            }
        } catch (Throwable e) {
            LOGGER.error("Application failure. System exit caused by", e);
            if (startGui && beanScope == null ) {
                JOptionPane.showMessageDialog(null,
                        I18n.$("An unexpected error occurred that prevents the application from starting up, please contact your technical support."),
                        I18n.$("Error"),
                        JOptionPane.ERROR_MESSAGE);
            }

            systemExit(1);
        }
    }

    /**
     * Exit goes through this package-private method, so a subclass in the same package can replace
     * the call to System.exit.
     */
    void systemExit(int status) {
        System.exit(status);
    }

    LogConfigurer createLogConfigurer() {
        LogConfigurer logConfigurer = new LogConfigurer();
        logConfigurer.prepareLoggingSystem();
        // Exceptions escaping any thread, including the event thread after startup, are logged
        // with the thread's name.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> LOGGER.error("Exception in Thread '" + t.getName() + "': ", e));
        return logConfigurer;
    }

    /**
     * Sentry is initialised only for a non-empty DSN that is not the literal "${sentry.dsn}" text;
     * otherwise the Sentry log appender is detached. Any exception here is logged and rethrown,
     * which ends startup through the caller's catch.
     */
    void initializeSentry(LogConfigurer logConfigurer) throws Exception {
        try {
            ApplicationProperties properties = loadApplicationProperties();
            String sentryDsn = getSentryDsn(properties);
            boolean sentryEnabled = StringUtils.isNotEmpty(sentryDsn);
            // A DSN equal to the unsubstituted placeholder text is treated like no DSN.
            boolean isDeveloper = "${sentry.dsn}".equals(sentryDsn);
            if (sentryEnabled && !isDeveloper) {
                LOGGER.info("Initialize sentry");
                Sentry.init(options -> {
                    options.setEnabled(sentryEnabled);
                    options.setDsn(sentryDsn);
                    options.setEnvironment(properties.getProperty("app.environment"));
                    options.setRelease(properties.getProperty("sentry.release"));
                }, true);
            } else {
                LOGGER.info("sentry is disabled");
                logConfigurer.detachAppender(LogConfigurer.LogAppender.Sentry);
            }

        } catch (Exception e) {
            LOGGER.error("failed to initialize sentry", e);
            throw e;
        }
    }

    ApplicationProperties loadApplicationProperties() throws IOException {
        return ApplicationPropertiesProvider.loadApplicationProperties("flow.properties");
    }

    /**
     * Any value of the system property flow.disable.sentry, even "false" or an empty one, yields
     * "" and so disables Sentry. This runs before the -D program option is applied, so only
     * properties already set on the JVM count.
     */
    String getSentryDsn(ApplicationProperties properties) {
        String sentryDsn = "";
        boolean disableSentry = Objects.nonNull(System.getProperty("flow.disable.sentry"));

        if (!disableSentry) {
            sentryDsn = properties.getProperty("sentry.dsn");
        }
        return sentryDsn;
    }

    /**
     * An existing scope is closed and cleared before a new one replaces it.
     */
    private void buildBeanScope(BeanScopeBuilder beanScopeBuilder) {
        if (beanScope != null) {
            closeBeanScope();
        }
        this.beanScope = beanScopeBuilder.build();
    }

    private void closeBeanScope() {
        this.beanScope.close();
        this.beanScope = null;
    }

    private void stop() {
        try {
            this.beanScope.get(FlowDeviceManager.class).stop();
            closeBeanScope();
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }
    }

    private void startGui() throws StartUpManager.FatalApplicationException {
        StartUpManager startUpManager = this.beanScope.get(StartUpManager.class);
        startUpManager.startupGUIApplication();
    }
}
