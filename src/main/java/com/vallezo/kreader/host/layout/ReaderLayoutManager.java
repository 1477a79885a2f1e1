package com.vallezo.kreader.host.layout;

import android.graphics.RectF;

import com.vallezo.kreader.api.ReaderDocument;
import com.vallezo.kreader.api.ReaderNavigator;
import com.vallezo.kreader.host.math.PositionSnapshot;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Lays out one page at a time, scaled to the view's width, with a viewport of the view's size over
 * it. Moves made while save-position is on are kept in a history that goBack and goForward walk.
 */
public class ReaderLayoutManager {

    private ReaderDocument document;
    private ReaderNavigator navigator;
    private int viewWidth;
    private int viewHeight;
    private String currentPagePosition;
    private RectF viewport = new RectF();
    /**
     * Off by default, so no move is recorded until a caller turns it on.
     */
    private boolean savePosition = false;
    private final Deque<PositionSnapshot> backHistory = new ArrayDeque<>();
    private final Deque<PositionSnapshot> forwardHistory = new ArrayDeque<>();
    private final LayoutProvider layoutProvider = new LayoutProvider(this);
    private final PageManager pageManager = new PageManager(this);

    public void init(ReaderDocument document, ReaderNavigator navigator, int viewWidth, int viewHeight) {
        this.document = document;
        this.navigator = navigator;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        // No page is current after init, so screen moves and pan return false until gotoPosition
        // succeeds.
        this.currentPagePosition = null;
        backHistory.clear();
        forwardHistory.clear();
    }

    public LayoutProvider getCurrentLayoutProvider() {
        return layoutProvider;
    }

    public PageManager getPageManager() {
        return pageManager;
    }

    public String getCurrentPagePosition() {
        return currentPagePosition;
    }

    public RectF getViewport() {
        return viewport;
    }

    public void setSavePosition(boolean savePosition) {
        this.savePosition = savePosition;
    }

    /**
     * The scale that fits the page at the position to the view's width, or 0 for no such page.
     */
    public float getPageScale(String position) {
        RectF size = document == null ? null : document.getPageSize(position);
        // The scale fits the width only; for example, a 600-wide page in a 1200-wide view gives 2.
        return size == null || size.width() <= 0 ? 0 : viewWidth / size.width();
    }

    /**
     * The page at the position as laid out: its original size times its scale.
     */
    public RectF getScaledPageRect(String position) {
        // Expects a page that has a size and a positive width, as getPageScale checks.
        RectF size = document.getPageSize(position);
        // For example, a 600x800 page in a 1200-wide view is laid out as 1200x1600.
        return new RectF(0, 0, viewWidth, size.height() * viewWidth / size.width());
    }

    public boolean gotoPosition(String position) {
        if (position == null || getPageScale(position) <= 0) {
            return false;
        }
        // Taken before the move, so the history holds where the reader came from.
        PositionSnapshot before = layoutProvider.saveSnapshot();
        moveTo(position, 0);
        recordMove(before);
        return true;
    }

    /**
     * Moves the viewport down by a screen within the page, then to the top of the next page.
     */
    public boolean nextScreen() {
        if (currentPagePosition == null) {
            return false;
        }
        PositionSnapshot before = layoutProvider.saveSnapshot();
        RectF page = getScaledPageRect(currentPagePosition);
        if (viewport.bottom < page.bottom) {
            // Moves by one screen but stops where the viewport bottom meets the page bottom; for
            // example, page 1600, view 1000 and top 0 give a top of 600.
            viewport.offsetTo(viewport.left, Math.min(viewport.top + viewHeight, Math.max(0, page.bottom - viewHeight)));
        } else {
            String next = navigator.getNextPage(currentPagePosition);
            if (next == null) {
                // On the last page nothing moves and nothing is recorded.
                return false;
            }
            moveTo(next, 0);
        }
        recordMove(before);
        return true;
    }

    /**
     * Moves the viewport up by a screen within the page, then to the bottom of the previous page.
     */
    public boolean prevScreen() {
        if (currentPagePosition == null) {
            return false;
        }
        PositionSnapshot before = layoutProvider.saveSnapshot();
        if (viewport.top > 0) {
            viewport.offsetTo(viewport.left, Math.max(0, viewport.top - viewHeight));
        } else {
            String prev = navigator.getPrevPage(currentPagePosition);
            if (prev == null) {
                return false;
            }
            // moveTo clamps Float.MAX_VALUE to the page's last screen, so the page bottom is
            // shown.
            moveTo(prev, Float.MAX_VALUE);
        }
        recordMove(before);
        return true;
    }

    /**
     * Moves the viewport by dx, dy, kept within the page.
     */
    public boolean pan(int dx, int dy) {
        if (currentPagePosition == null) {
            return false;
        }
        PositionSnapshot before = layoutProvider.saveSnapshot();
        RectF page = getScaledPageRect(currentPagePosition);
        // Each axis clamps to the range from 0 to the page size minus the view size; a page
        // smaller than the view pins the viewport at 0.
        float left = clamp(viewport.left + dx, page.right - viewWidth);
        float top = clamp(viewport.top + dy, page.bottom - viewHeight);
        viewport.offsetTo(left, top);
        // Recorded even when the clamp left the viewport where it was.
        recordMove(before);
        return true;
    }

    public boolean goBack() {
        return walkHistory(backHistory, forwardHistory);
    }

    public boolean goForward() {
        return walkHistory(forwardHistory, backHistory);
    }

    /**
     * Restores without recording a move.
     */
    void restore(PositionSnapshot snapshot) {
        currentPagePosition = snapshot.pagePosition;
        viewport.set(snapshot.viewport);
    }

    private boolean walkHistory(Deque<PositionSnapshot> from, Deque<PositionSnapshot> to) {
        if (from.isEmpty()) {
            return false;
        }
        // The current place goes onto the other stack, so goBack followed by goForward comes back
        // here.
        to.push(layoutProvider.saveSnapshot());
        restore(from.pop());
        return true;
    }

    private void moveTo(String position, float top) {
        RectF page = getScaledPageRect(position);
        currentPagePosition = position;
        // Resets to the page's left edge at the view size before the top is placed.
        viewport.set(0, 0, viewWidth, viewHeight);
        viewport.offsetTo(0, clamp(top, page.bottom - viewHeight));
    }

    private void recordMove(PositionSnapshot before) {
        // A move made from no page, such as the first gotoPosition, is not recorded.
        if (savePosition && before.pagePosition != null) {
            backHistory.push(before);
            // A new move drops the forward history.
            forwardHistory.clear();
        }
    }

    private static float clamp(float value, float max) {
        // When max is negative, 0 is returned.
        return Math.max(0, Math.min(value, max));
    }
}
