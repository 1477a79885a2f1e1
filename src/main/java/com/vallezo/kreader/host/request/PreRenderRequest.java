/*
 * Renders the next or previous screen ahead of time without moving the reader. When the layout
 * supports pre-rendering, position saving is turned off and a snapshot is taken. The layout then
 * steps one screen, draws with a context created with true, and is restored from the snapshot. If
 * the step fails, nothing is drawn or restored. The bitmap is not transferred in either case.
 */
package com.vallezo.kreader.host.request;

import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.common.ReaderDrawContext;
import com.vallezo.kreader.host.math.PositionSnapshot;
import com.vallezo.kreader.host.wrapper.Reader;

public class PreRenderRequest extends BaseReaderRequest {

    private boolean forward = true;

    public PreRenderRequest(boolean forward) {
        super();
        this.forward = forward;
        // Pending tasks are left running, unlike the navigation requests, so a pre-render does not
        // cancel queued work.
        setAbortPendingTasks(false);
    }

    @Override
    public void execute(final Reader reader) {
        if (reader.getReaderLayoutManager().getCurrentLayoutProvider().supportPreRender()) {
            reader.getReaderLayoutManager().setSavePosition(false);
            ReaderDrawContext context = ReaderDrawContext.create(true);
            PositionSnapshot snapshot = reader.getReaderLayoutManager().getCurrentLayoutProvider().saveSnapshot();
            if (forward && reader.getReaderLayoutManager().nextScreen()) {
                drawVisiblePages(reader, context);
                reader.getReaderLayoutManager().getCurrentLayoutProvider().restoreBySnapshot(snapshot);
            } else if (!forward && reader.getReaderLayoutManager().prevScreen()) {
                drawVisiblePages(reader, context);
                reader.getReaderLayoutManager().getCurrentLayoutProvider().restoreBySnapshot(snapshot);
            }
            setTransferBitmap(false);
        }
    }
}
