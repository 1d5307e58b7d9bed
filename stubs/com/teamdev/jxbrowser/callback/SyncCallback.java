// Stand-in for JxBrowser's com.teamdev.jxbrowser.callback.SyncCallback (see README).
package com.teamdev.jxbrowser.callback;

public interface SyncCallback<P, R> extends Callback {
    R on(P params);
}
