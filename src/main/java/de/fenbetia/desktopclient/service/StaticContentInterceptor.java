/*
 * Answers requests on the report scheme and flow.report host, using byte arrays registered at
 * runtime where the URL matches. All other requests go to classpath resources under CONTENT_ROOT
 * through a DomainToJarInterceptor. Registered content is looked up by exact URL string, so
 * addStaticContent must run before the browser requests that URL.
 */
package de.fenbetia.desktopclient.service;

import com.teamdev.jxbrowser.net.HttpHeader;
import com.teamdev.jxbrowser.net.HttpStatus;
import com.teamdev.jxbrowser.net.Scheme;
import com.teamdev.jxbrowser.net.UrlRequestJob;
import com.teamdev.jxbrowser.net.callback.InterceptUrlRequestCallback;

import de.fenbetia.desktopclient.report.jte.JteReport;

import io.avaje.inject.Component;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class StaticContentInterceptor implements InterceptUrlRequestCallback {
	private static final Logger LOGGER = LoggerFactory.getLogger(StaticContentInterceptor.class);

    public static final Scheme SCHEME = Scheme.of("report");
    public static final String DOMAIN = "flow.report";
    public static final String CONTENT_ROOT = "/de/fenbetia/desktopclient/report/jte";

    private final DomainToJarInterceptor domainToJarInterceptor;
    private final Map<String, Pair<String, byte[]>> staticContent = new HashMap<>();

	public StaticContentInterceptor() {
        LOGGER.trace("Instantiate new instance of StaticContentInterceptor");
        LOGGER.trace("\tContentRoot: {}", JteReport.class.getResource(CONTENT_ROOT));

        // Resolves CONTENT_ROOT on this class's classpath into a URL string that becomes the
        // delegate's root. /favicon.ico is marked missing so that failing to load it is not logged
        // as an error.
        String contentRoot = this.getClass().getResource(CONTENT_ROOT).toString();
        domainToJarInterceptor =
                DomainToJarInterceptor
                        .create(DOMAIN, contentRoot)
                        .addMissingResource("/favicon.ico");
        LOGGER.trace("Instantiated: {}", domainToJarInterceptor);
    }

	public void addStaticContent(String url, byte[] content) {
		addStaticContent(url, content, "text/html");
	}

	public void addStaticContent(String url, byte[] content, String mimeType) {
		staticContent.put(SCHEME.name() + "://" + DOMAIN + "/" + url, Pair.of(mimeType, content));
	}

	@Override
	public Response on(Params params) {
		String url = params.urlRequest().url();
		// Only an exact string match, including any query string, hits the map; everything else
		// goes to the jar interceptor, which proceeds for other hosts.
		if (staticContent.containsKey(url)) {
			Pair<String, byte[]> content = staticContent.get(url);
			UrlRequestJob job = params.newUrlRequestJob(UrlRequestJob.Options.newBuilder(HttpStatus.OK)
					.addHttpHeader(HttpHeader.of("Content-Type", content.getLeft())).build());
			job.write(content.getRight());
			job.complete();
			return Response.intercept(job);
		} else {
			return domainToJarInterceptor.on(params);
		}
	}
}
