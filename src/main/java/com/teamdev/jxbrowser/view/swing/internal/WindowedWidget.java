package com.teamdev.jxbrowser.view.swing.internal;

import com.teamdev.jxbrowser.browser.event.BrowserClosed;
import com.teamdev.jxbrowser.browser.event.FocusGained;
import com.teamdev.jxbrowser.browser.internal.BrowserWidget;
import com.teamdev.jxbrowser.browser.internal.callback.TakeFocusCallback;
import com.teamdev.jxbrowser.browser.internal.rpc.FocusRequest;
import com.teamdev.jxbrowser.browser.internal.rpc.TakeFocus;
import com.teamdev.jxbrowser.event.Subscription;
import com.teamdev.jxbrowser.internal.AwtHelperLibrary;
import com.teamdev.jxbrowser.internal.Display;
import com.teamdev.jxbrowser.internal.reflect.Methods;
import com.teamdev.jxbrowser.internal.reflect.ReflectionException;
import com.teamdev.jxbrowser.logging.Logger;
import com.teamdev.jxbrowser.os.Environment;
import com.teamdev.jxbrowser.os.internal.OnScreenKeyboard;
import com.teamdev.jxbrowser.ui.Rect;
import com.teamdev.jxbrowser.ui.Size;
import com.teamdev.jxbrowser.view.swing.internal.dnd.DefaultTransferHandler;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.MenuSelectionManager;

import static com.teamdev.jxbrowser.deps.com.google.common.base.Preconditions.checkNotNull;
import static com.teamdev.jxbrowser.internal.SystemProperties.hasProperty;
import static com.teamdev.jxbrowser.internal.rpc.Protobuf.empty;
import static com.teamdev.jxbrowser.os.Environment.isLinux;
import static com.teamdev.jxbrowser.os.Environment.isWindows;
import static com.teamdev.jxbrowser.ui.internal.Geometry.newRect;
import static com.teamdev.jxbrowser.view.swing.internal.ComponentLocator.locationInWindow;
import static com.teamdev.jxbrowser.view.swing.internal.ToolkitConverters.toProtoCause;
import static java.awt.AWTEvent.FOCUS_EVENT_MASK;
import static java.awt.AWTEvent.WINDOW_FOCUS_EVENT_MASK;
import static java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager;
import static java.awt.event.FocusEvent.FOCUS_GAINED;
import static java.awt.event.WindowEvent.WINDOW_LOST_FOCUS;
import static java.util.Collections.synchronizedSet;
import static javax.swing.SwingUtilities.getWindowAncestor;
import static javax.swing.SwingUtilities.invokeLater;

/**
 * Represents a Swing {@code JComponent} that wraps a {@link BrowserWidget} and allows
 * it to take the AWT focus so that it doesn't conflict with lightweight Swing components.
 *
 * <p>Since this component is heavyweight, there is a number of limitations that entail from that.
 * In order to deal correctly with the windowing system of each OS, this component has to be
 * responsible for various tasks such as focusing, managing bounds, etc.
 */
public final class WindowedWidget extends JComponent implements BrowserComponent {

    /**
     * Holds the widgets whose native view is currently attached and shown. isAttached() and the
     * Windows cross-unfocus rely on it.
     */
    private static final Set<WindowedWidget> windowedWidgets = synchronizedSet(new HashSet<>());

    private final BrowserWidget widget;
    private final ResizeListener resizeListener;
    private final DisplayWatcher displayWatcher;
    private final HierarchyListener hierarchyListener;
    private final HierarchyBoundsListener hierarchyBoundsListener;
    private final ComponentListener windowMovedListener;
    private final WindowListener windowIconifiedListener;
    private final ComponentFocusListener componentFocusListener;
    private final AWTEventListener globalFocusListener;
    private final AWTEventListener globalFocusListenerWin;
    private final Subscription browserClosed;

    private final OnScreenKeyboard onScreenKeyboard;

    private boolean closed;

    private Subscription focusGained;

    public WindowedWidget(BrowserWidget widget) {
        checkNotNull(widget);
        this.widget = widget;
        this.resizeListener = new ResizeListener();
        this.hierarchyListener = new HierarchyListenerImpl();
        this.hierarchyBoundsListener = new HierarchyBoundsListenerImpl();
        this.windowMovedListener = new WindowMovedListener();
        this.windowIconifiedListener = new WindowIconifiedListener();
        this.componentFocusListener = new ComponentFocusListener();
        this.globalFocusListener = new GlobalFocusListener();
        this.globalFocusListenerWin = new GlobalFocusListenerWin();

        this.displayWatcher = DisplayWatcher.newInstance(this::onDisplayChanged);
        this.onScreenKeyboard = new OnScreenKeyboard(widget.browser());

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        // Registered once per instance and removed only in close(). Instances that are never
        // closed keep receiving global focus events.
        toolkit.addAWTEventListener(globalFocusListener, FOCUS_EVENT_MASK);

        if (isWindows()) {
            toolkit.addAWTEventListener(globalFocusListenerWin, WINDOW_FOCUS_EVENT_MASK);
        }

        // `setFocusable(true)` should be called only when an application doesn't use the touch
        // screen display mode (the `jxbrowser.linux.touch.screen.mode.enabled` property is not
        // defined).

        // Otherwise, the instance of this class will receive a "real" focus and it will not be
        // possible to reveal context menu by pressing long tap on the Chromium widget.
        if (!hasProperty("jxbrowser.linux.touch.screen.mode.enabled")) {
            setFocusable(true);
        }

        // close() is posted to the event dispatch thread because the browser event may arrive on
        // another thread.
        browserClosed = widget.browser()
                .on(BrowserClosed.class, event -> invokeLater(this::close));

        // Set a transfer handler, so drag and drop works properly on Linux.
        if (Environment.isLinux()) {
            setTransferHandler(new DefaultTransferHandler());
        }
    }

    /**
     * After this runs, addNotify() and removeNotify() skip all listener and attach work, so a
     * closed instance cannot be reattached.
     */
    private void close() {
        removeComponentListeners();
        Toolkit.getDefaultToolkit()
                .removeAWTEventListener(globalFocusListener);

        if (isWindows()) {
            Toolkit.getDefaultToolkit()
                   .removeAWTEventListener(globalFocusListenerWin);
        }

        windowedWidgets.remove(this);
        browserClosed.unsubscribe();
        closed = true;
    }

    /**
     * Checks whether this {@code WindowedWidget} is closed.
     */
    private boolean isClosed() {
        return closed;
    }

    private void focus(FocusRequest.Cause cause) {
        // Requests are dropped once the native widget is closed or this component is disabled.
        if (!widget.isClosed() && isEnabled()) {
            widget.focus(cause);
        }
    }

    private void unfocus() {
        if (!widget.isClosed() && isEnabled()) {
            widget.unfocus();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // Only this component's own flag is passed, not whether its ancestors are showing.
        setShowing(visible);
    }

    /**
     * Notifies the native peer of the visibility and if it should become visible it will attach
     * to the top-level window or hide the browser view in the opposite case.
     *
     * @param showing if the component and its parent(s) are showing
     */
    private void setShowing(boolean showing) {
        if (showing) {
            attachWidget();
        } else {
            if (!widget.isClosed()) {
                widget.hide();
            }
            // Removal makes isAttached() false, so a later deiconify will not restore this widget.
            windowedWidgets.remove(this);
        }
    }

    /**
     * Returns the handle of the top-level parent window.
     */
    private Optional<Long> getAncestorHandle() {
        Window window = getWindowAncestor(this);
        if (window != null) {
            AwtHelperLibrary library = AwtHelperLibrary.instance();
            return Optional.of(library.getWindowHandle(window));
        }
        return Optional.empty();
    }

    /**
     * Adds the component, window and focus listeners.
     */
    private void addComponentListeners() {
        addHierarchyListener(hierarchyListener);
        addHierarchyBoundsListener(hierarchyBoundsListener);
        addComponentListener(resizeListener);
        addFocusListener(componentFocusListener);
        addWindowListeners();
        focusGained = widget.browser().on(FocusGained.class, event -> {
            if (isWindows()) {
                // A synchronizedSet must be locked manually while iterating.
                synchronized (windowedWidgets) {
                    for (WindowedWidget widget : windowedWidgets) {
                        // The loop variable shadows the widget field; `this` is the enclosing
                        // WindowedWidget, so only other instances are unfocused.
                        if (!widget.equals(this)) {
                            widget.unfocus();
                        }
                    }
                }
            }
            // Focus manager calls are deferred to the event dispatch thread.
            invokeLater(() -> {
                // Swing components may not receive focus if we don't clear the focus owner.
                KeyboardFocusManager focusManager =
                        getCurrentKeyboardFocusManager();
                if (focusManager.getFocusOwner() != null) {
                    focusManager.clearGlobalFocusOwner();
                }
                // Makes this component the one the window returns focus to when it is reactivated.
                setMostRecentFocusOwner(this);

                // Clear `MenuSelectionManager` to avoid its interference with KeyboardFocusManager
                // that can disable capturing all user input.
                MenuSelectionManager.defaultManager().clearSelectedPath();
            });
        });

        widget.set(TakeFocusCallback.class,
                (TakeFocusCallback) params -> {
                    invokeLater(() -> {
                        if (isLinux()) {
                            Window window = getWindowAncestor(this);
                            if (window != null) {
                                // Focusing a top-level window before focusing embedded widget is
                                // required on Linux only.
                                componentFocusListener.ignoreNextFocusEvent();
                                window.toFront();
                            }
                        }

                        if (params.getFocusNextComponent()) {
                            getCurrentKeyboardFocusManager().focusNextComponent(this);
                        } else {
                            getCurrentKeyboardFocusManager().focusPreviousComponent(this);
                        }
                    });
                    // The response is sent immediately; the actual focus traversal happens later
                    // on the event dispatch thread.
                    return TakeFocus.Response.newBuilder().setTake(empty()).build();
                });
    }

    /**
     * Removes previously added component listeners.
     */
    private void removeComponentListeners() {
        // focusGained stays null until addComponentListeners() has run at least once.
        if (focusGained != null) {
            focusGained.unsubscribe();
        }
        widget.remove(TakeFocusCallback.class);
        removeComponentListener(resizeListener);
        removeHierarchyListener(hierarchyListener);
        removeHierarchyBoundsListener(hierarchyBoundsListener);
        removeFocusListener(componentFocusListener);
        removeWindowListeners();
    }

    @Override
    public void addNotify() {
        super.addNotify();
        // isShowing() is read after super.addNotify(), so it reflects the newly attached
        // hierarchy.
        if (!isClosed()) {
            addComponentListeners();
            setShowing(isShowing());
            getAncestorHandle().ifPresent(onScreenKeyboard::addNativeListeners);
        }
    }

    @Override
    public void removeNotify() {
        // This work runs before super.removeNotify() while the window ancestor is still reachable.
        // The window listeners and native keyboard listeners are looked up through it.
        if (!isClosed()) {
            setShowing(false);
            removeComponentListeners();
            getAncestorHandle().ifPresent(onScreenKeyboard::removeNativeListeners);
        }
        super.removeNotify();
    }

    private void addWindowListeners() {
        Window window = getWindowAncestor(this);
        if (window != null) {
            window.addComponentListener(windowMovedListener);
            window.addWindowListener(windowIconifiedListener);
            displayWatcher.attach(window);
        }
    }

    private void removeWindowListeners() {
        Window window = getWindowAncestor(this);
        if (window != null) {
            window.removeComponentListener(windowMovedListener);
            window.removeWindowListener(windowIconifiedListener);
            displayWatcher.detach();
        }
    }

    /**
     * Sets the given component as the most recent focus owner of its top-level window
     * by calling {@code KeyboardFocusManager.setMostRecentFocusOwner} via reflection.
     */
    private static void setMostRecentFocusOwner(Component focusOwner) {
        Component component = focusOwner;
        // Walks up to the top-level Window. A component outside any window is ignored.
        while (component != null && !(component instanceof Window)) {
            component = component.getParent();
        }

        if (component == null) {
            return;
        }

        Window window = (Window) component;
        try {
            final Method setMostRecentFocusOwner =
                    Methods.getMethod(KeyboardFocusManager.class,
                            "setMostRecentFocusOwner",
                            Window.class, Component.class);
            // The target is a non-public static method. On module-based JDKs this needs java.awt
            // opened to this code. On failure only a warning is logged and focus traversal
            // continues without it.
            setMostRecentFocusOwner.setAccessible(true);
            Methods.invokeStatic(setMostRecentFocusOwner, window, focusOwner);
        } catch (ReflectionException e) {
            Logger.warn("The focus traversal may malfunction. Export `java.desktop/java.awt` " +
                    "to ALL-UNNAMED or `jxbrowser.swing` module");
            Logger.warn(e.getMessage(), e);
        }
    }

    private void notifyBoundsUpdated() {
        if (isShowing() && !widget.isClosed()) {
            Rectangle bounds = getBounds();
            // getLocationOnScreen() throws when the component is not showing; the isShowing()
            // check above guards it.
            Point locationOnScreen = getLocationOnScreen();
            // Invalid bounds must not be passed to the native code.
            if (isInvalid(bounds.getSize())) {
                return;
            }
            // Only the origin is replaced. The window-relative rectangle and the screen rectangle
            // share the same width and height.
            bounds.setLocation(locationInWindow(this));
            Rect boundsInWindow = newRect(
                    bounds.x,
                    bounds.y,
                    bounds.width,
                    bounds.height
            );
            Rect boundsInScreen = newRect(
                    locationOnScreen.x,
                    locationOnScreen.y,
                    bounds.width,
                    bounds.height
            );
            widget.bounds(boundsInWindow, boundsInScreen);
        }
    }

    /**
     * Verifies whether the given size has a negative width or height.
     *
     * @param size the size of the component
     * @return {@code true} if the width or the height is negative, {@code false} otherwise
     */
    private static boolean isInvalid(Dimension size) {
        checkNotNull(size);

        return size.width < 0 || size.height < 0;
    }

    private void attachWidget() {
        Window window = getWindowAncestor(this);
        // Without a window ancestor nothing attaches and the widget is not added to the set.
        if (window != null) {
            AwtHelperLibrary library = AwtHelperLibrary.instance();
            long windowHandle =
                    library.getWindowHandle(window);

            Size initialSize = Size.of(getWidth(), getHeight());
            widget.attach(windowHandle, this::onAttached, this::onAttachFailed, initialSize);
        }
    }

    private void onAttached() {
        invokeLater(() -> {
            // The component may have been hidden between the attach request and this callback.
            if (isShowing()) {
                widget.show();
                notifyBoundsUpdated();
                // Added only after a successful attach while showing, which is what isAttached()
                // reports.
                windowedWidgets.add(this);
            }
        });
    }

    private void onAttachFailed() {
        // A failed attach shuts this component down the same way as a closed browser does.
        invokeLater(this::close);
    }

    private void onDisplayChanged(Display display) {
        widget.displayId(display.id());
        notifyBoundsUpdated();
    }

    private class ResizeListener extends ComponentAdapter {

        @Override
        public void componentResized(ComponentEvent e) {
            notifyBoundsUpdated();
        }
    }

    private class ComponentFocusListener extends FocusAdapter {

        private boolean ignoreNextFocusEvent;

        @Override
        public void focusGained(FocusEvent e) {
            if (ignoreNextFocusEvent) {
                ignoreNextFocusEvent = false;
                return;
            }
            focus(toProtoCause(e.getCause()));
        }

        void ignoreNextFocusEvent() {
            ignoreNextFocusEvent = true;
        }
    }

    private class WindowMovedListener extends ComponentAdapter {

        @Override
        public void componentMoved(ComponentEvent e) {
            notifyBoundsUpdated();
        }
    }

    private class WindowIconifiedListener extends WindowAdapter {

        private boolean wasAttachedAtMinimize;

        @Override
        public void windowIconified(WindowEvent e) {
            // Recorded at iconify so that deiconify restores only widgets that were attached at
            // that moment.
            wasAttachedAtMinimize = isAttached();
            if (wasAttachedAtMinimize) {
                minimize();
            }
        }

        @Override
        public void windowDeiconified(WindowEvent e) {
            if (wasAttachedAtMinimize) {
                restore();
            }
        }

        private void restore() {
            // On Linux the view is also reattached. setShowing(true) calls attachWidget(), and
            // onAttached() adds the widget back to the set.
            if (isLinux()) {
                setShowing(true);
            }
            widget.restore();
        }

        private void minimize() {
            // On Linux this also hides the view and removes it from the set.
            if (isLinux()) {
                setShowing(false);
            }
            widget.minimize();
        }
    }

    /**
     * Removes focus from the focused heavyweight component when another component
     * gains focus.
     */
    private class GlobalFocusListener implements AWTEventListener {

        @Override
        public void eventDispatched(AWTEvent event) {
            boolean isFocusGained = event.getID() == FOCUS_GAINED;
            // Focus gained by any other component, in any window, unfocuses the browser.
            boolean isHeavyweightWidget = WindowedWidget.this.equals(event.getSource());
            if (isFocusGained && !isHeavyweightWidget) {
                unfocus();
            }
        }
    }

    /**
     * Removes focus from the {@code WindowedWidget} when its top-level window loses
     * focus on Windows.
     */
    private class GlobalFocusListenerWin implements AWTEventListener {

        @Override
        public void eventDispatched(AWTEvent event) {
            boolean isFocusLost = event.getID() == WINDOW_LOST_FOCUS;
            Object source = event.getSource();
            // Only the loss of focus by this component's own top-level window triggers unfocus.
            if (source instanceof Window window && isFocusLost) {
                Window topLevelWindow = getWindowAncestor(WindowedWidget.this);
                if (window.equals(topLevelWindow)) {
                    unfocus();
                }
            }
        }
    }

    private class HierarchyListenerImpl implements HierarchyListener {

        @Override
        public void hierarchyChanged(HierarchyEvent e) {
            // Flags are compared with ==, so an event carrying both bits, or any other bit, is not
            // handled here.
            if (e.getChangeFlags() == HierarchyEvent.PARENT_CHANGED ||
                e.getChangeFlags() == HierarchyEvent.SHOWING_CHANGED) {
                Component topLevelContainer = e.getChanged();
                // The view shows only when both the changed component and this component are
                // showing.
                setShowing(topLevelContainer.isShowing() && isShowing());
            }
        }
    }

    @Override
    public void enableDragAndDrop() {
        // Does nothing.
    }

    @Override
    public void disableDragAndDrop() {
        // Does nothing.
    }

    @Override
    public void setEnabledExternalDrag(boolean enabled) {
        // Does nothing.
    }

    /**
     * Checks whether the current {@code WindowedWidget} is attached to its window.
     *
     * @return {@code true} when this {@code WindowedWidget} is currently attached,
     * {@code false} otherwise.
     */
    private boolean isAttached() {
        // True from a successful onAttached() until the widget is hidden or closed.
        return windowedWidgets.contains(this);
    }

    private final class HierarchyBoundsListenerImpl implements HierarchyBoundsListener {

        @Override
        public void ancestorMoved(HierarchyEvent e) {
            notifyBoundsUpdated();
        }

        @Override
        public void ancestorResized(HierarchyEvent e) {
            notifyBoundsUpdated();
        }
    }
}
