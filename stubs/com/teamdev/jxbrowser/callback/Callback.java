// Stand-in for JxBrowser's com.teamdev.jxbrowser.callback.Callback (see README).
package com.teamdev.jxbrowser.callback;

public interface Callback {
}
