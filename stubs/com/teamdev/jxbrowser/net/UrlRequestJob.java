// Stand-in for JxBrowser's com.teamdev.jxbrowser.net.UrlRequestJob (see README): collects the answer an
// interceptor writes, which the stand-in's engine then reads as the body of the request.
package com.teamdev.jxbrowser.net;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class UrlRequestJob {
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public UrlRequestJob(Options options) {
    }

    public void write(byte[] bytes) {
        data.writeBytes(bytes);
    }

    /** Accepted: the stand-in reads the body once the interceptor has answered. */
    public void complete() {
    }

    public byte[] data() {
        return data.toByteArray();
    }

    public static final class Options {
        private final HttpStatus status;
        private final List<HttpHeader> headers;

        private Options(Builder builder) {
            this.status = builder.status;
            this.headers = List.copyOf(builder.headers);
        }

        public static Builder newBuilder(HttpStatus status) {
            return new Builder(status);
        }

        public static final class Builder {
            private final HttpStatus status;
            private final List<HttpHeader> headers = new ArrayList<>();

            private Builder(HttpStatus status) {
                this.status = status;
            }

            public Builder addHttpHeader(HttpHeader header) {
                headers.add(header);
                return this;
            }

            public Options build() {
                return new Options(this);
            }
        }
    }
}
