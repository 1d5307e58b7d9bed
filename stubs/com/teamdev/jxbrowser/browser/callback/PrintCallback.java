// Stand-in for JxBrowser's com.teamdev.jxbrowser.browser.callback.PrintCallback (see README): asked first when a
// frame prints; {@code tell.print()} goes on to the PrintHtmlCallback.
package com.teamdev.jxbrowser.browser.callback;

import com.teamdev.jxbrowser.callback.Callback;

public interface PrintCallback extends Callback {
    void on(Params params, Action tell);

    interface Params {
    }

    interface Action {
        void print();
    }
}
