// Stand-in for JxBrowser's com.teamdev.jxbrowser.browser.Browser (see README): renders nothing; it keeps the
// callbacks Flow's code sets, loads pages through its Navigation and holds the loaded page as its main frame.
package com.teamdev.jxbrowser.browser;

import com.teamdev.jxbrowser.engine.Engine;
import com.teamdev.jxbrowser.frame.Frame;
import com.teamdev.jxbrowser.navigation.Navigation;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public final class Browser implements AutoCloseable {
    private final Engine engine;
    private final Navigation navigation = new Navigation(this);
    private final Map<Class<?>, Object> callbacks = new ConcurrentHashMap<>();
    private volatile Frame mainFrame;

    public Browser(Engine engine) {
        this.engine = engine;
    }

    public Engine engine() {
        return engine;
    }

    public Navigation navigation() {
        return navigation;
    }

    public <C> void set(Class<C> callbackType, C callback) {
        callbacks.put(callbackType, callback);
    }

    /** The callback set for the type, or null. */
    public <C> C callback(Class<C> callbackType) {
        return callbackType.cast(callbacks.get(callbackType));
    }

    public Optional<Frame> mainFrame() {
        return Optional.ofNullable(mainFrame);
    }

    public void mainFrame(Frame frame) {
        this.mainFrame = frame;
    }

    /** Accepted: the stand-in draws nothing, so has no size. */
    public void resize(int width, int height) {
    }

    public DevTools devTools() {
        return new DevTools();
    }

    @Override
    public void close() {
        mainFrame = null;
    }

    /** Accepted: the stand-in has no developer tools. */
    public static final class DevTools {
        public void show() {
        }
    }
}
