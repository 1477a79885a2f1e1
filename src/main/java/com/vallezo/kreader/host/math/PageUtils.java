package com.vallezo.kreader.host.math;

import android.graphics.RectF;

/**
 * Page scaling and coordinate conversion.
 */
public class PageUtils {

    /**
     * The largest scale at which a src-sized page still fits inside dst.
     */
    public static float scaleToFit(float srcWidth, float srcHeight, float dstWidth, float dstHeight) {
        // The smaller ratio keeps both sides inside dst; for example, 600x800 into 1200x1200 gives
        // 1.5.
        return Math.min(dstWidth / srcWidth, dstHeight / srcHeight);
    }

    /**
     * Converts rect in place from page to display coordinates: each coordinate times scale, plus dx
     * or dy.
     */
    public static void translate(float dx, float dy, float scale, RectF rect) {
        // For example, left 10 at scale 2 with dx 5 becomes 25.
        rect.set(rect.left * scale + dx, rect.top * scale + dy, rect.right * scale + dx, rect.bottom * scale + dy);
    }
}
