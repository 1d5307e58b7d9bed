/*
 * Provides a Swing component that hosts a browser's rendered content and supplies its default
 * dialogs and handlers. The constructor picks a render widget from the engine's rendering mode and
 * the OS, adds that widget on the event dispatch thread, builds and registers the default
 * callbacks, and starts the suggestions listener. A BrowserClosed subscription undoes all of that
 * when the browser closes. Focus, visibility and enabled state set on the view are passed on to
 * the inner widget. Drag-and-drop calls go to both the widget and the browser, and do nothing in a
 * headless environment.
 */
package com.teamdev.jxbrowser.view.swing;

import com.teamdev.jxbrowser.browser.Browser;
import com.teamdev.jxbrowser.browser.callback.BrowserCallback;
import com.teamdev.jxbrowser.browser.callback.CreatePopupCallback;
import com.teamdev.jxbrowser.browser.callback.internal.ShowTextReplacementMenuCallback;
import com.teamdev.jxbrowser.browser.event.BrowserClosed;
import com.teamdev.jxbrowser.browser.internal.BrowserImpl;
import com.teamdev.jxbrowser.browser.internal.BrowserWidget;
import com.teamdev.jxbrowser.browser.internal.callback.ShowDropdownCallback;
import com.teamdev.jxbrowser.callback.internal.DefaultCallbacks;
import com.teamdev.jxbrowser.deps.com.google.common.base.Preconditions;
import com.teamdev.jxbrowser.engine.RenderingMode;
import com.teamdev.jxbrowser.event.Subscription;
import com.teamdev.jxbrowser.internal.ui.HeadlessToolkits;
import com.teamdev.jxbrowser.logging.Logger;
import com.teamdev.jxbrowser.os.Environment;
import com.teamdev.jxbrowser.view.swing.callback.DefaultAlertCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultBeforeFormRepostCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultBeforeUnloadCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultConfirmCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultOpenExtensionActionPopupCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultOpenExternalAppCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultOpenFileCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultOpenFilesCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultOpenFolderCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultOpenPopupCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultPrintCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultPromptCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultRequestPdfDocumentPasswordCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultSaveAsPdfCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultSaveCreditCardCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultSaveFileCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultSavePasswordCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultSaveUserDataProfileCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultSelectClientCertificateCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultSelectColorCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultShowContextMenuCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultShowDropdownCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultStartCaptureSessionCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultStartDownloadCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultUpdatePasswordCallback;
import com.teamdev.jxbrowser.view.swing.callback.DefaultUpdateUserDataProfileCallback;
import com.teamdev.jxbrowser.view.swing.callback.internal.DefaultShowSuggestionsCallback;
import com.teamdev.jxbrowser.view.swing.callback.internal.DefaultShowTextReplacementMenuCallback;
import com.teamdev.jxbrowser.view.swing.internal.BrowserComponent;
import com.teamdev.jxbrowser.view.swing.internal.Graphics2dRenderWidget;
import com.teamdev.jxbrowser.view.swing.internal.IoSurfaceRenderWidget;
import com.teamdev.jxbrowser.view.swing.internal.WindowedWidget;
import com.teamdev.jxbrowser.view.swing.internal.menu.SuggestionsListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * A Swing component that renders {@link Browser} content and displays the default
 * dialogs of the browser.
 *
 * <p>You can adjust appearance and bounds of the {@link BrowserView} component as with any other
 * Java component.
 */
@SuppressWarnings("serial")
public final class BrowserView extends JComponent {

    /**
     * Kept as BrowserImpl because the view needs its widget() and its synchronous drag-and-drop
     * queries.
     */
    private final BrowserImpl browser;
    private final DragAndDrop dragAndDrop;
    private final DefaultCallbacks<BrowserCallback> defaultCallbacks;
    /**
     * Read once from the engine options; it decides which widget is created and whether custom
     * dropdowns are used.
     */
    private final RenderingMode renderingMode;
    /**
     * Not final because the close handler must unsubscribe itself through this field after the
     * field has been assigned.
     */
    private Subscription onBrowserClosed;
    /**
     * The widget that draws the page; focus, visibility, enabled state and drag settings are
     * passed to it.
     */
    private final BrowserComponent browserComponent;

    /**
     * Creates a view for the given browser instance.
     *
     * @param browser a {@link Browser} instance to which the created view will be associated
     * @return new view for the provided browser
     */
    public static BrowserView newInstance(Browser browser) {
        return new BrowserView(browser);
    }

    private BrowserView(Browser browser) {
        // A null browser throws NullPointerException here, before anything is registered.
        Preconditions.checkNotNull(browser);

        Logger.debug("UI Toolkit: Swing");

        // The flag is only logged here; the same system property is read again where the text
        // replacement callback is set and where it is removed.
        boolean nativeInputMethod = Boolean.getBoolean("jxbrowser.native.input.enabled");
        Logger.debug(String.format("Input method: %s", nativeInputMethod ? "native" : "Java"));

        // Any Browser that is not a BrowserImpl makes this cast throw ClassCastException.
        this.browser = (BrowserImpl) browser;
        this.renderingMode = browser.engine().options().renderingMode();
        // Not opaque, so Swing paints whatever lies beneath the view.
        setOpaque(false);
        setBackground(Color.WHITE);
        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(800, 600));

        // Built before the widget. Building also sets the dropdown and text replacement callbacks,
        // which are not part of the returned set.
        defaultCallbacks = defaultCallbacks();

        // The widget is attached later on the event dispatch thread, so it is not yet a child when
        // the constructor returns.
        browserComponent = createBrowserWidget();
        addWidget(browserComponent.asComponent());

        SuggestionsListener suggestionsListener = new SuggestionsListener(browser);

        // Releases the view's widget, callbacks and listeners once the browser is closed.
        onBrowserClosed = browser.on(BrowserClosed.class, event -> {
            // Cleanup mirrors construction. The widget is detached later on the event dispatch
            // thread, then the callbacks, the listener and this subscription are released, and the
            // two conditionally set callbacks are removed under the same conditions used to set
            // them.
            removeWidget(browserComponent.asComponent());
            defaultCallbacks.unregister();
            suggestionsListener.stopEventsProcessing();
            // Reads the field when the event arrives, by which time browser.on has returned and
            // the field has been assigned.
            onBrowserClosed.unsubscribe();
            unregisterCustomDropdownIfNecessary();
            unregisterTextCompletionCallbackIfNecessary();
        });

        // Every DragAndDrop call on the view goes through this inner class.
        dragAndDrop = new DragAndDropSupport();

        // Done last, after the close handler that stops and unregisters them has been subscribed.
        suggestionsListener.startEventsProcessing();
        defaultCallbacks.register();
    }

    /**
     * Swing components must be changed on the event dispatch thread, so the removal is queued
     * there; validate and repaint then redo the layout and drawing.
     */
    private void removeWidget(JComponent widget) {
        SwingUtilities.invokeLater(() -> {
            remove(widget);
            validate();
            repaint();
        });
    }

    /**
     * Places the widget in the center of the BorderLayout so it fills the view, queued on the
     * event dispatch thread like removeWidget.
     */
    private void addWidget(JComponent widget) {
        SwingUtilities.invokeLater(() -> {
            add(widget, BorderLayout.CENTER);
            validate();
            repaint();
        });
    }

    /**
     * The browser's own widget, which the render widget wraps and to which custom dropdowns are
     * attached.
     */
    private BrowserWidget widget() {
        return browser.widget();
    }

    /**
     * The dropdown and text replacement callbacks are set directly on the widget and the browser,
     * outside the returned set, so unregister() does not remove them; the close handler removes
     * them separately. Every popup request is answered with Response.create(), and most defaults
     * are given this view.
     */
    private DefaultCallbacks<BrowserCallback> defaultCallbacks() {
        registerCustomDropdownIfNecessary();
        registerTextCompletionCallbackIfNecessary();

        return DefaultCallbacks.of(browser)
                .add((CreatePopupCallback) params -> CreatePopupCallback.Response.create())
                .add(new DefaultOpenPopupCallback())
                .add(new DefaultAlertCallback(this))
                .add(new DefaultConfirmCallback(this))
                .add(new DefaultPromptCallback(this))
                .add(new DefaultOpenFileCallback(this))
                .add(new DefaultOpenFilesCallback(this))
                .add(new DefaultOpenFolderCallback(this))
                .add(new DefaultSaveFileCallback(this))
                .add(new DefaultSaveAsPdfCallback(this))
                .add(new DefaultSelectColorCallback(this))
                .add(new DefaultBeforeUnloadCallback(this))
                .add(new DefaultSelectClientCertificateCallback(this))
                .add(new DefaultBeforeFormRepostCallback(this))
                .add(new DefaultPrintCallback())
                .add(new DefaultShowContextMenuCallback(this))
                .add(new DefaultStartDownloadCallback(this))
                .add(new DefaultStartCaptureSessionCallback())
                .add(new DefaultOpenExternalAppCallback(this))
                .add(new DefaultShowSuggestionsCallback(this))
                .add(new DefaultSavePasswordCallback(this))
                .add(new DefaultUpdatePasswordCallback(this))
                .add(new DefaultSaveCreditCardCallback(this))
                .add(new DefaultSaveUserDataProfileCallback(this))
                .add(new DefaultUpdateUserDataProfileCallback(this))
                .add(new DefaultRequestPdfDocumentPasswordCallback(this))
                .add(new DefaultOpenExtensionActionPopupCallback())
                .build();
    }

    /**
     * Custom dropdowns are set on the widget only with a headless toolkit and off-screen
     * rendering; the close handler removes them after the same test.
     */
    private void registerCustomDropdownIfNecessary() {
        if (isCustomDropdownsEnabled()) {
            widget().set(ShowDropdownCallback.class, new DefaultShowDropdownCallback(this));
        }
    }

    private void registerTextCompletionCallbackIfNecessary() {
        // Applies only on macOS with the native input property set to true.
        if (isMacNativeInput()) {
            browser.set(ShowTextReplacementMenuCallback.class, new DefaultShowTextReplacementMenuCallback(this));
        }
    }

    private void unregisterCustomDropdownIfNecessary() {
        if (isCustomDropdownsEnabled()) {
            browser.widget().remove(ShowDropdownCallback.class);
        }
    }

    /**
     * Uses the same condition as isMacNativeInput, evaluated again at close time rather than
     * stored.
     */
    private void unregisterTextCompletionCallbackIfNecessary() {
        boolean nativeInputMethod = Boolean.getBoolean("jxbrowser.native.input.enabled");
        if (nativeInputMethod && Environment.isMac()) {
            browser.remove(ShowTextReplacementMenuCallback.class);
        }
    }

    private boolean isCustomDropdownsEnabled() {
        // True only when a headless toolkit is in use and rendering is off-screen;
        // hardware-accelerated rendering never gets custom dropdowns.
        return HeadlessToolkits.isHeadlessToolkit() && renderingMode == RenderingMode.OFF_SCREEN;
    }

    private boolean isMacNativeInput() {
        return Environment.isMac() && Boolean.getBoolean("jxbrowser.native.input.enabled");
    }

    /**
     * OFF_SCREEN uses Graphics2dRenderWidget on every OS. HARDWARE_ACCELERATED uses
     * IoSurfaceRenderWidget on macOS and WindowedWidget on Windows and Linux. Any other
     * combination, including hardware acceleration on another OS or another rendering mode,
     * reaches the exception.
     */
    private BrowserComponent createBrowserWidget() {
        if (renderingMode == RenderingMode.OFF_SCREEN) {
            return new Graphics2dRenderWidget(widget());
        } else if (renderingMode == RenderingMode.HARDWARE_ACCELERATED) {
            if (Environment.isMac()) {
                return new IoSurfaceRenderWidget(widget());
            } else if (Environment.isWindows() || Environment.isLinux()) {
                return new WindowedWidget(widget());
            }
        }
        throw new IllegalStateException("Unsupported operating system");
    }

    /**
     * Returns the browser given to newInstance.
     */
    public Browser getBrowser() {
        return browser;
    }

    @Override
    public void requestFocus() {
        // Focuses the view first, then passes focus on to the widget; the null check covers calls
        // made before the constructor assigns browserComponent.
        super.requestFocus();
        if (browserComponent != null) {
            browserComponent.asComponent().requestFocus();
        }
    }

    @Override
    public boolean requestFocus(boolean temporary) {
        // Returns the widget's answer without focusing the view itself; the view requests focus
        // only when there is no widget.
        if (browserComponent != null) {
            return browserComponent.asComponent().requestFocus(temporary);
        }
        return super.requestFocus(temporary);
    }

    @Override
    public boolean requestFocusInWindow() {
        if (browserComponent != null) {
            return browserComponent.asComponent().requestFocusInWindow();
        }
        return super.requestFocusInWindow();
    }

    @Override
    public void setVisible(boolean isVisible) {
        // Shown or hidden state, and below it enabled state, are copied to the widget so the two
        // stay in step.
        super.setVisible(isVisible);
        if (browserComponent != null) {
            browserComponent.asComponent().setVisible(isVisible);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (browserComponent != null) {
            browserComponent.asComponent().setEnabled(enabled);
        }
    }

    /**
     * Returns a {@link DragAndDrop} instance that allows you to control
     * drag-and-drop operations.
     */
    public DragAndDrop dragAndDrop() {
        return dragAndDrop;
    }

    /**
     * Each method returns early, or reports false, when the graphics environment is headless, so
     * no drag state changes there.
     */
    private class DragAndDropSupport implements DragAndDrop {

        @Override
        public void enable() {
            if (GraphicsEnvironment.isHeadless()) {
                return;
            }
            // Enabling turns on the browser side before the widget; disable does the reverse,
            // widget first and then browser.
            browser.dragAndDrop().enable();
            if (browserComponent != null) {
                browserComponent.enableDragAndDrop();
            }
        }

        @Override
        public void disable() {
            if (GraphicsEnvironment.isHeadless()) {
                return;
            }
            if (browserComponent != null) {
                browserComponent.disableDragAndDrop();
            }
            browser.dragAndDrop().disable();
        }

        @Override
        public boolean isEnabled() {
            if (GraphicsEnvironment.isHeadless()) {
                return false;
            }
            // Asks the browser synchronously, so the answer reflects its current state rather than
            // a value held in this view.
            return browser.dragAndDrop().isEnabledSync();
        }

        @Override
        public void enableExternalDrag() {
            if (GraphicsEnvironment.isHeadless()) {
                return;
            }
            if (browserComponent != null) {
                // External drag is set on the widget before the browser, both when enabling and
                // when disabling.
                browserComponent.setEnabledExternalDrag(true);
            }
            browser.dragAndDrop().enableExternalDrag();
        }

        @Override
        public void disableExternalDrag() {
            if (GraphicsEnvironment.isHeadless()) {
                return;
            }
            if (browserComponent != null) {
                browserComponent.setEnabledExternalDrag(false);
            }
            browser.dragAndDrop().disableExternalDrag();
        }

        @Override
        public boolean isExternalDragEnabled() {
            if (GraphicsEnvironment.isHeadless()) {
                return false;
            }
            return browser.dragAndDrop().isExternalDragEnabledSync();
        }
    }
}
