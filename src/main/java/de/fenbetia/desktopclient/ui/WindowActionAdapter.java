/*
 * Window action handlers for the UI, built with the shutdown manager. close logs the start and end
 * of closing. maximize reads the screen's maximum window bounds and then requests garbage
 * collection through System.gc.
 */
package de.fenbetia.desktopclient.ui;

import de.fenbetia.desktopclient.ui.lifecycle.ShutDownManager;

import java.awt.GraphicsEnvironment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WindowActionAdapter {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    private final ShutDownManager shutDownManager;
    private double offsetX;
    private double offsetY;
    private double screenY;

    public WindowActionAdapter(ShutDownManager shutDownManager) {
        this.shutDownManager = shutDownManager;
    }

    public void close() {
        logger.info("Closing UI");
        logger.info("UI closed");
    }

    public void minimize() {
    }

    public void maximize() {
        GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        System.gc();
    }

    public void restore() {
    }
}
