/*
 * Shifts the view by dx and dy with position saving turned on and pending tasks marked for abort,
 * then redraws the visible pages at the new offset.
 */
package com.vallezo.kreader.host.request;

import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.wrapper.Reader;

public class PanRequest extends BaseReaderRequest {

    private int dx;
    private int dy;

    public PanRequest(int dx, int dy) {
        super();
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public void execute(final Reader reader) {
        setAbortPendingTasks(true);
        reader.getReaderLayoutManager().setSavePosition(true);
        reader.getReaderLayoutManager().pan(dx, dy);
        drawVisiblePages(reader);
    }

}
