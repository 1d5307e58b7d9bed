/*
 * Puts the application icon into the operating-system tray with a popup menu that holds a
 * localized Quit entry. build adds the icon only once. Clicks on the icon open the main window,
 * following each platform's mouse-button convention. Quit removes the icon and then hands off to
 * the shutdown manager.
 */
package de.fenbetia.desktopclient.ui;

import static de.fenbetia.desktopclient.util.I18n.$;

import de.fenbetia.desktopclient.ui.application.ApplicationController;
import de.fenbetia.desktopclient.ui.lifecycle.ShutDownManager;
import de.fenbetia.desktopclient.util.I18n;
import de.fenbetia.desktopclient.util.OSDetector;

import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.awt.AWTException;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class SystemTrayManager {

    /**
     * The leading slash makes the path resolve from the classpath root.
     */
    public static final String SYSTRAY_ICON_PNG = "/images/application-icon_16.png";
    private static final Logger LOGGER = LoggerFactory.getLogger(SystemTrayManager.class);
    private final ShutDownManager shutDownManager;
    private final OSDetector osDetector;
    private final ImageSupport imageSupport;
    private TrayIcon trayIcon;
    private final ApplicationController applicationController;
    /**
     * Prevents a second icon from being added when build runs again. Each call still replaces the
     * popup menu and adds one more mouse listener.
     */
    private boolean trayIconInitialized = false;

    @Inject
    public SystemTrayManager(ShutDownManager shutDownManager, ImageSupport imageSupport, OSDetector osDetector, ApplicationController applicationController) {
        this.shutDownManager = shutDownManager;
        this.imageSupport = imageSupport;
        this.osDetector = osDetector;
        this.applicationController = applicationController;
    }

    /**
     * Synchronized so that two concurrent calls cannot both see the flag unset and add two icons.
     */
    public synchronized SystemTray build() throws AWTException {
        PopupMenu popup = new PopupMenu();

        LOGGER.info("Building system tray for local: {}", I18n.getCurrentLocale());

        // Exit Menu Item
        MenuItem quitItem = new MenuItem($("Quit"));
        quitItem.addActionListener(this::exitOnClicked);
        popup.add(quitItem);

        SystemTray tray = systemTray();

        if (!trayIconInitialized) {
            trayIcon = trayIcon();
            tray.add(trayIcon);
            trayIconInitialized = true;
        }

        trayIcon.setPopupMenu(popup);
        trayIcon.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                SystemTrayManager.this.trayIconOnMouseClicked(e);
            }
        });
        return tray;
    }

    public TrayIcon trayIcon() {
        return new TrayIcon(imageSupport.createImage(SYSTRAY_ICON_PNG, $("Tray Icon")));
    }

    /**
     * SystemTray.getSystemTray throws UnsupportedOperationException on platforms without a tray.
     */
    public SystemTray systemTray() throws AWTException {
        return SystemTray.getSystemTray();
    }

    protected void trayIconOnMouseClicked(MouseEvent e) {
        // Windows opens the main window on a left click, macOS on a right click, other systems on any click
        switch (osDetector.get()) {
            case WINDOWS:
                if (MouseEvent.BUTTON1 == e.getButton()) {
                    applicationController.showMainWindow();
                }
                break;

            case MACOS:
                if (MouseEvent.BUTTON3 == e.getButton()) {
                    applicationController.showMainWindow();
                }
                break;

            default:
                applicationController.showMainWindow();
        }
    }

    /**
     * The icon is removed before shutdown starts, so it does not stay in the tray while the
     * application closes.
     */
    protected void exitOnClicked(ActionEvent e) {
        LOGGER.info("Closing application 'Desktop-Client'");
        removeIcon();
        shutDownManager.shutdownApplication();
    }

    /**
     * When the tray is unsupported, nothing is done. SystemTray.remove ignores a null icon, which
     * is the case if build never ran.
     */
    protected void removeIcon() {
        if (SystemTray.isSupported()) {
            SystemTray.getSystemTray().remove(trayIcon);
        }
    }
}
