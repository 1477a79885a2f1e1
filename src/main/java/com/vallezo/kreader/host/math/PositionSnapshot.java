package com.vallezo.kreader.host.math;

import android.graphics.RectF;

/**
 * A layout position: the current page and the viewport within it.
 */
public class PositionSnapshot {

    public final String pagePosition;
    public final RectF viewport;

    public PositionSnapshot(String pagePosition, RectF viewport) {
        this.pagePosition = pagePosition;
        // Copies the viewport, since the layout keeps changing its own RectF.
        this.viewport = new RectF(viewport);
    }
}
