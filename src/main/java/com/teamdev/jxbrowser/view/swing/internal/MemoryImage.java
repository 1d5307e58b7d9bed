/*
 * Keeps a translucent BufferedImage sized to the view and fills it with pixels from the shared
 * memory region named by a MemoryId. updatePixels records the scale factor, resizes the image when
 * needed, has the toolkit library write straight into the image's int array, then calls the
 * repaint callback. After reset, image() is empty until the next update.
 */
package com.teamdev.jxbrowser.view.swing.internal;

import com.teamdev.jxbrowser.internal.ToolkitLibrary;
import com.teamdev.jxbrowser.internal.rpc.MemoryId;
import com.teamdev.jxbrowser.ui.Rect;
import com.teamdev.jxbrowser.ui.Size;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.Optional;
import java.util.function.Consumer;

import static com.teamdev.jxbrowser.deps.com.google.common.base.Preconditions.checkNotNull;
import static java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment;
import static java.awt.Transparency.TRANSLUCENT;

/**
 * Contains pixels of Chromium view rendered in a shared memory.
 */
final class MemoryImage {

    private int width;
    private int height;
    private BufferedImage image;
    private double deviceScaleFactor = 1;

    /**
     * Initializes empty {@code MemoryImage}.
     */
    MemoryImage() {
        // A 1x1 image is allocated, so image() is present from construction.
        initialize(Size.of(1, 1));
    }

    /**
     * Returns the rendered {@code Image}.
     */
    public Optional<Image> image() {
        return Optional.ofNullable(image);
    }

    /**
     * Returns the scale factor between physical pixels and device-independent pixels.
     */
    double deviceScaleFactor() {
        return deviceScaleFactor;
    }

    private void initialize(Size clientSize) {
        // The null check makes reset force a new image even at the same size: after reset, an
        // 800x600 update still allocates an 800x600 image.
        if (width != clientSize.width() || height != clientSize.height() || image == null) {
            width = clientSize.width();
            height = clientSize.height();
            GraphicsEnvironment environment = getLocalGraphicsEnvironment();
            GraphicsDevice device = environment.getDefaultScreenDevice();
            GraphicsConfiguration config = device.getDefaultConfiguration();
            image = config.createCompatibleImage(width, height, TRANSLUCENT);
        }
    }

    /**
     * Fills the {@code MemoryImage} with the pixels from the shared memory.
     */
    void updatePixels(Size viewSize, Rect dirtyRect, MemoryId memoryId,
            double scaleFactor, Consumer<Rectangle> repaintCallback) {
        checkNotNull(repaintCallback);
        deviceScaleFactor = scaleFactor;
        initialize(viewSize);
        // The pixel copy writes into the image's own int array, so the image must be backed by a
        // DataBufferInt.
        DataBufferInt dataBuffer = (DataBufferInt) image.getRaster().getDataBuffer();
        int[] data = dataBuffer.getData();
        ToolkitLibrary.instance().updatePixelInts(memoryId.getValue(), dirtyRect, viewSize, data);
        // Passes null rather than the dirty bounds to the callback.
        repaintCallback.accept(null);
    }

    /**
     * Removes the allocated {@code Image}.
     */
    void reset() {
        image = null;
    }
}
