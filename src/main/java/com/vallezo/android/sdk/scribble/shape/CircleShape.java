package com.vallezo.android.sdk.scribble.shape;

/**
 * A circle, or ellipse, inside its bounding rectangle.
 */
public class CircleShape extends Shape {
}
