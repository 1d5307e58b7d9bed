// Stand-in for JxBrowser's com.teamdev.jxbrowser.view.swing.BrowserView (see README): a plain Swing component;
// the stand-in's browser renders nothing into it.
package com.teamdev.jxbrowser.view.swing;

import com.teamdev.jxbrowser.browser.Browser;

import javax.swing.JPanel;

public final class BrowserView extends JPanel {
    private BrowserView() {
    }

    public static BrowserView newInstance(Browser browser) {
        return new BrowserView();
    }
}
