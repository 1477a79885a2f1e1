package com.vallezo.kreader.api;

import android.graphics.RectF;

import java.util.List;

/**
 * Selected text on a page: its page position and rectangles.
 */
public interface ReaderSelection {

    /**
     * One selection lies on one page, which is named by this position.
     */
    String getPagePosition();

    List<RectF> getRectangles();
}
