// Stand-in for JxBrowser's com.teamdev.jxbrowser.net.callback.InterceptUrlRequestCallback (see README):
// every URL a stand-in browser loads (pages, and the CSS and images a PDF print needs) is asked of it.
package com.teamdev.jxbrowser.net.callback;

import com.teamdev.jxbrowser.callback.SyncCallback;
import com.teamdev.jxbrowser.net.UrlRequestJob;

public interface InterceptUrlRequestCallback
        extends SyncCallback<InterceptUrlRequestCallback.Params, InterceptUrlRequestCallback.Response> {

    record UrlRequest(String url) {
    }

    final class Params {
        private final UrlRequest urlRequest;

        public Params(String url) {
            this.urlRequest = new UrlRequest(url);
        }

        public UrlRequest urlRequest() {
            return urlRequest;
        }

        public UrlRequestJob newUrlRequestJob(UrlRequestJob.Options options) {
            return new UrlRequestJob(options);
        }
    }

    final class Response {
        private final UrlRequestJob job;

        private Response(UrlRequestJob job) {
            this.job = job;
        }

        public static Response proceed() {
            return new Response(null);
        }

        public static Response intercept(UrlRequestJob job) {
            return new Response(job);
        }

        /** The job that answers the request, or null to let it proceed. */
        public UrlRequestJob job() {
            return job;
        }
    }
}
