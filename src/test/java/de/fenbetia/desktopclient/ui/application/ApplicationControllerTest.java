/*
 * Builds the Store, ApplicationConnector, BridgeEffects and ApplicationController by hand, with
 * System.in fed from a pipe and System.out captured in a buffer. The first test waits for the
 * connection, types a JSON action line and expects it as an incoming ApplicationOpenLinkAction,
 * then expects the Connected action printed as a JSON line. The second test checks that
 * DomainToJarInterceptor serves a .tmp path inside the temp folder and throws IOException for a
 * file outside it.
 */
package de.fenbetia.desktopclient.ui.application;

import com.teamdev.jxbrowser.engine.RenderingMode;

import de.fenbetia.desktopclient.actions.ApplicationConnectedAction;
import de.fenbetia.desktopclient.actions.ApplicationOpenLinkAction;
import de.fenbetia.desktopclient.effects.BridgeEffects;
import de.fenbetia.desktopclient.service.BrowserBuilderFactory;
import de.fenbetia.desktopclient.service.DomainToJarInterceptor;
import de.fenbetia.desktopclient.service.StaticContentInterceptor;
import de.fenbetia.desktopclient.settings.ApplicationPropertiesProvider;
import de.fenbetia.rx.store.Store;

import io.reactivex.rxjava3.core.Observable;

import java.awt.HeadlessException;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The page from /app/browser/ and Java, connected by the real ApplicationController, on the stand-in's page console. */
class ApplicationControllerTest {

    @Test
    void thePageConnectsAndActionsPassBothWays() throws Exception {
        // Both streams are restored in finally; closing typed there gives the pipe's reader end of
        // stream.
        final InputStream stdin = System.in;
        final PrintStream stdout = System.out;
        final var typed = new PipedOutputStream();
        final var printed = new ByteArrayOutputStream();
        // Streams are swapped before initialize so the controller reads and prints through the
        // pipe and the buffer; autoflush makes each println reach printed at once.
        System.setIn(new PipedInputStream(typed));
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            final var store = new Store();
            final var connector = new ApplicationConnector(store);
            new BridgeEffects(store, connector).setup();
            final var properties = new ApplicationPropertiesProvider(store);
            final var controller = new ApplicationController(connector, new StaticContentInterceptor(),
                    new BrowserBuilderFactory(() -> RenderingMode.HARDWARE_ACCELERATED, properties), properties, store);
            // Futures are taken before initialize so the first Connected and Open Link actions
            // cannot be missed.
            final var connected = store.ofType(ApplicationConnectedAction.class).firstElement().toFuture();
            final var fromPage = store.ofType(ApplicationOpenLinkAction.class).firstElement().toFuture();

            try {
                controller.initialize();
            } catch (HeadlessException e) {
                // tests have no desktop: the window part is left out
            }
            connected.get(10, TimeUnit.SECONDS);
            // One JSON action per line, ended by a newline, on the piped stdin.
            typed.write("{\"type\":\"[Application] Open Link\",\"link\":\"flow.example\"}\n".getBytes(StandardCharsets.UTF_8));
            typed.flush();

            final var action = fromPage.get(10, TimeUnit.SECONDS);
            // incoming marks the action as coming from the page rather than from Java.
            assertTrue(action.incoming);
            assertEquals("flow.example", action.link);
            // Checks the buffer every 10 ms until a line starting with "{" holds the Connected
            // type; after 10 seconds timeout raises an error instead.
            Observable.interval(10, TimeUnit.MILLISECONDS)
                    .filter(t -> printed.toString(StandardCharsets.UTF_8).lines()
                            .anyMatch(line -> line.startsWith("{") && line.contains("\"type\":\"[Application] Connected\"")))
                    .timeout(10, TimeUnit.SECONDS)
                    .blockingFirst();
        } finally {
            typed.close();
            System.setIn(stdin);
            System.setOut(stdout);
        }
    }

    @Test
    void aTmpPathServesOnlyFilesOfTheTempFolder() throws Exception {
        // The path after ".tmp" is the absolute path of a file, and createTempFile puts it in
        // java.io.tmpdir.
        final var interceptor = DomainToJarInterceptor.create("app.desktop.example", "file:/");
        final Path inTemp = Files.writeString(Files.createTempFile("flow", ".pdf"), "report");
        try (InputStream served = interceptor.getInputStream(".tmp" + inTemp.toAbsolutePath())) {
            assertEquals("report", new String(served.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            Files.delete(inTemp);
        }

        // A file under java.home lies outside the temp folder, so getInputStream must refuse it
        // with IOException.
        assertThrows(IOException.class, () -> interceptor.getInputStream(".tmp" + Path.of(System.getProperty("java.home"), "release")));
    }
}
