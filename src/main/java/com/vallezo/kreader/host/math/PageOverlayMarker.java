package com.vallezo.kreader.host.math;

import android.graphics.RectF;

import com.vallezo.android.sdk.data.PageInfo;
import com.vallezo.kreader.common.ReaderViewInfo;
import com.vallezo.kreader.host.wrapper.Reader;

/**
 * Marks where the viewport was before a screen move, so the part of the page already read can be
 * shown on the new screen.
 */
public class PageOverlayMarker {

    /**
     * Static, so one mark is shared by every Reader, and the last save wins.
     */
    private static PositionSnapshot lastPosition;

    public static void saveCurrentPageAndViewport(Reader reader) {
        lastPosition = reader.getReaderLayoutManager().getCurrentLayoutProvider().saveSnapshot();
    }

    /**
     * Sets the old viewport, in screen coordinates, when its page is still visible; else none.
     */
    public static void markLastViewportInPage(Reader reader, ReaderViewInfo viewInfo) {
        PageInfo pageInfo = lastPosition == null ? null : viewInfo.getPageInfo(lastPosition.pagePosition);
        if (pageInfo == null) {
            viewInfo.setLastViewportInPage(null);
            return;
        }
        RectF rect = new RectF(lastPosition.viewport);
        // The saved viewport is in page layout coordinates; adding the page's display offset puts
        // it on screen; for example, an old top of 0 with the page top at -600 gives -600.
        rect.offset(pageInfo.getDisplayRect().left, pageInfo.getDisplayRect().top);
        viewInfo.setLastViewportInPage(rect);
    }
}
