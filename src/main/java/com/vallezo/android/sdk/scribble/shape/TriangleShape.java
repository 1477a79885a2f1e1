package com.vallezo.android.sdk.scribble.shape;

/**
 * A triangle with its apex at the top centre of its bounding rectangle and its base at the bottom.
 */
public class TriangleShape extends Shape {
}
