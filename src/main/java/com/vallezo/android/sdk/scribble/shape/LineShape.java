package com.vallezo.android.sdk.scribble.shape;

/**
 * A straight line from its first touch point to its second.
 */
public class LineShape extends Shape {
}
