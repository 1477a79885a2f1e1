package com.vallezo.android.sdk.scribble.shape;

/**
 * A rectangle filling its bounding rectangle.
 */
public class RectangleShape extends Shape {
}
