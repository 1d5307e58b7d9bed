/*
 * Serves browser requests aimed at one host from local content instead of the network, and lets
 * every other request proceed. on() matches the host, drops the leading slashes from the path,
 * opens a stream with getInputStream, reads it whole with getBytesFromInputStream and answers with
 * a completed 200 job typed by MimeTypes. Paths starting with ".tmp/" are read from files under
 * the system temp directory; all others are resolved against contentRoot. Any IOException turns
 * into a plain proceed, and missingResources only decides whether that failure is also logged as
 * an error.
 */
package de.fenbetia.desktopclient.service;

import com.teamdev.jxbrowser.deps.com.google.common.base.Preconditions;
import com.teamdev.jxbrowser.internal.string.StringPreconditions;
import com.teamdev.jxbrowser.net.HttpHeader;
import com.teamdev.jxbrowser.net.HttpStatus;
import com.teamdev.jxbrowser.net.UrlRequestJob;
import com.teamdev.jxbrowser.net.callback.InterceptUrlRequestCallback;

import de.fenbetia.desktopclient.ui.application.MimeTypes;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DomainToJarInterceptor implements InterceptUrlRequestCallback {
    private static final Logger LOGGER = LoggerFactory.getLogger(DomainToJarInterceptor.class);

    /**
     * The dot is a regex wildcard, but getInputStream only applies this to strings beginning with
     * ".tmp", so replaceFirst removes that prefix: ".tmp/tmp/a.png" becomes "/tmp/a.png".
     */
    private static final Pattern tmpPattern = Pattern.compile(".tmp");
    private final String domain;
    private final String contentRoot;

    /**
     * Paths whose load failures skip the error log, compared against uri.getPath(), so entries
     * need the leading slash, e.g. "/favicon.ico".
     */
    private final Set<String> missingResources = new HashSet<>();

    private DomainToJarInterceptor(String domain, String contentRoot) {
        this.domain = domain;
        // Trailing slashes are collapsed into exactly one so that plain concatenation with a
        // relative path works: "jar:file:/app.jar!/web//" becomes "jar:file:/app.jar!/web/", and
        // an empty root becomes "/".
        this.contentRoot = StringUtils.stripEnd(contentRoot, "/") + "/";
        LOGGER.trace("Instantiated DomainToJarInterceptor: {} - {}", domain, this.contentRoot);
    }

    /**
     * Returns this so several resources can be chained after create().
     */
    public DomainToJarInterceptor addMissingResource(String resource) {
        this.missingResources.add(resource);
        return this;
    }

    public static DomainToJarInterceptor create(String domain, String contentRoot) {
        LOGGER.trace("Instantiate DomainToJarInterceptor: {} - {}", domain, contentRoot);
        Preconditions.checkNotNull(contentRoot);

        StringPreconditions.checkNotNullEmptyOrBlank(domain);
        return new DomainToJarInterceptor(domain, contentRoot);
    }


    @Override
    public Response on(Params params) {
        LOGGER.debug("Handle Request: {}", params.urlRequest() != null ? params.urlRequest().url() : "");
        URI uri = URI.create(params.urlRequest().url());

        if (shouldNotBeIntercepted(uri)) {
            LOGGER.debug("\tNot intercepted: {}", uri);
            return Response.proceed();
        }
        LOGGER.trace("\tIntercept: {}", uri);

        try {
            // Path of the Uri relative to the supplied contentRoot
            String uriString = StringUtils.stripStart(uri.getPath(), "/");
            LOGGER.trace("\tURI String: {}", uriString);

            InputStream s = getInputStream(uriString);
            LOGGER.trace("\tGot InputStream for Resource: {}", s);
            String mimeType = MimeTypes.mimeType(uri.getPath()).value();

            LOGGER.trace("\tMIME: {}", mimeType);
            // Construct HTTP 200 OK response
            UrlRequestJob.Options options = UrlRequestJob.Options.newBuilder(HttpStatus.OK)
                    .addHttpHeader(HttpHeader.of("Content-Type", mimeType))  // Set data content type
                    .build();
            UrlRequestJob job = params.newUrlRequestJob(options);

            // Pass content to the UrlRequestJob
            job.write(getBytesFromInputStream(s));

            // Complete the response.
            job.complete();

            LOGGER.trace("\tJOB: {}", job);
            LOGGER.debug("Interception finished: {}", uri);
            return Response.intercept(job);
        } catch (IOException e) {
            LOGGER.warn("Error handling Request:", e);

            // The warning above is logged for every failure; the error entry is skipped only for
            // paths registered through addMissingResource.
            if(!missingResources.contains(uri.getPath())) {
                LOGGER.error(e.getMessage(), e);
            }

            //file does not exist, or wrong path, proceed...
            LOGGER.trace("Proceed after Exception {}", uri);
            return Response.proceed();
        }
    }

    public InputStream getInputStream(String uriString) throws IOException {
        InputStream s;
        if (uriString.startsWith(".tmp/")) {
            LOGGER.trace("\tgetInputStream: starts with .tmp/");
            File data = new File(tmpPattern.matcher(uriString).replaceFirst(""));
            LOGGER.trace("\tgetInputStream: tmp file: {} - exists: {}", data.getAbsolutePath(), data.exists());
            // Both sides are canonicalised, which resolves ".." and symlinks, before the prefix
            // check; a file outside the temp directory raises FileNotFoundException, which on()
            // catches and turns into a proceed.
            if (!data.getCanonicalFile().toPath().startsWith(new File(System.getProperty("java.io.tmpdir")).getCanonicalFile().toPath())) {
                throw new FileNotFoundException("Not in the temp folder: " + data.getAbsolutePath());
            }
            s = new FileInputStream(data);
        } else {
            try {
                LOGGER.debug("\tgetInputStream: contentRoot: {} - uriString: {}", contentRoot, uriString);
                // For example, "jar:file:/app.jar!/web/" plus "css/a.css" gives
                // "jar:file:/app.jar!/web/css/a.css"; a malformed result makes toURL throw
                // MalformedURLException.
                URL url = URI.create(contentRoot + uriString).toURL();
                LOGGER.trace("\tgetInputStream: url: {}", url);
                s = url.openStream();
            } catch (Exception e) {
                LOGGER.error("\tgetInputStream: exception", e);
                throw e;
            }

        }
        LOGGER.trace("\tgetInputStream: return {}", s);
        return s;
    }

    public static byte[] getBytesFromInputStream(InputStream s) throws IOException {
        byte[] data;
        try (DataInputStream inputStream = new DataInputStream(s)) {
            // The array is sized from available() and readFully fills all of it; closing the
            // wrapper at the end of the try block also closes s.
            data = new byte[inputStream.available()];
            inputStream.readFully(data);
        }
        return data;
    }

    private boolean shouldNotBeIntercepted(URI uri) {
        // Only the host is compared, exactly and case-sensitively, so scheme and port do not
        // affect interception.
        return !uri.getHost().equals(domain);
    }
}
