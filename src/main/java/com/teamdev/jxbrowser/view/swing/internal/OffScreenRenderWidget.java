/*
 * Connects a lightweight Swing component to an off-screen browser render widget. AWT mouse, wheel,
 * key, focus and input-method events are converted into the browser's own input events and
 * dispatched to the BrowserWidget, together with bounds, display and window-state changes.
 * showRenderWidget and hideRenderWidget install and remove the listeners and subscriptions as a
 * pair, and the visible flag makes repeated calls harmless. These two are driven by
 * addNotify/removeNotify, by showing-state changes and by browser close. Cursor, tooltip and focus
 * hand-off requests from the browser are applied later on the event dispatch thread. When the
 * native input system property is set, keyboard events come from a NativeEventListener instead of
 * a Swing KeyListener, and drag-and-drop support exists only outside headless environments.
 */
package com.teamdev.jxbrowser.view.swing.internal;

import com.teamdev.jxbrowser.browser.event.BrowserClosed;
import com.teamdev.jxbrowser.browser.internal.BrowserWidget;
import com.teamdev.jxbrowser.browser.internal.Ime;
import com.teamdev.jxbrowser.browser.internal.NativeEventListener;
import com.teamdev.jxbrowser.browser.internal.callback.TakeFocusCallback;
import com.teamdev.jxbrowser.browser.internal.rpc.CursorChanged;
import com.teamdev.jxbrowser.browser.internal.rpc.DragOperation;
import com.teamdev.jxbrowser.browser.internal.rpc.ImeCompositionCancelled;
import com.teamdev.jxbrowser.browser.internal.rpc.ImeTextSpan;
import com.teamdev.jxbrowser.browser.internal.rpc.TakeFocus;
import com.teamdev.jxbrowser.browser.internal.rpc.TooltipChanged;
import com.teamdev.jxbrowser.event.Subscription;
import com.teamdev.jxbrowser.internal.Display;
import com.teamdev.jxbrowser.internal.Maybe;
import com.teamdev.jxbrowser.internal.SystemProperties;
import com.teamdev.jxbrowser.internal.rpc.Protobuf;
import com.teamdev.jxbrowser.internal.ui.HeadlessToolkits;
import com.teamdev.jxbrowser.internal.ui.ToolkitKeyCodes;
import com.teamdev.jxbrowser.logging.Logger;
import com.teamdev.jxbrowser.os.Environment;
import com.teamdev.jxbrowser.os.internal.OnScreenKeyboard;
import com.teamdev.jxbrowser.ui.KeyCode;
import com.teamdev.jxbrowser.ui.KeyLocation;
import com.teamdev.jxbrowser.ui.KeyModifiers;
import com.teamdev.jxbrowser.ui.MouseButton;
import com.teamdev.jxbrowser.ui.MouseModifiers;
import com.teamdev.jxbrowser.ui.Rect;
import com.teamdev.jxbrowser.ui.ScrollType;
import com.teamdev.jxbrowser.ui.event.KeyPressed;
import com.teamdev.jxbrowser.ui.event.KeyReleased;
import com.teamdev.jxbrowser.ui.event.KeyTyped;
import com.teamdev.jxbrowser.ui.event.MouseDragged;
import com.teamdev.jxbrowser.ui.event.MouseEntered;
import com.teamdev.jxbrowser.ui.event.MouseExited;
import com.teamdev.jxbrowser.ui.event.MouseMoved;
import com.teamdev.jxbrowser.ui.event.MousePressed;
import com.teamdev.jxbrowser.ui.event.MouseReleased;
import com.teamdev.jxbrowser.ui.event.MouseWheel;
import com.teamdev.jxbrowser.ui.event.internal.rpc.NativeKeyEvent;
import com.teamdev.jxbrowser.ui.event.internal.rpc.NativeMouseEvent;
import com.teamdev.jxbrowser.ui.event.internal.rpc.NativeWindowsTouchEvent;
import com.teamdev.jxbrowser.ui.internal.Geometry;
import com.teamdev.jxbrowser.ui.internal.KeyCodes;
import com.teamdev.jxbrowser.ui.internal.KeyEvents;
import com.teamdev.jxbrowser.view.swing.internal.dnd.BrowserDragContext;
import com.teamdev.jxbrowser.view.swing.internal.dnd.DragAndDropSupport;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.InputEvent;
import java.awt.event.InputMethodEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.im.InputMethodRequests;
import java.text.AttributedCharacterIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

/**
 * Holds one BrowserWidget for its whole life; every listener is created once in the constructor,
 * so the same instances can be added and removed again on each show/hide cycle.
 */
public abstract class OffScreenRenderWidget extends JComponent implements BrowserComponent {

    // System property that forces the Java 2D UI scale factor.
    private static final String FORCED_SCALE_PROPERTY = "sun.java2d.uiScale";

    /**
     * Target of every converted input event and of bounds, focus, display and window-state
     * updates.
     */
    private final BrowserWidget widget;
    private final ToolkitKeyCodes<SwingKey> keyCodes;
    private final FocusListener focusListener;
    private final ComponentListener resizeListener;
    private final MouseWheelListener mouseWheelListener;
    private final MouseListener mouseListener;
    private final KeyListener keyListener;
    private final NativeEventListener nativeEventListener;
    private final ComponentListener windowMovedListener;
    private final WindowListener windowIconifiedListener;
    private final HierarchyListener hierarchyListener;
    private final HierarchyBoundsListener hierarchyBoundsListener;
    /**
     * Attached to the native parent view handle while shown; nothing is attached when no handle is
     * found.
     */
    private final OnScreenKeyboard onScreenKeyboard;
    private final DisplayWatcher displayWatcher;
    private final SwingCursorFactory cursorFactory;
    /**
     * Built lazily through Maybe.of; the factory returns null in a headless environment, and
     * callers reach it only through get() and its ifPresent/map results.
     */
    private final Maybe<DragAndDropSupport> dragAndDropSupport;
    private final Subscription browserClosed;
    private final Subscription compositionCancelled;
    /**
     * True only on Windows with the jxbrowser.native.input.enabled property set to "true"; then
     * the Swing mouse and wheel listeners are never added and Swing mouse moves and drags are not
     * forwarded.
     */
    private final boolean isWindowsNativeInput;

    /**
     * Key code and location of the most recent keyPressed, reused by keyTyped, whose AWT events
     * carry VK_UNDEFINED (0) and KEY_LOCATION_UNKNOWN (0); keyReleased sets lastKeyCode back to 0.
     */
    private int lastKeyCode;
    private int lastKeyLocation;
    /**
     * Created on the first getInputMethodRequests call and reused afterwards.
     */
    private ImeRequestsHandler imeRequestsHandler;
    /**
     * The two subscriptions exist only between showRenderWidget and hideRenderWidget.
     */
    private Subscription cursorChanged;
    private Subscription tooltipChanged;
    /**
     * Shown state that guards showRenderWidget and hideRenderWidget against running twice in a
     * row.
     */
    private boolean visible;
    /**
     * Set while an uncommitted IME composition is in progress; a mouse press in that state cancels
     * the composition first.
     */
    private boolean isImeComposingText;

    /**
     * Only input-method enabling, event masks and the two browser subscriptions take effect here;
     * listeners are attached later by showRenderWidget.
     */
    OffScreenRenderWidget(BrowserWidget widget) {
        this.widget = widget;
        this.keyCodes = SwingKeyCodes.instance();
        this.focusListener = new FocusListener();
        this.resizeListener = new ResizeListener();
        this.keyListener = new KeyListener();
        this.nativeEventListener = createNativeEventListener();
        this.mouseListener = new MouseListener();
        this.mouseWheelListener = new MouseWheelListener();
        this.windowMovedListener = new WindowMovedListener();
        this.windowIconifiedListener = new WindowIconifiedListener();
        this.hierarchyListener = new HierarchyListenerImpl();
        this.hierarchyBoundsListener = new HierarchyBoundsListenerImpl();
        this.onScreenKeyboard = new OnScreenKeyboard(widget.browser());
        this.displayWatcher = DisplayWatcher.newInstance(this::onDisplayChanged);
        this.dragAndDropSupport = Maybe.of(() -> {
            if (!GraphicsEnvironment.isHeadless()) {
                return DragAndDropSupport.newInstance(this);
            }
            return null;
        });
        this.cursorFactory = new SwingCursorFactory();
        setFocusable(true);
        setOpaque(false);
        setIgnoreRepaint(true);
        // With focus traversal keys disabled, Tab and Shift+Tab reach the key listener instead of
        // moving focus to another component.
        setFocusTraversalKeysEnabled(false);
        enableInputMethods(true);
        // Enabling these masks makes AWT call processKeyEvent, processMouseMotionEvent and
        // processInputMethodEvent even when no matching listener is registered.
        enableEvents(AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK
                | AWTEvent.INPUT_METHOD_EVENT_MASK);
        // On browser close, close() hides the component and cancels both subscriptions.
        this.browserClosed = widget.browser().on(BrowserClosed.class, event -> close());
        // When the browser cancels a composition, the Java input context's composition is ended as
        // well, so both sides drop the uncommitted text.
        this.compositionCancelled = widget.ime().on(ImeCompositionCancelled.class, event ->
                getInputContext().endComposition());
        // addKeyboardListener reads the same property again, but there it applies on any platform.
        isWindowsNativeInput = Environment.isWindows() && Boolean.getBoolean("jxbrowser.native.input.enabled");
    }

    /**
     * If sun.java2d.uiScale is set, its parsed value is passed on as a forced scale factor;
     * otherwise the factory is called without one.
     */
    private NativeEventListener createNativeEventListener() {
        if (SystemProperties.hasProperty(FORCED_SCALE_PROPERTY)) {
            double forcedScaleFactor = parseScaleFactor(System.getProperty(FORCED_SCALE_PROPERTY));
            return NativeEventListener.createDpiAware(widget, new EventsInterceptorImpl(), forcedScaleFactor);
        } else {
            return NativeEventListener.createDpiAware(widget, new EventsInterceptorImpl());
        }
    }

    /**
     * Accepts a plain number, a number with an x/X suffix, or a percentage; e.g. " 150% " trims to
     * "150%" and gives 150 / 100 = 1.5, while "1.25x" gives 1.25. A malformed value lets
     * Double.parseDouble throw NumberFormatException, which reaches the constructor.
     */
    private static double parseScaleFactor(String value) {
        String scale = value.trim();
        if (scale.endsWith("x") || scale.endsWith("X")) {
            return Double.parseDouble(scale.substring(0, scale.length() - 1).trim());
        }
        if (scale.endsWith("%")) {
            return Double.parseDouble(scale.substring(0, scale.length() - 1).trim()) / 100;
        }
        return Double.parseDouble(scale);
    }

    @Override
    protected void processInputMethodEvent(InputMethodEvent event) {
        super.processInputMethodEvent(event);
        if (!event.isConsumed() && event.getID() == InputMethodEvent.INPUT_METHOD_TEXT_CHANGED) {
            List<ImeTextSpan> imeTextSpans = new ArrayList<>();
            StringBuilder stringBuilder = new StringBuilder();
            AttributedCharacterIterator it = event.getText();
            if (it != null) {
                for (char c = it.first(); c != AttributedCharacterIterator.DONE; c = it.next()) {
                    stringBuilder.append(c);
                }
            }
            String text = stringBuilder.toString();
            imeTextSpans.add(Ime.createTextSpan(0, text.length(), true));
            if (event.getCommittedCharacterCount() == 0) {
                widget().ime().setComposition(text, imeTextSpans);
                isImeComposingText = true;
            } else {
                // Committing to a closed widget is skipped, but the composing flag is still
                // cleared.
                if (!widget().isClosed()) {
                    widget().ime().commitText(text);
                }
                isImeComposingText = false;
            }
            // Consumed so that later processing of the same event does not handle it again.
            event.consume();
        }
    }

    @Override
    public InputMethodRequests getInputMethodRequests() {
        if (imeRequestsHandler == null) {
            imeRequestsHandler = new ImeRequestsHandler(this);
        }
        return imeRequestsHandler;
    }

    @Override
    public void addNotify() {
        super.addNotify();
        addHierarchyListener(hierarchyListener);
        addHierarchyBoundsListener(hierarchyBoundsListener);
        showRenderWidget();
    }

    @Override
    public void removeNotify() {
        hideRenderWidget();
        removeHierarchyListener(hierarchyListener);
        removeHierarchyBoundsListener(hierarchyBoundsListener);
        super.removeNotify();
    }

    /**
     * Returns the shown state.
     */
    boolean isShown() {
        return visible;
    }

    /**
     * Triggered by the BrowserClosed subscription; inside hideRenderWidget, widget.hide is skipped
     * once the widget reports itself closed.
     */
    void close() {
        hideRenderWidget();
        browserClosed.unsubscribe();
        compositionCancelled.unsubscribe();
    }

    /**
     * Returns off-screen render widget.
     */
    public final BrowserWidget widget() {
        return widget;
    }

    /**
     * Shows the render widget.
     */
    void showRenderWidget() {
        // Repeated addNotify and SHOWING_CHANGED calls return here, so listeners and subscriptions
        // are not added twice.
        if (isShown()) {
            return;
        }
        addKeyboardListener();
        addMouseListeners();
        addWindowListeners();
        addScreenKeyboardListener();
        addFocusListener(focusListener);
        addComponentListener(resizeListener);
        // When a native handle of the host window is found, it is given to the widget before
        // widget.show.
        ParentViewId.from(this).ifPresent(widget::assignHostWindow);
        widget.show();
        // Push the current bounds to the widget right away.
        notifyBoundsUpdated();
        // The cursor is built on the notifying thread and applied on the event dispatch thread; a
        // failure is logged and does not propagate.
        cursorChanged = widget.on(CursorChanged.class, event -> {
            try {
                Cursor cursor = cursorFactory.newCursor(event);
                SwingUtilities.invokeLater(() -> setCursor(cursor));
            } catch (Exception e) {
                Logger.error("Failed to change cursor", e);
            }
        });
        // An empty tooltip text clears the tooltip through null; any other text is wrapped as HTML
        // so that newlines become line breaks.
        tooltipChanged = widget.on(TooltipChanged.class, event -> SwingUtilities.invokeLater(() -> {
            String text = event.getTooltipText();
            if (text.isEmpty()) {
                setToolTipText(null);
            } else {
                setToolTipText(textToHtml(text));
            }
        }));
        // The browser asks to hand focus back to Swing. The reply is built and returned at once,
        // while the traversal itself runs later on the event dispatch thread: forward when
        // getFocusNextComponent is true, backward otherwise.
        widget.set(TakeFocusCallback.class, (TakeFocusCallback) params -> {
            SwingUtilities.invokeLater(() -> {
                KeyboardFocusManager focusManager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
                if (params.getFocusNextComponent()) {
                    focusManager.focusNextComponent();
                } else {
                    focusManager.focusPreviousComponent();
                }
            });
            return TakeFocus.Response.newBuilder().setTake(Protobuf.empty()).build();
        });
        // Drag and drop is enabled only when the browser's drag-and-drop setting allows it and the
        // support object exists, that is, outside headless mode.
        widget.browser().dragAndDrop().ifEnabled(
                () -> dragAndDropSupport.get().ifPresent(DragAndDropSupport::enable)
        );
        // Set last, after every listener and subscription is in place.
        visible = true;
    }

    /**
     * Ampersands are escaped first so that the entities added afterwards are not escaped again;
     * e.g. "a<b\nc" becomes "<html>a&lt;b<br>c</html>".
     */
    private String textToHtml(String tooltip) {
        String escaped = tooltip.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return String.format("<html>%s</html>", escaped.replace("\n", "<br>")); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Receives events captured by the NativeEventListener and dispatches them to the widget on the
     * event dispatch thread. As a MouseAdapter registered by start(), it also reports Swing
     * enter/exit to the native listener.
     */
    private class EventsInterceptorImpl extends MouseAdapter implements NativeEventListener.EventInterceptor {
        @Override
        public void mouseExited(MouseEvent e) {
            nativeEventListener.mouseExited();
            super.mouseExited(e);
        }

        @Override
        public void mouseEntered(MouseEvent e) {
            nativeEventListener.mouseEntered();
            super.mouseEntered(e);
        }

        @Override
        public void intercept(NativeWindowsTouchEvent touchEvent) {
            SwingUtilities.invokeLater(() -> widget.dispatch(touchEvent));
        }

        @Override
        public void intercept(NativeKeyEvent keyEvent) {
            SwingUtilities.invokeLater(() -> widget.dispatch(keyEvent));
        }

        @Override
        public void intercept(NativeMouseEvent mouseEvent,
                NativeEventListener.EventInterceptor.MouseEventType eventType) {
            // Native mouse events are dropped while a browser-initiated drag is in progress.
            if (!isBrowserDragHappening()) {
                SwingUtilities.invokeLater(() -> {
                    // A native press does the same as the Swing mousePressed path: it cancels any
                    // IME composition and requests focus before the event is dispatched.
                    if (eventType == NativeEventListener.EventInterceptor.MouseEventType.PRESS) {
                        if (isImeComposingText) {
                            cancelImeComposition();
                        }
                        requestFocusIfNecessary();
                    }
                    widget.dispatch(mouseEvent);
                });
            }
        }

        @Override
        public void start() {
            // The addMouseListener override skips duplicates, so starting twice registers this
            // adapter only once.
            addMouseListener(this);
        }

        @Override
        public void stop() {
            removeMouseListener(this);
        }
    }

    /**
     * Hides the render widget.
     */
    void hideRenderWidget() {
        // No-op when not shown, which guarantees that cursorChanged and tooltipChanged were
        // assigned by showRenderWidget before they are unsubscribed here.
        if (!isShown()) {
            return;
        }
        cursorChanged.unsubscribe();
        tooltipChanged.unsubscribe();
        widget.remove(TakeFocusCallback.class);

        // Only when the component sits somewhere inside a JTabbedPane and currently owns focus is
        // the widget told to unfocus.
        if (isEmbeddedInTabbedPane() && isFocusOwner()) {
            widget.unfocus();
        }

        dragAndDropSupport.get().ifPresent(DragAndDropSupport::disable);
        removeKeyboardListener();
        removeScreenKeyboardListener();
        // A closed widget is not hidden again; the Swing-side listeners are still removed.
        if (!widget.isClosed()) {
            widget.hide();
        }
        removeFocusListener(focusListener);
        removeComponentListener(resizeListener);
        removeWindowListeners();
        removeMouseListeners();
        visible = false;
    }

    private boolean isEmbeddedInTabbedPane() {
        // Walks every ancestor up to the root, not just the direct parent.
        for (Container parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof JTabbedPane) {
                return true;
            }
        }
        return false;
    }

    /*
     * Tracks the movement, iconification and display of the ancestor window
     * and passes them on to the internal BrowserWidget.
     */
    private void addWindowListeners() {
        // With no window ancestor, no window moves, iconify changes or display changes are
        // tracked.
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null) {
            window.addComponentListener(windowMovedListener);
            window.addWindowListener(windowIconifiedListener);
            displayWatcher.attach(window);
        }
    }

    private void removeWindowListeners() {
        // Works against the window ancestor at the time of hiding.
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null) {
            window.removeComponentListener(windowMovedListener);
            window.removeWindowListener(windowIconifiedListener);
            displayWatcher.detach();
        }
    }

    private void addScreenKeyboardListener() {
        // Uses the native parent view handle; nothing is attached when no handle is found.
        Optional<Long> viewId = ParentViewId.from(this);
        viewId.ifPresent(onScreenKeyboard::addNativeListeners);
    }

    private void removeScreenKeyboardListener() {
        // Mirrors addScreenKeyboardListener with the same handle lookup.
        Optional<Long> viewId = ParentViewId.from(this);
        viewId.ifPresent(onScreenKeyboard::removeNativeListeners);
    }

    private void addKeyboardListener() {
        // Native keyboard input needs the property to be "true", a non-headless toolkit and a
        // native parent handle; any missing condition leads to the Swing KeyListener, with a
        // warning only when the handle is missing.
        boolean canUseNativeInput = Boolean.getBoolean("jxbrowser.native.input.enabled") &&
                !HeadlessToolkits.isHeadlessToolkit();
        if (canUseNativeInput) {
            Optional<Long> viewId = ParentViewId.from(this);
            if (viewId.isPresent()) {
                // The native listener is told whether this component already has focus when it
                // starts.
                nativeEventListener.start(viewId.get(), hasFocus());
            } else {
                addKeyListener(keyListener);
                Logger.warn("Failed to find the native window handle. Falling back to Java keyboard input.");
            }
        } else {
            // Keyboard events come from the Java layer:
            addKeyListener(keyListener);
        }
    }

    private void removeKeyboardListener() {
        // Chooses by isActive, so whichever path addKeyboardListener took is the one undone.
        if (nativeEventListener.isActive()) {
            nativeEventListener.stop();
        } else {
            removeKeyListener(keyListener);
        }
    }

    private void removeMouseListeners() {
        // Removed unconditionally; AWT ignores removal of a listener that was never added.
        removeMouseListener(mouseListener);
        removeMouseWheelListener(mouseWheelListener);
    }

    private void addMouseListeners() {
        // Under Windows native input, Swing mouse and wheel listeners are never attached.
        if (!isWindowsNativeInput) {
            addMouseListener(mouseListener);
            addMouseWheelListener(mouseWheelListener);
        }
    }

    @Override
    public synchronized void addMouseListener(java.awt.event.MouseListener l) {
        if (!Arrays.asList(getMouseListeners()).contains(l)) {
            super.addMouseListener(l);
        }
    }

    @Override
    public synchronized void addMouseMotionListener(MouseMotionListener l) {
        if (!Arrays.asList(getMouseMotionListeners()).contains(l)) {
            super.addMouseMotionListener(l);
        }
    }

    @Override
    public synchronized void addMouseWheelListener(java.awt.event.MouseWheelListener l) {
        if (!Arrays.asList(getMouseWheelListeners()).contains(l)) {
            super.addMouseWheelListener(l);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            addMouseListeners();
        } else {
            removeMouseListeners();
        }
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        // Every bounds change is pushed to the widget; the resize and hierarchy-bounds listeners
        // call setBounds(getBounds()) only to trigger this.
        super.setBounds(x, y, width, height);
        notifyBoundsUpdated();
    }

    @Override
    public void setVisible(boolean visible) {
        // Forwards visibility to the widget directly, independent of the shown flag.
        super.setVisible(visible);
        if (visible) {
            widget.show();
        } else {
            widget.hide();
        }
    }

    private void notifyBoundsUpdated() {
        // getLocationOnScreen throws IllegalComponentStateException for a component that is not
        // showing, so nothing is sent then.
        if (!isShowing()) {
            return;
        }
        Rectangle bounds = getBounds();
        Point locationOnScreen = getLocationOnScreen();
        if (bounds.width < 0 || bounds.height < 0) {
            return;
        }
        // The rectangle keeps its size but takes the window-relative location. Example: size
        // 300x200, window location (10,40), screen location (110,240) gives boundsInWindow
        // (10,40,300,200) and boundsInScreen (110,240,300,200).
        bounds.setLocation(ComponentLocator.locationInWindow(this));

        Rect boundsInWindow = Geometry.newRect(bounds.x, bounds.y, bounds.width, bounds.height);
        Rect boundsInScreen = Geometry.newRect(
                locationOnScreen.x, locationOnScreen.y, bounds.width, bounds.height
        );

        widget.bounds(boundsInWindow, boundsInScreen);
        // The native event listener receives only the window-relative rectangle.
        nativeEventListener.updateBounds(boundsInWindow);
    }

    private void onDisplayChanged(Display display) {
        // Called by the DisplayWatcher attached to the window ancestor; only the display id is
        // forwarded.
        widget.displayId(display.id());
    }

    private com.teamdev.jxbrowser.ui.Point screenPoint(MouseEvent e) {
        // Screen origin of the event's source component plus the event offset; e.g. origin
        // (100,50) and event (5,7) give (105,57).
        Point location = ComponentLocator.locationOnScreen(e.getComponent());
        int x = e.getX();
        int y = e.getY();
        int globalX = location.x + x;
        int globalY = location.y + y;
        com.teamdev.jxbrowser.ui.Point point = Geometry.newPoint(globalX, globalY);
        return point;
    }

    private com.teamdev.jxbrowser.ui.Point localPoint(MouseEvent e) {
        // Coordinates are relative to the component that fired the event.
        int x = e.getX();
        int y = e.getY();
        com.teamdev.jxbrowser.ui.Point point = Geometry.newPoint(x, y);
        return point;
    }

    private void dispatchMouseDragged(MouseEvent e) {
        widget.dispatch(MouseDragged.newBuilder(localPoint(e))
                                    .locationOnScreen(screenPoint(e))
                                    .button(mouseButton(e))
                                    .mouseModifiers(mouseModifiers(e))
                                    .keyModifiers(keyModifiers(e))
                                    .build());
    }

    /**
     * The Alt and Control helpers report false while AltGraph is down, so an AltGr key combination
     * is not seen as a Ctrl or Alt shortcut.
     */
    private static KeyModifiers keyModifiers(InputEvent e) {
        return KeyModifiers
                .newBuilder()
                .altDown(isAltDown(e))
                .altGraphDown(isAltGraphDown(e))
                .shiftDown(isShiftDown(e))
                .controlDown(isControlDown(e))
                .metaDown(isMetaDown(e))
                .build();
    }

    /**
     * AWT's legacy META_MASK equals BUTTON3_MASK, so a right-button event reports isMetaDown true;
     * meta is cleared here for right-button events.
     */
    private static KeyModifiers keyModifiers(MouseEvent e) {
        KeyModifiers.Builder builder = KeyModifiers
                .newBuilder()
                .altDown(isAltDown(e))
                .altGraphDown(isAltGraphDown(e))
                .shiftDown(isShiftDown(e))
                .controlDown(isControlDown(e))
                .metaDown(isMetaDown(e));
        if (SwingUtilities.isRightMouseButton(e)) {
            builder.metaDown(false);
        }
        return builder.build();
    }

    private static KeyLocation keyLocation(KeyEvent e) {
        // Maps an AWT key location through the integer overload below.
        return keyLocation(e.getKeyLocation());
    }

    private static KeyLocation keyLocation(int location) {
        // The values match KeyEvent.KEY_LOCATION_NUMPAD (4), LEFT (2) and RIGHT (3); every other
        // value, including STANDARD (1) and UNKNOWN (0), becomes STANDARD.
        if (location == 4) {
            return KeyLocation.NUMERIC_KEYPAD;
        }

        if (location == 2) {
            return KeyLocation.LEFT;
        }

        if (location == 3) {
            return KeyLocation.RIGHT;
        }
        return KeyLocation.STANDARD;
    }

    private static MouseModifiers mouseModifiers(MouseEvent e) {
        // Extended modifiers reflect the buttons held during the event; e.g. dragging with the
        // left button held sets BUTTON1_DOWN_MASK, so primaryButtonDown is true.
        int modifiersEx = e.getModifiersEx();

        return MouseModifiers
                .newBuilder()
                .primaryButtonDown((modifiersEx & MouseEvent.BUTTON1_DOWN_MASK) == MouseEvent.BUTTON1_DOWN_MASK)
                .middleButtonDown((modifiersEx & MouseEvent.BUTTON2_DOWN_MASK) == MouseEvent.BUTTON2_DOWN_MASK)
                .secondaryButtonDown((modifiersEx & MouseEvent.BUTTON3_DOWN_MASK) == MouseEvent.BUTTON3_DOWN_MASK)
                .build();
    }

    private void dispatchMouseMoved(MouseEvent e) {
        // Suppressed under Windows native input.
        if (!isWindowsNativeInput) {
            widget.dispatch(MouseMoved.newBuilder(localPoint(e))
                                      .locationOnScreen(screenPoint(e))
                                      .mouseModifiers(mouseModifiers(e))
                                      .keyModifiers(keyModifiers(e))
                                      .build());
        }
    }

    static MouseButton mouseButton(MouseEvent event) {
        // Checked in order left, middle, right. getButton() == 0 (NOBUTTON, as for moves) gives
        // NO_BUTTON, and any other button, such as extra side buttons, gives
        // MOUSE_BUTTON_UNSPECIFIED.
        if (SwingUtilities.isLeftMouseButton(event)) {
            return MouseButton.PRIMARY;
        } else if (SwingUtilities.isMiddleMouseButton(event)) {
            return MouseButton.MIDDLE;
        } else if (SwingUtilities.isRightMouseButton(event)) {
            return MouseButton.SECONDARY;
        } else if (event.getButton() == 0) {
            return MouseButton.NO_BUTTON;
        }
        return MouseButton.MOUSE_BUTTON_UNSPECIFIED;
    }

    private static boolean isShiftDown(InputEvent event) {
        return event.isShiftDown();
    }

    private static boolean isControlDown(InputEvent event) {
        // AltGraph takes priority, so Control is reported up while AltGraph is down.
        if (isAltGraphDown(event)) {
            return false;
        }
        return event.isControlDown();
    }

    private static boolean isMetaDown(InputEvent event) {
        return event.isMetaDown();
    }

    private static boolean isAltDown(InputEvent event) {
        // Same AltGraph rule as for Control.
        if (isAltGraphDown(event)) {
            return false;
        }
        return event.isAltDown();
    }

    private static boolean isAltGraphDown(InputEvent event) {
        return event.isAltGraphDown();
    }

    @Override
    protected void processMouseEvent(MouseEvent e) {
        // On release, a drag that the browser started but Swing never took over is finished here.
        // Its data is dropped at the release point with empty modifiers, the drag ends with
        // OPERATION_NONE, and the drag state is reset.
        if (e.getID() == MouseEvent.MOUSE_RELEASED) {
            dragAndDropSupport.get().ifPresent(dnd -> {
                BrowserDragContext context = dnd.context();

                com.teamdev.jxbrowser.ui.event.internal.rpc.KeyModifiers keyModifiers =
                        com.teamdev.jxbrowser.ui.event.internal.rpc.KeyModifiers.newBuilder().build();
                boolean wasShortDrag = context.isBrowserDragHappening() &&
                                       !context.isSwingDragHappening();
                if (wasShortDrag) {
                    com.teamdev.jxbrowser.ui.Point location = ToolkitConverters.toProtoPoint(e.getPoint());
                    com.teamdev.jxbrowser.ui.Point emptyPoint = com.teamdev.jxbrowser.ui.Point.empty();

                    // short drag-n-drop sequence on the FRONTEND side
                    context.browserDragOperation().ifPresent(
                            operation -> widget.drop(operation.dropData(), emptyPoint, location,
                                                     keyModifiers)
                    );
                    widget.dragEnd(emptyPoint, location, DragOperation.OPERATION_NONE);
                    dnd.resetDrag();
                }
            });
        }
        // Runs for every event, so mouse listeners still receive the release after the drag
        // cleanup.
        super.processMouseEvent(e);
    }

    @Override
    protected void processMouseMotionEvent(MouseEvent e) {
        // Disabled components drop all motion events, including Swing listener delivery.
        if (!isEnabled()) {
            return;
        }
        if (e.getID() == MouseEvent.MOUSE_MOVED) {
            super.processMouseMotionEvent(e);
            // Moves go to Swing listeners first and then to the widget.
            dispatchMouseMoved(e);
        } else if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
            // During a browser drag, drags reach only Swing processing, which includes
            // drag-and-drop handling, and are not dispatched to the widget.
            if (isBrowserDragHappening()) {
                super.processMouseMotionEvent(e);
                return;
            }
            // Outside a browser drag, drags are dispatched to the widget without super, so Swing
            // motion listeners do not see them.
            if (!isWindowsNativeInput) {
                dispatchMouseDragged(e);
            }
        }
    }

    private boolean isBrowserDragHappening() {
        // Returns false when no drag-and-drop support exists.
        return (boolean) dragAndDropSupport.get()
                                           .map(dnd -> dnd.context().isBrowserDragHappening())
                                           .orElse(false);
    }

    private void requestFocusIfNecessary() {
        if (!hasFocus()) {
            requestFocus();
        }
    }

    @Override
    public void enableDragAndDrop() {
        widget.browser().dragAndDrop().ifEnabled(
                () -> dragAndDropSupport.get().ifPresent(DragAndDropSupport::enable)
        );
    }

    @Override
    public void disableDragAndDrop() {
        widget.browser().dragAndDrop().ifEnabled(
               () -> dragAndDropSupport.get().ifPresent(DragAndDropSupport::disable)
        );
    }

    Rect translateRect(Rect srcRect) {
        // Adds this component's screen location when it has a window ancestor and returns the
        // rectangle unchanged otherwise; e.g. (5,5,40,20) at screen location (100,200) gives
        // (105,205,40,20).
        Rect result = srcRect;
        Component topLevelWindow = SwingUtilities.getWindowAncestor(this);
        if (topLevelWindow instanceof RootPaneContainer) {
            topLevelWindow = ((RootPaneContainer) topLevelWindow).getContentPane();
        }
        if (topLevelWindow != null) {
            int posX = (int) getLocationOnScreen().getX();
            int posY = (int) getLocationOnScreen().getY();
            result = Rect.of(result.x() + posX, result.y() + posY, result.width(), result.height());
        }
        return result;
    }

    @Override
    public void setEnabledExternalDrag(boolean enabled) {
        // Requires both the support object and the browser's drag-and-drop setting.
        dragAndDropSupport.ifPresent(dnd ->
            widget.browser().dragAndDrop().ifEnabled(
                () -> dnd.context().setEnabledExternalDrag(enabled)
            )
        );
    }

    /**
     * Swing mouse path; each handler ignores events while the component is disabled.
     */
    private class MouseListener extends MouseAdapter {

        @Override
        public void mouseEntered(MouseEvent e) {
            if (!isEnabled()) {
                return;
            }
            widget.dispatch(MouseEntered
                                    .newBuilder(localPoint(e))
                                    .button(mouseButton(e))
                                    .locationOnScreen(screenPoint(e))
                                    .mouseModifiers(mouseModifiers(e))
                                    .keyModifiers(keyModifiers(e))
                                    .build());
        }

        @Override
        public void mouseExited(MouseEvent e) {
            if (!isEnabled()) {
                return;
            }
            widget.dispatch(MouseExited
                                    .newBuilder(localPoint(e))
                                    .button(mouseButton(e))
                                    .locationOnScreen(screenPoint(e))
                                    .mouseModifiers(mouseModifiers(e))
                                    .keyModifiers(keyModifiers(e))
                                    .build());
        }

        @Override
        public void mousePressed(MouseEvent e) {
            // A press first cancels any active IME composition and takes focus, then it is
            // dispatched together with its click count.
            if (!isEnabled()) {
                return;
            }
            if (isImeComposingText) {
                cancelImeComposition();
            }
            requestFocusIfNecessary();
            widget.dispatch(MousePressed
                                    .newBuilder(localPoint(e))
                                    .button(mouseButton(e))
                                    .locationOnScreen(screenPoint(e))
                                    .clickCount(e.getClickCount())
                                    .mouseModifiers(mouseModifiers(e))
                                    .keyModifiers(keyModifiers(e))
                                    .build());
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            if (!isEnabled()) {
                return;
            }
            widget.dispatch(MouseReleased
                                    .newBuilder(localPoint(e))
                                    .button(mouseButton(e))
                                    .locationOnScreen(screenPoint(e))
                                    .clickCount(e.getClickCount())
                                    .mouseModifiers(mouseModifiers(e))
                                    .keyModifiers(keyModifiers(e))
                                    .build());
        }
    }

    private void cancelImeComposition() {
        // Ends the composition both in the AWT input context and in the browser IME.
        getInputContext().endComposition();
        widget.ime().cancelComposition();
    }

    /**
     * Converts wheel rotation into pixel deltas. Example off macOS: 3 units × 100/3 × -1 = -100;
     * on macOS, 3 × 10 × -1 = -30. Holding Shift moves the delta from Y to X.
     */
    private class MouseWheelListener extends MouseAdapter {

        @Override
        public void mouseWheelMoved(MouseWheelEvent e) {
            if (!isEnabled()) {
                return;
            }
            /*
             * A negative value indicates that the wheel was rotated up,
             * away from the user, while a positive value indicates that the wheel was rotated down,
             * toward the user.
             * getUnitsToScroll() is "the amount to scroll in unit increments as
             * specified by the user - respects the operating system scroll speed setting".
             */
            int directionFix = -1;

            ScrollType scrollType = ScrollType.forNumber(e.getScrollType());
            // forNumber returns null for an AWT scroll type it does not know; that case becomes
            // SCROLL_TYPE_UNSPECIFIED.
            if (scrollType == null) {
                scrollType = ScrollType.SCROLL_TYPE_UNSPECIFIED;
            }

            float pointsPerUnit = Environment.isMac() ?
                    10F :
                    100F / 3F;

            float delta = (float) e.getUnitsToScroll() * pointsPerUnit * directionFix;
            float deltaX = e.isShiftDown() ? delta : 0;
            float deltaY = !e.isShiftDown() ? delta : 0;

            widget.dispatch(MouseWheel.newBuilder(localPoint(e))
                                      .locationOnScreen(screenPoint(e))
                                      .deltaX(deltaX)
                                      .deltaY(deltaY)
                                      .keyModifiers(keyModifiers(e))
                                      .scrollType(scrollType)
                                      .build());
        }
    }

    /**
     * Swing keyboard path, used whenever native keyboard input is not active.
     */
    private class KeyListener extends KeyAdapter {

        /**
         * Prefers the key code of the physical key. It falls back to the code derived from the
         * typed character only when AltGr or Ctrl+Alt is held, the physical key has no mapping and
         * the character does.
         */
        private KeyCode keyCode(KeyEvent event) {
            KeyCode keyCode = keyCodes.toKeyCode(SwingKey.from(event));
            int extendedKeyCodeForChar = KeyEvent.getExtendedKeyCodeForChar(event.getKeyChar());
            KeyCode extendedKeyCode = keyCodes.toKeyCode(SwingKey.of(extendedKeyCodeForChar,
                                                                     event.getKeyLocation()));
            if (isAltGrOrCtrlAlt(event) && extendedKeyCode != KeyCode.KEY_CODE_UNSPECIFIED &&
                    keyCode == KeyCode.KEY_CODE_UNSPECIFIED) {
                return extendedKeyCode;
            }
            return keyCode;
        }

        private boolean isAltGrOrCtrlAlt(KeyEvent event) {
            return OffScreenRenderWidget.isAltGraphDown(event) ||
                    OffScreenRenderWidget.isControlDown(event) && OffScreenRenderWidget.isAltDown(event);
        }

        @Override
        public void keyTyped(KeyEvent e) {
            // Typed events carry VK_UNDEFINED and an unknown location, so the values remembered
            // from the last press are used whenever they are non-zero.
            int javaKeyCode = lastKeyCode != 0 ? lastKeyCode : e.getKeyCode();
            int keyLocation = lastKeyLocation != 0 ? lastKeyLocation : e.getKeyLocation();
            KeyCode keyCode = keyCodes.toKeyCode(SwingKey.of(javaKeyCode, keyLocation));
            // On macOS, access-key combinations send the key's alphabetic character.
            KeyModifiers modifiers = keyModifiers(e);
            char character = e.getKeyChar();
            if (Environment.isMac() && KeyEvents.isMacAccessKey(keyCode, modifiers)) {
                character = KeyCodes.toAlphabeticChar(keyCode);
            }

            widget.dispatch(KeyTyped.newBuilder(keyCode)
                                    .keyChar(character)
                                    .keyModifiers(modifiers)
                                    .keyLocation(keyLocation(keyLocation))
                                    .build());
        }

        @Override
        public void keyPressed(KeyEvent e) {
            // Tab is consumed but still dispatched as a press below.
            suppressTraversalKey(e);
            KeyCode keyCode = keyCode(e);
            // Enter without a mapping becomes RETURN; any other unmapped key throws
            // IllegalStateException.
            if (keyCode == null && e.getKeyCode() == KeyEvent.VK_ENTER) {
                keyCode = KeyCode.KEY_CODE_RETURN;
            }
            if (keyCode == null) {
                throw new IllegalStateException("Unsupported key code: " + e.getKeyCode());
            }

            lastKeyCode = e.getKeyCode();
            lastKeyLocation = e.getKeyLocation();

            KeyPressed.Builder builder = KeyPressed.newBuilder(keyCode)
                                                   .keyModifiers(keyModifiers(e))
                                                   .keyLocation(keyLocation(e));
            widget.dispatch(builder.build());
        }

        private void suppressTraversalKey(KeyEvent event) {
            // Marks an event carrying a tab character as handled for later processing of the same
            // event.
            if (event.getKeyChar() == '\t') {
                event.consume();
            }
        }

        @Override
        public void keyReleased(KeyEvent e) {
            // Same key-code resolution and Enter fallback as keyPressed; only lastKeyCode is
            // cleared, lastKeyLocation keeps its value.
            KeyCode keyCode = keyCode(e);
            if (keyCode == null && e.getKeyCode() == KeyEvent.VK_ENTER) {
                keyCode = KeyCode.KEY_CODE_RETURN;
            }
            if (keyCode == null) {
                throw new IllegalStateException("Unsupported key code: " + e.getKeyCode());
            }
            lastKeyCode = 0;
            widget.dispatch(KeyReleased.newBuilder(keyCode)
                                       .keyModifiers(keyModifiers(e))
                                       .keyLocation(keyLocation(e))
                                       .build());
        }
    }

    private class ResizeListener extends ComponentAdapter {

        @Override
        public void componentResized(ComponentEvent e) {
            // Re-applies the current bounds only to trigger the override's notifyBoundsUpdated.
            setBounds(getBounds());
        }
    }

    private class FocusListener extends FocusAdapter {

        /**
         * Focus changes reach the widget only while enabled; the AWT focus cause is converted for
         * the browser.
         */
        @Override
        public void focusGained(FocusEvent e) {
            if (isEnabled()) {
                widget.focus(ToolkitConverters.toProtoCause(e.getCause()));
            }
        }

        @Override
        public void focusLost(FocusEvent e) {
            if (isEnabled()) {
                widget.unfocus();
            }
        }
    }

    private class WindowMovedListener extends ComponentAdapter {

        /**
         * Moving the window changes the screen location, so bounds are pushed again.
         */
        @Override
        public void componentMoved(ComponentEvent e) {
            notifyBoundsUpdated();
        }
    }

    private class WindowIconifiedListener extends WindowAdapter {

        /**
         * Iconifying minimizes the widget; de-iconifying restores it.
         */
        @Override
        public void windowIconified(WindowEvent e) {
            widget.minimize();
        }

        @Override
        public void windowDeiconified(WindowEvent e) {
            widget.restore();
        }
    }

    private class HierarchyListenerImpl implements HierarchyListener {

        @Override
        public void hierarchyChanged(HierarchyEvent e) {
            // Reacts only when the change flags equal SHOWING_CHANGED exactly, showing or hiding
            // to match isShowing().
            if (e.getChangeFlags() == HierarchyEvent.SHOWING_CHANGED) {
                if (isShowing()) {
                    showRenderWidget();
                } else {
                    hideRenderWidget();
                }
            }
        }
    }

    private class HierarchyBoundsListenerImpl implements HierarchyBoundsListener {

        @Override
        public void ancestorMoved(HierarchyEvent e) {
            setBounds(getBounds());
        }

        @Override
        public void ancestorResized(HierarchyEvent e) {
            setBounds(getBounds());
        }
    }
}
