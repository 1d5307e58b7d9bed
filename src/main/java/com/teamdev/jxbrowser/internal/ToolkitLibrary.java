/*
 * Exposes the native functions of the Toolkit library to Java through one lazily created, shared
 * object. Callers get it from instance(), and its construction passes the TOOLKIT name to the
 * JniLibrary constructor. Most methods are direct native declarations. The public pixel-update and
 * DPI methods unpack Java value types or convert native results, then call private native
 * counterparts.
 */
package com.teamdev.jxbrowser.internal;

import com.teamdev.jxbrowser.browser.internal.NativeEventListener;
import com.teamdev.jxbrowser.os.internal.OnScreenKeyboard;
import com.teamdev.jxbrowser.ui.Rect;
import com.teamdev.jxbrowser.ui.Size;

import java.util.List;
import java.util.function.Consumer;

/**
 * A bridge that provides access to the native functions of the Toolkit library.
 */
public final class ToolkitLibrary extends JniLibrary {

    /**
     * Volatile so that a thread reading a non-null reference outside the lock also sees a fully
     * constructed object, which the double-checked locking in instance() depends on.
     */
    private static volatile ToolkitLibrary instance;

    /**
     * Returns an instance of {@code ToolkitLibrary}.
     */
    public static ToolkitLibrary instance() {
        // This unsynchronized first check lets every call after initialization return without
        // taking the class lock.
        if (instance == null) {
            synchronized (ToolkitLibrary.class) {
                // Two threads can both pass the outer check, so this second check under the lock
                // ensures only the first one constructs the object.
                if (instance == null) {
                    instance = new ToolkitLibrary();
                }
            }
        }
        return instance;
    }

    /**
     * Private so that instance() is the only way to create the object.
     */
    private ToolkitLibrary() {
        super(JniLibraryName.TOOLKIT);
    }

    public native long getCurrentProcessId();

    /**
     * Flattens the value objects into primitive arguments, for example a dirty rect at (10, 20)
     * sized 100 by 50 in an 800-wide view becomes 10, 20, 100, 50, 800. Only the view width is
     * forwarded, and the view height is not used.
     */
    public void updatePixelInts(long memoryId, Rect dirtyRect, Size viewSize, int[] pixels) {
        updatePixelInts(memoryId, dirtyRect.x(), dirtyRect.y(), dirtyRect.width(), dirtyRect.height(),
                        viewSize.width(), pixels);
    }

    private native void updatePixelInts(long memoryId, int x, int y, int width, int height, int viewWidth, int[] pixels);

    /**
     * Same unpacking as updatePixelInts, but the pixel buffer is a byte array.
     */
    public void updatePixelBytes(long memoryId, Rect dirtyRect, Size viewSize, byte[] pixels) {
        updatePixelBytes(memoryId, dirtyRect.x(), dirtyRect.y(), dirtyRect.width(), dirtyRect.height(),
                         viewSize.width(), pixels);
    }

    private native void updatePixelBytes(long memoryId, int x, int y, int width, int height, int viewWidth, byte[] pixels);

    /**
     * Static helper that goes through instance(), so calling it creates the singleton if needed,
     * then maps the raw native int to the enum with ProcessDpiAwareness.from.
     */
    public static ProcessDpiAwareness currentProcessDpiAwareness() {
        return ProcessDpiAwareness.from(instance().getProcessDpiAwareness());
    }

    private native int getProcessDpiAwareness();

    public native void setProcessDpiAware();

    public native double getScaleFactorForDisplay(String displayId);

    public native String getPrimaryDisplayId();

    public native String getDisplayIdForWindow(long windowHandle);

    public native String getDisplayIdForWindowAndScale(long windowHandle, double scale);

    public native void focusHWND(long windowHandle);

    // macOS specific.
    public native long createNsView(int x, int y, int width, int height);

    // macOS specific.
    public native void deleteNsView(long viewId);

    // macOS specific.
    public native void showNsView(long parentId, long childId);

    // macOS specific.
    public native void hideNsView(long viewId);

    // macOS specific.
    public native void setNsViewBounds(long viewId, int x, int y, int width, int height);

    // macOS specific.
    public native void setNsViewSurface(long parentId, long surfaceId, float scale, boolean offscreenCompositor);

    // macOS specific.
    public native void updateSurface(long parentId, int x, int y, float scale, long surfaceId, boolean offscreenCompositor);

    // macOS specific.
    public native void setNsViewLayer(long viewId, int type, float scale, boolean offscreenCompositor);

    // macOS specific.
    public native void createIoSurfaceService(String serviceName);

    // macOS specific.
    public native void deleteIoSurfaceService(String serviceName);

    /**
     * The boolean result reports the native write outcome and is the only failure signal the
     * caller gets here.
     */
    public native boolean writeToFile(byte[] content, String path);

    public native long openMemory(String shmName, int dataLength);

    public native void closeMemory(long data);

    public native void drawImage(long canvas, int x, int y, long image);

    public native void drawScaledImage(long canvas, int x, int y, long image, double scaleFactor);

    public native void runNestedMessageLoop();

    public native void addAccessibilityNode(long parentId, List<Integer> userData, int nodeId);

    public native void removeAccessibilityNode(long nodeId);

    public native int[] getAccessibilityNode(long handle);

    public native void activateAccessibilityNode(long nativeHandle);

    public native void deactivateAccessibilityNode(long nativeHandleId);

    public native void endImeComposition(long nativeViewId);

    /**
     * The listener is keyed by the browser id and thread id pair, and
     * unregisterOnScreenKeyboardListener takes that same pair to remove it.
     */
    public native void registerOnScreenKeyboardListener(long nativeBrowserId,
                                                        String threadId,
                                                        OnScreenKeyboard onScreenKeyboard);

    public native void addEventListener(NativeEventListener eventListener, String eventName, long componentId);

    /**
     * Takes the event name together with an id, unlike addEventListener, which is given a listener
     * and a component id. The boolean reports whether removal happened.
     */
    public native boolean removeEventListener(String eventName, long id);

    public native void unregisterOnScreenKeyboardListener(long nativeBrowserId, String threadId);

    /**
     * The method returns void, so its Boolean result reaches the caller only through the callback.
     */
    public native void showOnScreenKeyboard(long windowId, Consumer<Boolean> callback);

    public native void hideOnScreenKeyboard(long windowId);

    public native boolean physicalKeyboardExists();

    /**
     * The anchor rectangle is passed as separate ints, and the chosen replacement comes back as a
     * String through the callback.
     */
    public native void showTextReplacementMenu(long windowId, int x, int y, int width, int height,
                                               String selectedText, List<String> alternatives,
                                               Consumer<String> callback);

    public native void embedToSocket(long pluginHandle, long socketId);

    public native void focusWindow(long windowId, long handle);

    public native double getScaleFactor();

    public native boolean canCreateProcessInNewUserNamespace();
}
