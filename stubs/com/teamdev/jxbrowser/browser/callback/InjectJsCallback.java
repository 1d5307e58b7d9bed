// Stand-in for JxBrowser's com.teamdev.jxbrowser.browser.callback.InjectJsCallback (see README): called with the
// new frame after a page is fetched and before its script parts run.
package com.teamdev.jxbrowser.browser.callback;

import com.teamdev.jxbrowser.callback.SyncCallback;
import com.teamdev.jxbrowser.frame.Frame;

public interface InjectJsCallback extends SyncCallback<InjectJsCallback.Params, InjectJsCallback.Response> {

    record Params(Frame frame) {
    }

    final class Response {
        private Response() {
        }

        public static Response proceed() {
            return new Response();
        }
    }
}
