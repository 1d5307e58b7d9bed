package de.fenbetia.desktopclient.ui.application;

import com.teamdev.jxbrowser.net.MimeType;

import java.net.URLConnection;

/**
 * MIME types of the files the browser is served, by file extension.
 */
public final class MimeTypes {

    private MimeTypes() {
    }

    public static MimeType mimeType(String path) {
        final var contentType = URLConnection.getFileNameMap().getContentTypeFor(path);
        return contentType == null ? MimeType.OCTET_STREAM : MimeType.of(contentType);
    }
}
