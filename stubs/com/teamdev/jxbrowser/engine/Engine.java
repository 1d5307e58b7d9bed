// Stand-in for JxBrowser's com.teamdev.jxbrowser.engine.Engine (see README): no Chromium; it makes browsers
// and fetches every URL they load through the interceptor registered for the URL's scheme.
package com.teamdev.jxbrowser.engine;

import com.teamdev.jxbrowser.browser.Browser;
import com.teamdev.jxbrowser.net.Scheme;
import com.teamdev.jxbrowser.net.callback.InterceptUrlRequestCallback;

import java.io.FileNotFoundException;

public final class Engine {
    private final EngineOptions options;

    private Engine(EngineOptions options) {
        this.options = options;
    }

    public static Engine newInstance(EngineOptions options) {
        return new Engine(options);
    }

    public Browser newBrowser() {
        return new Browser(this);
    }

    /**
     * The body of {@code url} as the interceptor for its scheme gives it. The stand-in has no network
     * of its own, so a request that is not intercepted ({@code Response.proceed()}) is not found.
     */
    public byte[] fetch(String url) throws FileNotFoundException {
        final var interceptor = options.interceptor(Scheme.of(url.substring(0, url.indexOf("://"))));
        if (interceptor != null) {
            final var job = interceptor.on(new InterceptUrlRequestCallback.Params(url)).job();
            if (job != null) {
                return job.data();
            }
        }
        throw new FileNotFoundException(url);
    }
}
