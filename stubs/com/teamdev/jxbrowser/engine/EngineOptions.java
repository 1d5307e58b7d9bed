// Stand-in for JxBrowser's com.teamdev.jxbrowser.engine.EngineOptions (see README): keeps what Flow's code sets.
// The licence key is kept as given; nothing reads or checks it.
package com.teamdev.jxbrowser.engine;

import com.teamdev.jxbrowser.net.Scheme;
import com.teamdev.jxbrowser.net.callback.InterceptUrlRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EngineOptions {
    private final RenderingMode renderingMode;
    private final List<String> switches;
    private final String licenseKey;
    private final Integer remoteDebuggingPort;
    private final Map<Scheme, InterceptUrlRequestCallback> schemes;

    private EngineOptions(Builder builder) {
        this.renderingMode = builder.renderingMode;
        this.switches = List.copyOf(builder.switches);
        this.licenseKey = builder.licenseKey;
        this.remoteDebuggingPort = builder.remoteDebuggingPort;
        this.schemes = Map.copyOf(builder.schemes);
    }

    public static Builder newBuilder(RenderingMode renderingMode) {
        return new Builder(renderingMode);
    }

    /** The interceptor registered for the scheme, or null. */
    InterceptUrlRequestCallback interceptor(Scheme scheme) {
        return schemes.get(scheme);
    }

    public static final class Builder {
        private final RenderingMode renderingMode;
        private final List<String> switches = new ArrayList<>();
        private final Map<Scheme, InterceptUrlRequestCallback> schemes = new HashMap<>();
        private String licenseKey;
        private Integer remoteDebuggingPort;

        private Builder(RenderingMode renderingMode) {
            this.renderingMode = renderingMode;
        }

        /** Accepted: the stand-in shows no touch menu. */
        public Builder disableTouchMenu() {
            return this;
        }

        public Builder addSwitch(String chromiumSwitch) {
            switches.add(chromiumSwitch);
            return this;
        }

        public Builder licenseKey(String licenseKey) {
            this.licenseKey = licenseKey;
            return this;
        }

        /** Kept; the stand-in opens no debugging port. */
        public Builder remoteDebuggingPort(int port) {
            this.remoteDebuggingPort = port;
            return this;
        }

        public Builder addScheme(Scheme scheme, InterceptUrlRequestCallback callback) {
            schemes.put(scheme, callback);
            return this;
        }

        public EngineOptions build() {
            return new EngineOptions(this);
        }
    }
}
