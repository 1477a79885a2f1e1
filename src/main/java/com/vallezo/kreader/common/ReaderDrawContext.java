package com.vallezo.kreader.common;

import android.graphics.Bitmap;

/**
 * How a draw runs: an asynchronous draw (a prerender) goes into a bitmap of its own, so the screen
 * the user sees is left as it was.
 */
public class ReaderDrawContext {

    public boolean asyncDraw;
    /**
     * Set only for an asynchronous draw; otherwise it stays null.
     */
    public Bitmap renderingBitmap;

    public static ReaderDrawContext create(boolean asyncDraw) {
        ReaderDrawContext context = new ReaderDrawContext();
        context.asyncDraw = asyncDraw;
        return context;
    }
}
