/*
 * Declares static native drawing and interpolation calls that take pen settings, colors, clip
 * points, stroke coordinates, pressures and a Bitmap; the class holds no fields, and every method
 * body lives in the native library loaded at class initialization.
 */
package com.gardanex.core;

import android.graphics.Bitmap;

public class Algorithm {
    static {
        try {
            // A load failure is only printed, so the class still initializes and each native call
            // would then throw UnsatisfiedLinkError.
            System.loadLibrary("onyx_algorithm");
        } catch (UnsatisfiedLinkError unsatisfiedLinkError) {
            unsatisfiedLinkError.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static native void addClipRegion(int[] ptArry);

    public static native void clear(int color);

    public static native void clearBackground(int[] gray);

    public static native void clearBackgroundByte(byte[] gray);

    public static native void drawLine(int style, int width, float ox, int[] points,
            int[] gray);

    public static native void drawLineEx(int coordSize, int dataLen, float ox, int[] lineData,
            float[] pressures);

    public static native boolean initializeEx(int width, int length, Bitmap bitmap);

    public static native void interpolate(int[] srcx, float[] srcy, int[] dstx, float[] dsty,
            boolean isCircleCurve);

    public static native void reDraw(int[] points, float[] pressures, int pointsize);

    public static native void reDrawLine(int[] points, float[] pressures, int pointsize, int[] gray);

    public static native void reDrawLineEx(float[] gray, int points, boolean deletion);

    public static native void reSet();

    public static native void setBackground(int[] gray);

    public static native void setClipRegion(int[] ptArry);

    public static native void setPen(int penW, int penR, int simR, int curve, int r2);

    public static native void setPenColor(int[] gray);

    public static native void setSimulatePressure(boolean pressure);
}
