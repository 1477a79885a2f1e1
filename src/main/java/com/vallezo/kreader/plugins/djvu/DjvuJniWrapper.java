package com.vallezo.kreader.plugins.djvu;

import android.graphics.Bitmap;

/**
 * The DjVu library binding: the native side (src/main/jni/djvu_jni.c) opens, measures and
 * renders documents through DjVuLibre. One document is open at a time; page sizes are in pixels.
 */
public class DjvuJniWrapper {

    static {
        // Runs when the class is first loaded; if the library is missing, that load fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("djvu_jni");
    }

    // native document, 0 while none is open
    private long document = 0;

    /**
     * Opens fileName, closing the document open before; false when it cannot be read as DjVu.
     */
    public boolean open(String fileName) {
        // Closing first frees the native handle of the document open before. A failed open leaves
        // none open.
        close();
        document = nativeOpen(fileName);
        return document != 0;
    }

    public void close() {
        // Safe to call twice; the handle is cleared so it is never closed again.
        if (document != 0) {
            nativeClose(document);
            document = 0;
        }
    }

    public int getPageCount() {
        // With no document open the count is 0 and the native side is not called.
        return document == 0 ? 0 : nativeGetPageCount(document);
    }

    /**
     * Writes the page's width to outSize[0] and its height to outSize[1].
     */
    public boolean getPageSize(int page, float[] outSize) {
        return document != 0 && nativeGetPageSize(document, page, outSize);
    }

    /**
     * Draws the page, scaled by scale, into the bitmap. (x, y) is the bitmap's top-left corner in
     * scaled-page coordinates, and width and height bound the page area drawn; pixels outside the
     * scaled page or that area are left as they were.
     */
    public boolean drawPage(int page, Bitmap bitmap, float scale, int bitmapWidth, int bitmapHeight, int x, int y, int width, int height) {
        float[] size = new float[2];
        if (!getPageSize(page, size)) {
            return false;
        }
        // Page size in pixels at this scale, rounded. A 100 x 200 page at scale 2 gives 200 x 400.
        int pageWidth = Math.round(size[0] * scale);
        int pageHeight = Math.round(size[1] * scale);
        int left = Math.max(x, 0);
        int top = Math.max(y, 0);
        // width and height are measured from the page's origin, like pageWidth. With x = -50 on a
        // 300-wide bitmap, right = min(width, 200, 250).
        int right = Math.min(Math.min(width, pageWidth), x + bitmapWidth);
        // With y = 100 on a 300-high bitmap, bottom = min(height, 400, 400).
        int bottom = Math.min(Math.min(height, pageHeight), y + bitmapHeight);
        if (right <= left || bottom <= top) {
            // no part of the page falls inside the bitmap
            return true;
        }
        // Only the visible region is rendered. In the example this is 200 x 300, from left 0 and
        // top 100.
        int[] pixels = new int[(right - left) * (bottom - top)];
        if (!nativeRender(document, page, pageWidth, pageHeight, left, top, right - left, bottom - top, pixels)) {
            return false;
        }
        // The region goes at (left - x, top - y) in the bitmap, (50, 0) in the example. The row
        // stride is the region's width.
        bitmap.setPixels(pixels, 0, right - left, left - x, top - y, right - left, bottom - top);
        return true;
    }

    private static native long nativeOpen(String fileName);

    private static native void nativeClose(long document);

    private static native int nativeGetPageCount(long document);

    private static native boolean nativeGetPageSize(long document, int page, float[] outSize);

    /**
     * Renders the region (x, y, w, h) of the page scaled to pageWidth by pageHeight into pixels,
     * as ARGB colours, row by row.
     */
    private static native boolean nativeRender(long document, int page, int pageWidth, int pageHeight, int x, int y, int w, int h, int[] pixels);
}
