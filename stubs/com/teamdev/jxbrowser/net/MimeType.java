// Stand-in for JxBrowser's com.teamdev.jxbrowser.net.MimeType (see README).
package com.teamdev.jxbrowser.net;

public record MimeType(String value) {
    public static final MimeType OCTET_STREAM = of("application/octet-stream");

    public static MimeType of(String value) {
        return new MimeType(value);
    }
}
