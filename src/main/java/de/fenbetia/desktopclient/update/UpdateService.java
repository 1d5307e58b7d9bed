/*
 * Keeps the application up to date through install4j. It polls an update descriptor on a
 * configured server, announces available updates through the store, and downloads and installs
 * them on request after a signature check. initialize reads the timing properties and the base URL
 * after construction, and turns the update feature off when the URL is blank or the system
 * property is set. scheduleInitialUpdateCheck then starts a one-minute polling task that runs
 * checkForUpdate whenever the timer's period is due. checkForUpdate stores the fetched entry in
 * updateDescriptorEntry, which download, executeUpdate and isCriticalUpdate read, so each of them
 * returns false while no entry is set. executeUpdate installs only after the sha256sums file
 * verifies against the entry's signature and the hash of every downloaded file appears in that
 * file.
 */
package de.fenbetia.desktopclient.update;

import com.install4j.api.update.UpdateDescriptor;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.launcher.integration.AutomaticUpdate;

import de.fenbetia.desktopclient.notification.Notification;
import de.fenbetia.desktopclient.notification.actions.NotificationAction;
import de.fenbetia.desktopclient.settings.ApplicationProperties;
import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.desktopclient.update.actions.ApplicationUpdateAvailableAction;
import de.fenbetia.desktopclient.util.FileSystemManager;
import de.fenbetia.desktopclient.util.HttpClientFacade;
import de.fenbetia.desktopclient.util.I18n;
import de.fenbetia.desktopclient.util.PeriodicTimer;
import de.fenbetia.desktopclient.util.SignatureSupport;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.PostConstruct;
import io.avaje.inject.PreDestroy;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Periodically checks for a new version available on the webserver and notifies the user about newer version.
 */


@Singleton
public class UpdateService {

    /**
     * Key path handed to SignatureSupport for verifying the sha256sums file.
     */
    public static final String UPDATE_SIGNING_PUBLIC_KEY_PATH = "keys/codesigning.pem";
    /**
     * Delay in minutes before the first run of the polling task; when a real check happens is
     * governed by initialDelay through the PeriodicTimer.
     */
    public static final int UPDATE_INITIAL_DELAY = 0;
    private static final String SHA256SUMS_FILENAME = "sha256sums";
    private static final String UPDATES_XML_FILENAME = "updates.xml";
    public static final String CRITICAL_UPDATE_ATTRIBUTE = "latestCriticalUpdate";
    /**
     * Request timeout used when fetching sha256sums.
     */
    private static final Duration DURATION_10_SECONDS = Duration.of(10, ChronoUnit.SECONDS);
    private static final Duration DURATION_6_HOURS = Duration.of(6, ChronoUnit.HOURS);
    private static final Duration DURATION_24_HOURS = Duration.of(24, ChronoUnit.HOURS);

    private static final Logger LOGGER = LoggerFactory.getLogger(UpdateService.class);

    private static final int HTTP_STATUS_CODE_OK = 200;
    public static final String PROPERTY_UPDATE_URL = "update.url";
    /**
     * Only the presence of this system property matters: any value disables updates.
     */
    public static final String PROPERTY_DISABLE_UPDATE = "flow.disable.update";
    private final Install4JFacade install4JFacade;
    private final ApplicationPropertiesProvider applicationPropertiesProvider;
    private final HttpClientFacade httpClient;
    private final FileSystemManager fileSystemManager;
    /**
     * Replaced by a new pool in scheduleUpdate; stopUpdateSchedule shuts down whichever pool the
     * field holds at that time.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * Overwritten by every successful check, possibly with null, and read by download,
     * executeUpdate and isCriticalUpdate.
     */
    private UpdateDescriptorEntry updateDescriptorEntry;

    /**
     * These initial values stay in effect when the matching property fails to parse in initialize.
     */
    private Duration initialDelay = Duration.ZERO;
    private Duration checkPeriod = DURATION_6_HOURS;
    private Duration postponePeriod = DURATION_24_HOURS;
    /**
     * Normalised in initialize to end with a slash, so file names can be appended directly.
     */
    private String updateBaseUrl;
    private final Store store;

    @Inject
    public UpdateService(
            Install4JFacade install4JFacade,
            ApplicationPropertiesProvider applicationPropertiesProvider,
            HttpClientFacade httpClient,
            FileSystemManager fileSystemManager,
            Store store
    ) {
        this.install4JFacade = install4JFacade;
        this.applicationPropertiesProvider = applicationPropertiesProvider;
        this.httpClient = httpClient;
        this.fileSystemManager = fileSystemManager;
        this.store = store;
    }

    @PostConstruct
    public void initialize() {
        ApplicationProperties applicationProperties = applicationPropertiesProvider.get();
        try {
            String initialDelayProperty = applicationProperties.getProperty("update.initial-delay", "");
            // Expects an ISO-8601 duration such as PT30S; any value that does not parse is caught
            // and leaves the initializer in place.
            initialDelay = Duration.parse(initialDelayProperty);
        } catch (DateTimeParseException e) {
            LOGGER.error("Error parsing update.initial-delay - using value 0", e);
        }

        try {
            String checkPeriodProperty = applicationProperties.getProperty("update.period", "");
            checkPeriod = Duration.parse(checkPeriodProperty);
        } catch (DateTimeParseException e) {
            LOGGER.error("Error parsing update.period - using value 6 hours", e);
        }

        try {
            String postponePeriodProperty = applicationProperties.getProperty("update.postpone", "");
            postponePeriod = Duration.parse(postponePeriodProperty);
        } catch (DateTimeParseException e) {
            LOGGER.info("Error parsing update.postpone - using value 24 hours", e);
        }

        // No default is given here, so an absent property yields null and disables updates below.
        updateBaseUrl = applicationProperties.getProperty(PROPERTY_UPDATE_URL);

        boolean disableUpdateFeature = Objects.nonNull(System.getProperty(PROPERTY_DISABLE_UPDATE));

        // Once disabled, scheduleUpdate and checkForUpdate return immediately, because both
        // consult install4JFacade.updateFeatureEnabled() first.
        if (disableUpdateFeature || updateBaseUrl == null || updateBaseUrl.isBlank()) {
            LOGGER.info("No update base URL defined, disabling online update!");
            install4JFacade.disableUpdateFeature();
        } else {
            if (!updateBaseUrl.endsWith("/")) {
                updateBaseUrl = updateBaseUrl + "/";
            }
            LOGGER.info("update service initialized");
        }

    }

    /**
     * Must run after initialize, which supplies initialDelay and checkPeriod; it does nothing when
     * the update feature is off.
     */
    public void scheduleInitialUpdateCheck() {
        scheduleUpdate(initialDelay, checkPeriod);
    }

    @PreDestroy
    protected void stopUpdateSchedule() {
        LOGGER.info("Stopping update scheduler...");
        // shutdown cancels future periodic runs by default but lets a check that is already
        // running finish.
        scheduler.shutdown();
        LOGGER.info("Update scheduler stopped.");
    }

    /**
     * Synchronized with download and executeUpdate because the scheduler thread writes the entry
     * that calls from other threads read.
     */
    public synchronized void checkForUpdate() throws Install4JFacade.UpdateCheckFailedException {
        if (!install4JFacade.updateFeatureEnabled()) {
            LOGGER.debug("Download update feature disabled.");
            return;
        }
        // The entry is stored even when isUpdateAvailable rejects it, so isCriticalUpdate can
        // still inspect it.
        updateDescriptorEntry = fetchUpdateDescriptorEntry();
        if (isUpdateAvailable(updateDescriptorEntry)) {
            // Each check that finds an update dispatches the action again.
            store.dispatch(new ApplicationUpdateAvailableAction());
        }
    }

    private void scheduleUpdate(Duration delay, Duration checkPeriod) {
        if (!install4JFacade.updateFeatureEnabled()) {
            return;
        }
        PeriodicTimer updateCheckTimer = new PeriodicTimer("updateCheck", LocalDateTime::now, delay, checkPeriod);

        LOGGER.info("Starting update scheduler...next check at {}", updateCheckTimer.getNextPeriodTime());
        scheduler = Executors.newScheduledThreadPool(1);
        // The task wakes every minute and asks the timer whether a check is due, so checks land
        // within about a minute of each period; with PT6H that means roughly every six hours.
        scheduler.scheduleAtFixedRate(() -> checkUpdatePeriodically(updateCheckTimer), UPDATE_INITIAL_DELAY, 1, TimeUnit.MINUTES);
        LOGGER.info("Update scheduler started");
    }

    private boolean isUpdateAvailable(UpdateDescriptorEntry updateDescriptorEntry) {
        // A plain installer entry qualifies, while an archive entry qualifies only if it is a
        // single bundle.
        return updateDescriptorEntry != null && (!updateDescriptorEntry.isArchive() || updateDescriptorEntry.isSingleBundle());
    }

    private UpdateDescriptorEntry fetchUpdateDescriptorEntry() throws Install4JFacade.UpdateCheckFailedException {
        String updateUrl = updateBaseUrl + UPDATES_XML_FILENAME;

        LOGGER.debug("Checking Update with URL: {}", updateUrl);

        UpdateDescriptor updateDescriptor = install4JFacade.getUpdateDescriptor(updateUrl);

        UpdateDescriptorEntry updateDescriptorEntry = updateDescriptor.getPossibleUpdateEntry();

        LOGGER.debug("Found UpdateDescriptor with {} entries and possibleUpdateEntry={}",
                updateDescriptor.getEntries(),
                updateDescriptorEntry
        );
        return updateDescriptorEntry;
    }

    /**
     * Package-private so that same-package code can drive a single poll with its own timer.
     */
    void checkUpdatePeriodically(PeriodicTimer updateCheckTimer) {
        if (updateCheckTimer.isNextPeriodTimeReached()) {
            try {
                checkForUpdate();
            } catch (Install4JFacade.UpdateCheckFailedException e) {
                LOGGER.warn("Error checking for online update periodically", e);
            } catch (RuntimeException r) {
                LOGGER.error("Unexpected error checking for online update periodically.", r);
                // The return inside the catch still runs the finally block, so the timer restarts
                // after every outcome. Swallowing the exception matters because
                // scheduleAtFixedRate stops all later runs once the task throws.
                return;
            } finally {
                updateCheckTimer.restartPeriod();
            }
        }
    }

    public synchronized boolean download() {
        if (updateDescriptorEntry == null) {
            LOGGER.error("Update download was triggered, but update descriptor entry is null!");
            return false;
        }

        LOGGER.info("Descriptor comment: {}", updateDescriptorEntry.getComment());

        // An entry already marked as downloaded, yet asked to download again, means the earlier
        // file was not started. Deleting the update directory forces a fresh download.
        if (updateDescriptorEntry.isDownloaded()) {
            LOGGER.warn("Update file found, but cannot be started. Deleting file and re-download. File={}", AutomaticUpdate.getUpdateDir().getAbsolutePath());
            fileSystemManager.deleteDirectory(AutomaticUpdate.getUpdateDir());
        }
        LOGGER.info("Update {} has to be downloaded. Start download.", updateDescriptorEntry.getNewVersion());
        try {
            // Launches the install4j installer application whose id is configured in
            // update.installer.id; any exception becomes false.
            install4JFacade.launch(applicationPropertiesProvider.get().getProperty("update.installer.id", ""));
            return true;
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            return false;
        }
    }

    public synchronized boolean executeUpdate() {
        if (updateDescriptorEntry == null) {
            LOGGER.error("Update install was triggered, but update descriptor entry is null!");
            return false;
        }

        byte[] signature;
        byte[] sha256sumsFileContent;

        try {
            // The default "*" is not valid Base64, so a missing attribute makes decode throw
            // IllegalArgumentException, which the catch turns into false.
            String signatureBase64 = updateDescriptorEntry.getAdditionalAttribute("signature", "*");
            LOGGER.debug("Extracted signature from update descriptor entry: {}", signatureBase64);

            signature = Base64.getDecoder().decode(signatureBase64);

            // sha256sums comes from the same base URL as updates.xml.
            sha256sumsFileContent = getFileFromURL(updateBaseUrl, SHA256SUMS_FILENAME);

        } catch (HttpStatusCodeException | URISyntaxException | IOException | InterruptedException | IllegalArgumentException e) {
            if (e instanceof InterruptedException) {
                // Catching InterruptedException clears the thread's interrupt flag, so it is set
                // again for code further up the stack.
                Thread.currentThread().interrupt();
            }
            LOGGER.info("Online Update signature check failed", e);
            return false;
        }

        // The signature must match the sha256sums bytes exactly as received; only then are its
        // checksums used.
        if (!checkSignatureIsValid(sha256sumsFileContent, signature)) {
            LOGGER.error("Online update signature validation failed. Canceling online update...");
            return false;
        }

        // Each file already in the update directory must have its hash listed, otherwise
        // installation is aborted.
        if (!checkUpdateFilesAreListed(sha256sumsFileContent)) {
            LOGGER.error("Downloaded update does not match the signed checksums. Canceling online update...");
            return false;
        }

        LOGGER.debug("Signature is valid, installing update...");
        install4JFacade.executeUpdate();
        return true;
    }

    private byte[] getFileFromURL(String baseURL, String filename) throws URISyntaxException, IOException, InterruptedException, HttpStatusCodeException {

        HttpRequest request = HttpRequest.newBuilder(new URI(baseURL + filename))
                .timeout(DURATION_10_SECONDS)
                .GET()
                .build();

        HttpResponse<byte[]> response = httpClient.send(request, HttpResponse.BodyHandlers.ofByteArray());

        // Any status other than exactly 200 becomes HttpStatusCodeException, so a body from an
        // error page is never treated as file content.
        if (response.statusCode() != HTTP_STATUS_CODE_OK) {
            throw new HttpStatusCodeException(response.statusCode());
        }
        return response.body();
    }

    private boolean checkSignatureIsValid(byte[] dataToVerify, byte[] signature) {
        try {
            // A SignatureCheckException is logged and reported as false, so callers treat errors
            // and invalid signatures alike.
            return SignatureSupport.checkSignatureIsValid(dataToVerify, signature, UPDATE_SIGNING_PUBLIC_KEY_PATH);
        } catch (SignatureSupport.SignatureCheckException e) {
            LOGGER.error("Exception during online update signature validation", e);
        }
        return false;
    }

    private boolean checkUpdateFilesAreListed(byte[] sha256sumsFileContent) {
        // Keeps the first whitespace-separated token of each line, lowercased to match the
        // lowercase hex from sha256Hex; "AB12…  app.jar" yields "ab12…". File names are ignored,
        // so a file passes if its hash appears on any line.
        Set<String> signedSums = new String(sha256sumsFileContent, StandardCharsets.UTF_8).lines()
                .map(line -> line.split("\\s+")[0].toLowerCase(Locale.ROOT))
                .collect(Collectors.toSet());
        // Walks the update directory recursively; try-with-resources closes the stream, and each
        // file is read fully into memory to hash it.
        try (Stream<Path> updateFiles = Files.walk(AutomaticUpdate.getUpdateDir().toPath())) {
            for (Path file : updateFiles.filter(Files::isRegularFile).toList()) {
                if (!signedSums.contains(DigestUtils.sha256Hex(Files.readAllBytes(file)))) {
                    // Stops at the first file whose hash is not listed.
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            // An I/O error during the walk or a read counts as a failed check.
            LOGGER.error("Exception during online update checksum validation", e);
        }
        return false;
    }

    public void showChangelog() {

        // In a headless environment no Desktop is available, and the else branch reports the
        // failure instead.
        Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;

        if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
            try {
                // If update.changelog.url is absent, URI.create fails, and the catch-all shows the
                // same error notification.
                URI changelogUri = URI.create(applicationPropertiesProvider.get().getProperty("update.changelog.url"));
                desktop.browse(changelogUri);
            } catch (Exception e) { // NOPMD
                LOGGER.error("Could not open changelog in browser", e);
                store.dispatch(new NotificationAction(new Notification(I18n.$("Could not open changelog in browser"), "error")));
            }
        } else {
            store.dispatch(new NotificationAction(new Notification(I18n.$("Could not open changelog in browser"), "error")));
        }
    }

    public boolean isCriticalUpdate() {
        if (updateDescriptorEntry == null) {
            LOGGER.error("No update descriptor entry found!");
            return false;
        }

        // With the attribute absent, the default "0" never exceeds a valid build number, so the
        // update is not critical.
        String latestCriticalUpdateBuildNumberString = updateDescriptorEntry.getAdditionalAttribute(CRITICAL_UPDATE_ATTRIBUTE, "0");
        String actualBuildNumberString = applicationPropertiesProvider.get().getProperty("app.build.number");

        LOGGER.debug("actual build number = {} --- latest critical update build number = {}", actualBuildNumberString, latestCriticalUpdateBuildNumberString);

        boolean isUpdateCritical = false;
        try {
            // With an attribute of "1200" and an app.build.number of "1150", the result is true;
            // equal numbers give false. A missing or non-numeric build number makes parseLong
            // throw, which yields false.
            long latestCriticalUpdateBuildNumber = Long.parseLong(latestCriticalUpdateBuildNumberString);
            long actualBuildNumber = Long.parseLong(actualBuildNumberString);

            isUpdateCritical = latestCriticalUpdateBuildNumber > actualBuildNumber;
        } catch (NumberFormatException e) {
            LOGGER.error("Could not parse build number.", e);
        }

        return isUpdateCritical;
    }

    /**
     * Package-private, letting same-package code supply an entry without a network check.
     */
    void setUpdateDescriptorEntry(UpdateDescriptorEntry updateDescriptorEntry) {
        this.updateDescriptorEntry = updateDescriptorEntry;
    }

    /**
     * A checked exception, so executeUpdate's multi-catch handles a bad HTTP status like any other
     * failed fetch.
     */
    private static class HttpStatusCodeException extends Exception {
        public HttpStatusCodeException(int statusCode) {
            super("HTTP status code %d received".formatted(statusCode));
        }
    }
}
