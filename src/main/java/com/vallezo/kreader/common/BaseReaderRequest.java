package com.vallezo.kreader.common;

import android.graphics.Bitmap;

import com.vallezo.android.sdk.common.request.BaseRequest;
import com.vallezo.kreader.host.layout.LayoutProviderUtils;
import com.vallezo.kreader.host.wrapper.Reader;

/**
 * A request run by the reader. By default submitting one drops the reader requests still waiting.
 */
public abstract class BaseReaderRequest extends BaseRequest {

    private boolean transferBitmap = true;
    /**
     * Made once and reused: each draw clears and refills it, so it describes only the last draw.
     */
    private ReaderViewInfo readerViewInfo = new ReaderViewInfo();
    private ReaderUserDataInfo readerUserDataInfo;

    public BaseReaderRequest() {
        // A new request cancels queued ones not yet started; a request that must keep them sets
        // this false.
        setAbortPendingTasks(true);
    }

    public abstract void execute(Reader reader) throws Exception;

    public boolean isTransferBitmap() {
        return transferBitmap;
    }

    public void setTransferBitmap(boolean transferBitmap) {
        this.transferBitmap = transferBitmap;
    }

    public ReaderViewInfo getReaderViewInfo() {
        return readerViewInfo;
    }

    public ReaderUserDataInfo getReaderUserDataInfo() {
        // Made on first use; createReaderUserDataInfo replaces it with an empty one.
        if (readerUserDataInfo == null) {
            createReaderUserDataInfo();
        }
        return readerUserDataInfo;
    }

    public ReaderUserDataInfo createReaderUserDataInfo() {
        readerUserDataInfo = new ReaderUserDataInfo();
        return readerUserDataInfo;
    }

    public void drawVisiblePages(Reader reader) {
        drawVisiblePages(reader, ReaderDrawContext.create(false));
    }

    /**
     * Refreshes the view info with the visible pages and draws them into the reader's view bitmap,
     * or into a bitmap of the context's own for an asynchronous draw.
     */
    public void drawVisiblePages(Reader reader, ReaderDrawContext context) {
        LayoutProviderUtils.updateReaderViewInfo(readerViewInfo, reader.getReaderLayoutManager());
        Bitmap bitmap = reader.getViewBitmap();
        if (context.asyncDraw) {
            // A fresh bitmap at the screen's size, so a prerender never draws over what the user
            // sees.
            context.renderingBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap = context.renderingBitmap;
        }
        reader.getRenderer().drawPages(reader.getReaderHelper().getRenderer(), bitmap, readerViewInfo.getVisiblePages());
    }
}
