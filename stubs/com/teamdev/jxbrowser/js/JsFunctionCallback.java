// Stand-in for JxBrowser's com.teamdev.jxbrowser.js.JsFunctionCallback (see README): a Java object that a
// page calls as a function.
package com.teamdev.jxbrowser.js;

public interface JsFunctionCallback {
    Object invoke(Object... args);
}
