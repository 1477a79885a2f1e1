package com.vallezo.android.sdk.data;

import android.graphics.RectF;

/**
 * A laid-out page: its position, the scale it is shown at and its rectangle on the screen.
 */
public class PageInfo {

    private String position;
    private float actualScale;
    /**
     * Starts as an empty rectangle. There is no setter: callers fill it through the returned
     * reference.
     */
    private RectF displayRect = new RectF();

    public PageInfo(String position, float actualScale) {
        this.position = position;
        this.actualScale = actualScale;
    }

    public String getPosition() {
        return position;
    }

    public float getActualScale() {
        return actualScale;
    }

    /**
     * The page's rectangle in screen coordinates: its scaled size, placed by the viewport.
     */
    public RectF getDisplayRect() {
        // Returns the field itself, so a caller's changes are kept in this page.
        return displayRect;
    }
}
