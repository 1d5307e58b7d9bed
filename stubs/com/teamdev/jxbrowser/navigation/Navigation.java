// Stand-in for JxBrowser's com.teamdev.jxbrowser.navigation.Navigation (see README). A load: the page is fetched
// through the engine's interceptors, becomes the browser's main frame, InjectJsCallback runs with it, the page's
// script parts the stand-in plays are set up, FrameLoadFinished goes to the observers, then the page's calls into
// Java are made. loadUrl loads in the background, loadUrlAndWait waits up to defaultTimeout().
package com.teamdev.jxbrowser.navigation;

import com.teamdev.jxbrowser.browser.Browser;
import com.teamdev.jxbrowser.browser.callback.InjectJsCallback;
import com.teamdev.jxbrowser.frame.Frame;
import com.teamdev.jxbrowser.navigation.event.FrameLoadFinished;

import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Navigation {
    private static final Logger LOGGER = Logger.getLogger("com.teamdev.jxbrowser");
    private static final Duration DEFAULT_TIMEOUT = Duration.ofSeconds(45);

    private final Browser browser;
    private final List<Consumer<FrameLoadFinished>> frameLoadFinishedObservers = new CopyOnWriteArrayList<>();

    public Navigation(Browser browser) {
        this.browser = browser;
    }

    public static Duration defaultTimeout() {
        return DEFAULT_TIMEOUT;
    }

    public void on(Class<FrameLoadFinished> eventType, Consumer<FrameLoadFinished> observer) {
        frameLoadFinishedObservers.add(observer);
    }

    public void loadUrl(String url) {
        CompletableFuture.runAsync(() -> load(url)).exceptionally(e -> {
            LOGGER.log(Level.SEVERE, "Loading " + url + " failed", e);
            return null;
        });
    }

    public void loadUrlAndWait(String url) {
        try {
            CompletableFuture.runAsync(() -> load(url)).get(DEFAULT_TIMEOUT.toSeconds(), TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException("Loading " + url + " failed", e);
        }
    }

    private void load(String url) {
        final var fullUrl = url.contains("://") ? url : "http://" + url;
        final byte[] page;
        try {
            page = browser.engine().fetch(fullUrl);
        } catch (FileNotFoundException e) {
            throw new IllegalStateException("Not found: " + fullUrl, e);
        }
        final var frame = new Frame(browser, fullUrl, new String(page, StandardCharsets.UTF_8));
        browser.mainFrame(frame);

        final InjectJsCallback injectJs = browser.callback(InjectJsCallback.class);
        if (injectJs != null) {
            injectJs.on(new InjectJsCallback.Params(frame));
        }
        frame.runPageScripts();
        frameLoadFinishedObservers.forEach(observer -> observer.accept(new FrameLoadFinished(frame)));
        frame.runPageCallsIntoJava();
    }
}
