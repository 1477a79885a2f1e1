package com.vallezo.android.sdk.scribble.shape;

/**
 * A free-hand stroke through its touch points.
 */
public class NormalPencilShape extends Shape {
}
