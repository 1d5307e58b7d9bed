// Stand-in for JxBrowser's com.teamdev.jxbrowser.browser.callback.StartDownloadCallback (see README): accepted and
// kept; the stand-in's pages start no downloads.
package com.teamdev.jxbrowser.browser.callback;

import com.teamdev.jxbrowser.callback.Callback;

import java.nio.file.Path;

public interface StartDownloadCallback extends Callback {
    void on(Params params, Action tell);

    interface Params {
        Download download();
    }

    interface Download {
        Target target();
    }

    interface Target {
        String suggestedFileName();
    }

    interface Action {
        void download(Path target);
    }
}
