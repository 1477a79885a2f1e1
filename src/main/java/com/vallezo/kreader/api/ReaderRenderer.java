package com.vallezo.kreader.api;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * Draws pages into bitmaps.
 */
public interface ReaderRenderer {

    /**
     * Lets callers check zoom, rotation and annotation support before asking for them.
     */
    ReaderRendererFeatures getRendererFeatures();

    /**
     * Draws the page at position, scaled by scale, where pageRect is the page's rectangle in the
     * bitmap.
     */
    boolean drawPage(String position, float scale, int rotation, Bitmap bitmap, RectF pageRect, RectF cropRect, RectF bitmapRect);

    void flush();
}
