package com.vallezo.android.sdk.scribble.data;

/**
 * One point of a scribble stroke, in page coordinates.
 */
public class TouchPoint {

    /**
     * The fields are public; getX and getY only read them.
     */
    public float x;
    public float y;

    /**
     * Leaves x and y at 0.
     */
    public TouchPoint() {
    }

    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
