/*
 * Starts the whole dependency-injection module with a temporary home folder and checks that the
 * application's first start, with no stored settings, sends a client configuration form to the
 * page. The page connection is stubbed so that every JavaScript call puts its first argument into
 * a queue, which the test reads until the expected action appears.
 */
package de.fenbetia.desktopclient;

import de.fenbetia.desktopclient.actions.ApplicationStartupAction;
import de.fenbetia.desktopclient.ui.application.ApplicationConnector;
import de.fenbetia.desktopclient.ui.application.JavaScriptConnector;
import de.fenbetia.rx.store.Store;

import io.avaje.inject.BeanScope;

import java.nio.file.Path;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertTrue;

class BeanScopeTest {

    @TempDir
    Path home;

    @Test
    void theWholeModuleStartsAndAFirstStartAsksForTheConfiguration() throws Exception {
        String userHome = System.getProperty("user.home");
        // Redirecting user.home lets the settings go to an empty temporary folder, which makes
        // this run a first start.
        System.setProperty("user.home", home.toString());
        try (BeanScope scope = BeanScope.builder().build()) {
            var page = new LinkedBlockingQueue<String>();
            // Each call's first argument is the serialized action sent to the page; it is queued
            // as a string for the loop below.
            scope.get(ApplicationConnector.class).connect(null, new JavaScriptConnector() {
                @Override
                public <T> T call(String methodName, Object... args) {
                    page.add(args[0].toString());
                    return null;
                }
            }, null);

            scope.get(Store.class).dispatch(new ApplicationStartupAction());

            String json;
            // Each poll waits up to 20 seconds. The loop stops at the first message that names the
            // form show action, or at a timeout, which yields null and fails the assertion.
            do {
                json = page.poll(20, TimeUnit.SECONDS);
            } while (json != null && !json.contains("\"[Client Configuration] Form Show\""));
            assertTrue(json != null, "no [Client Configuration] Form Show reached the page");
        } finally {
            // user.home is restored even when the test fails, so later tests in the same JVM are
            // not affected.
            System.setProperty("user.home", userHome);
        }
    }
}
