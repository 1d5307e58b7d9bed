/*
 * Tests the update service against a descriptor served over HTTP from the temporary installation
 * folder. `setUp` writes the installed-version file and a checksum list, starts a loopback file
 * server on a free port, and points the installation-directory property and the update URL at them
 * before the service is initialized. Each test writes updates.xml with one entry, calls
 * `checkForUpdate`, and checks the dispatched actions or the downloaded file. `tearDown` stops the
 * server and clears the property, so no test leaks into the next.
 */
package de.fenbetia.desktopclient.update;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.SimpleFileServer;

import de.fenbetia.desktopclient.notification.actions.NotificationAction;
import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.desktopclient.update.actions.ApplicationUpdateAvailableAction;
import de.fenbetia.desktopclient.update.actions.ApplicationUpdateDownloadFailureAction;
import de.fenbetia.desktopclient.update.actions.ApplicationUpdateDownloadSuccessAction;
import de.fenbetia.desktopclient.update.actions.ApplicationUpdateInstallAction;
import de.fenbetia.desktopclient.update.actions.ApplicationUpdateInstallFailureAction;
import de.fenbetia.desktopclient.update.actions.ApplicationUpdateProgressChangedAction;
import de.fenbetia.desktopclient.update.effects.UpdateEffects;
import de.fenbetia.desktopclient.util.FileSystemManager;
import de.fenbetia.desktopclient.util.NativeHttpClientFacade;
import de.fenbetia.rx.models.Action;
import de.fenbetia.rx.store.Store;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The update jobs against a descriptor in a temp folder, served by a file server on this machine. */
class UpdateServiceTest {

    @TempDir
    Path installation;
    private HttpServer server;
    private final Store store = new Store();
    private final List<Action> dispatched = new CopyOnWriteArrayList<>();
    private UpdateService updateService;

    @BeforeEach
    void setUp() throws IOException {
        // The installed version sits below the entries the announce tests use and above the one in
        // the older-entry test.
        Files.writeString(installation.resolve("i4jparams.conf"), "version=1.1.0\n");
        Files.writeString(installation.resolve("sha256sums"), "5e3c flow_1_2_0.exe\n");
        // Port 0 picks a free port, the server binds to loopback only, and it logs nothing.
        server = SimpleFileServer.createFileServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0),
                installation, SimpleFileServer.OutputLevel.NONE);
        server.start();
        // Set before the service is created and initialized.
        System.setProperty("install4j.installationDir", installation.toString());

        store.subscribe(dispatched::add);
        final var properties = new ApplicationPropertiesProvider(store);
        // The base URL needs its trailing slash; the port is read from the started server.
        properties.get().setProperty("update.url", "http://localhost:" + server.getAddress().getPort() + "/");
        updateService = new UpdateService(new Install4JFacade(store), properties, new NativeHttpClientFacade(),
                new FileSystemManager(), store);
        // Initialized before the effects are set up.
        updateService.initialize();
        new UpdateEffects(store, updateService).setup();
    }

    @AfterEach
    void tearDown() {
        server.stop(0);
        System.clearProperty("install4j.installationDir");
    }

    private void descriptor(String newVersion) throws IOException {
        // One entry whose version varies per test; its file name is always the one the download
        // test writes.
        Files.writeString(installation.resolve("updates.xml"), """
                <updateDescriptor>
                  <entry newVersion="%s" archive="false" singleBundle="false" fileName="flow_1_2_0.exe" signature="c2lnbmVk">
                    <comment>Fixes</comment>
                  </entry>
                </updateDescriptor>
                """.formatted(newVersion));
    }

    @Test
    void aNewerEntryIsAnnouncedAndItsFileDownloadedIntoTheUpdateFolder() throws Exception {
        // 200,000 zero bytes with the last one set to 42, so a truncated download differs at the
        // end, and the whole content is compared.
        final byte[] update = new byte[200_000];
        update[199_999] = 42;
        Files.write(installation.resolve("flow_1_2_0.exe"), update);
        descriptor("1.2.0");
        // Subscribed before the check, so the success cannot be missed.
        final var downloadSuccess = store.ofType(ApplicationUpdateDownloadSuccessAction.class).firstElement().toFuture();

        updateService.checkForUpdate();

        // Checked right after `checkForUpdate` returns, without waiting, so the announcement is
        // expected by then.
        assertTrue(dispatched.stream().anyMatch(ApplicationUpdateAvailableAction.class::isInstance));
        // Waits up to 10 s for the download to finish; this entry is not critical.
        assertFalse(downloadSuccess.get(10, TimeUnit.SECONDS).criticalUpdate);
        assertTrue(dispatched.stream().anyMatch(ApplicationUpdateProgressChangedAction.class::isInstance));
        // The file lands in the "update" subfolder of the installation directory.
        assertArrayEquals(update, Files.readAllBytes(installation.resolve("update").resolve("flow_1_2_0.exe")));
    }

    @Test
    void anEntryWhoseFileIsMissingFailsToDownload() throws Exception {
        // No update file is written, so the file server cannot serve it.
        descriptor("1.2.0");
        final var downloadFailure = store.ofType(ApplicationUpdateDownloadFailureAction.class).firstElement().toFuture();

        updateService.checkForUpdate();

        downloadFailure.get(10, TimeUnit.SECONDS);
    }

    @Test
    void anOlderEntryIsNotAnnounced() throws Exception {
        descriptor("1.0.9");

        updateService.checkForUpdate();

        // Checked right after the check; an entry older than the installed version must not be
        // announced.
        assertFalse(dispatched.stream().anyMatch(ApplicationUpdateAvailableAction.class::isInstance));
    }

    @Test
    void anInstallIsRefusedByTheSignatureCheck() throws Exception {
        descriptor("1.2.0");
        // The check comes first so an entry is known before the install is asked for.
        updateService.checkForUpdate();
        // Subscribed after the check, so only a notification dispatched from then on completes the
        // future.
        final var notification = store.ofType(NotificationAction.class).firstElement().toFuture();

        store.dispatch(new ApplicationUpdateInstallAction());

        notification.get(10, TimeUnit.SECONDS);
        // Besides the notification, an install failure action must have been dispatched.
        assertTrue(dispatched.stream().anyMatch(ApplicationUpdateInstallFailureAction.class::isInstance));
    }
}
