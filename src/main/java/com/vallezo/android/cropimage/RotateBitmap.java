/*
 * Pairs a bitmap with a rotation in degrees and derives the rotated width, height and drawing
 * matrix, swapping width and height when the rotation is an odd multiple of 90.
 */
package com.vallezo.android.cropimage;

import android.graphics.Bitmap;
import android.graphics.Matrix;

class RotateBitmap {
    private Bitmap bitmap;
    private int rotation;

    public RotateBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        // Only the constructor reduces modulo 360; setRotation keeps 450 as 450.
        this.rotation = rotation % 360;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getRotation() {
        return this.rotation;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Matrix getRotateMatrix() {
        Matrix matrix = new Matrix();
        if (bitmap != null && rotation != 0) {
            // A 100x50 bitmap at 90 degrees is centered by (-50,-25), rotated, then shifted by
            // (25,50) into the 50x100 rotated bounds.
            matrix.preTranslate(-(bitmap.getWidth() / 2f),
                    -(bitmap.getHeight() / 2f));
            matrix.postRotate(rotation);
            matrix.postTranslate(getRotatedWidth() / 2f, getRotatedHeight() / 2f);
        }
        return matrix;
    }

    public boolean isSideways() {
        // Integer division makes 45 not sideways, while 270 gives 3 and -90 gives -1, so both are
        // sideways.
        return ((rotation / 90) % 2) != 0;
    }

    public int getRotatedHeight() {
        if (bitmap == null) return 0;
        return isSideways() ? bitmap.getWidth() : bitmap.getHeight();
    }

    public int getRotatedWidth() {
        if (bitmap == null) return 0;
        return isSideways() ? bitmap.getHeight() : bitmap.getWidth();
    }

    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            // Nulling makes a second recycle harmless and makes the size getters return 0.
            bitmap = null;
        }
    }
}
