package com.vallezo.kreader.host.impl;

import android.graphics.RectF;

import com.vallezo.kreader.api.ReaderSelection;

import java.util.ArrayList;
import java.util.List;

/**
 * Text selected on a page, such as a search hit: its page position and rectangles.
 */
public class ReaderSelectionImpl implements ReaderSelection {

    private final String pagePosition;
    private final List<RectF> rectangles = new ArrayList<>();

    public ReaderSelectionImpl(String pagePosition, List<RectF> rectangles) {
        this.pagePosition = pagePosition;
        // Copies the list, so later changes to the caller's list leave this selection as it was;
        // the RectF objects themselves are shared.
        this.rectangles.addAll(rectangles);
    }

    @Override
    public String getPagePosition() {
        return pagePosition;
    }

    @Override
    public List<RectF> getRectangles() {
        return rectangles;
    }
}
