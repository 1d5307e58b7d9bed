// Stand-in for JxBrowser's com.teamdev.jxbrowser.engine.RenderingMode (JxBrowser is served by no registry; see README).
package com.teamdev.jxbrowser.engine;

public enum RenderingMode {
    HARDWARE_ACCELERATED,
    OFF_SCREEN
}
