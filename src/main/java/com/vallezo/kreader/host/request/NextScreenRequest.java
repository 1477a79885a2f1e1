/*
 * Advances one screen and redraws. The current page and viewport are saved before the move. After
 * drawing, the last viewport is marked using the refreshed view info, so this order must be kept.
 */
package com.vallezo.kreader.host.request;

import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.math.PageOverlayMarker;
import com.vallezo.kreader.host.wrapper.Reader;

public class NextScreenRequest extends BaseReaderRequest {

    @Override
    public void execute(final Reader reader) {
        setAbortPendingTasks(true);
        reader.getReaderLayoutManager().setSavePosition(true);
        PageOverlayMarker.saveCurrentPageAndViewport(reader);
        reader.getReaderLayoutManager().nextScreen();
        drawVisiblePages(reader);
        PageOverlayMarker.markLastViewportInPage(reader, getReaderViewInfo());
    }

}
