package com.vallezo.android.sdk.api;

import android.graphics.Bitmap;

/**
 * A bitmap that a reader request draws into for its caller.
 */
public class ReaderBitmap {

    /**
     * Final and set only by the constructor, so the bitmap this wraps is never swapped for
     * another.
     */
    private final Bitmap bitmap;

    public ReaderBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
