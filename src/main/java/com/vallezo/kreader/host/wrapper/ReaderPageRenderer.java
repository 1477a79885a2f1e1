package com.vallezo.kreader.host.wrapper;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import com.vallezo.android.sdk.data.PageInfo;
import com.vallezo.kreader.api.ReaderRenderer;
import com.vallezo.kreader.host.options.BaseOptions;

import java.util.List;

/**
 * The reader's own rendering step: draws the pages through the plugin's renderer, then applies the
 * gamma to what was drawn. The default gamma leaves the pixels as drawn.
 */
public class ReaderPageRenderer {

    /**
     * Volatile, so a change made on one thread is seen by the thread that draws next.
     */
    private volatile int gamma = BaseOptions.DEFAULT_GAMMA;

    public int getGamma() {
        return gamma;
    }

    public void setGamma(int gamma) {
        this.gamma = gamma;
    }

    public void drawPages(ReaderRenderer renderer, Bitmap bitmap, List<PageInfo> pages) {
        // Anything the pages do not cover stays white. White maps to white under any gamma.
        bitmap.eraseColor(Color.WHITE);
        RectF bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (PageInfo page : pages) {
            renderer.drawPage(page.getPosition(), page.getActualScale(), 0, bitmap, page.getDisplayRect(), null, bitmapRect);
        }
        // Gamma runs once over the whole bitmap, after every page has been drawn.
        applyGamma(bitmap);
    }

    /**
     * Maps each colour channel c to 255 * (c / 255) ^ (gamma / DEFAULT_GAMMA).
     */
    private void applyGamma(Bitmap bitmap) {
        // The default gamma is an exponent of 1, so the pixels are left as drawn.
        if (gamma == BaseOptions.DEFAULT_GAMMA) {
            return;
        }
        // One entry per channel value, so the power is computed 256 times rather than once per
        // pixel.
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            // For example, with gamma twice the default, 128 gives 255 * (128/255)^2, about 64, so
            // mid-tones darken. 0 and 255 map to themselves.
            table[i] = Math.round(255 * (float) Math.pow(i / 255.0, (double) gamma / BaseOptions.DEFAULT_GAMMA));
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Alpha is kept as drawn; only red, green and blue pass through the table.
            pixels[i] = Color.argb(Color.alpha(p), table[Color.red(p)], table[Color.green(p)], table[Color.blue(p)]);
        }
        bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    }
}
