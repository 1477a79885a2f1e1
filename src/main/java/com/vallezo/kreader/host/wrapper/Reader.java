/*
 * Keeps the view size and the screen bitmap, passes document, plugin and layout calls to its
 * ReaderHelper, and queues BaseReaderRequests. Each request's execute gets this Reader, and what
 * it threw, or null, is handed to its callback. The list of pending futures is guarded by its own
 * lock, so submissions from several threads share it.
 */
package com.vallezo.kreader.host.wrapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.vallezo.android.sdk.common.request.BaseCallback;
import com.vallezo.kreader.api.ReaderDocument;
import com.vallezo.kreader.api.ReaderPlugin;
import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.layout.ReaderLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * One open document with its view: requests run one at a time on a background worker and report on
 * the main looper.
 */
public class Reader {

    private int viewWidth;
    private int viewHeight;
    private Bitmap viewBitmap;
    private Context context;
    private final ReaderHelper readerHelper = new ReaderHelper(this);
    private final ReaderPageRenderer renderer = new ReaderPageRenderer();
    /**
     * One thread, so requests run in the order they were submitted and never at the same time,
     * touching the layout and bitmap one after another.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Futures of the submitted requests; finished ones are dropped on each submit.
     */
    private final List<Future<?>> pendingTasks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        // Cleared so the next getViewBitmap makes one at the new size; a bitmap already handed out
        // keeps the old size.
        viewBitmap = null;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    /**
     * The screen the requests draw into, made at the view's size on first use.
     */
    public Bitmap getViewBitmap() {
        // Bitmap.createBitmap throws for a zero or negative size, so setViewSize must first be
        // given positive sizes.
        if (viewBitmap == null) {
            viewBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        }
        return viewBitmap;
    }

    public ReaderHelper getReaderHelper() {
        return readerHelper;
    }

    public ReaderLayoutManager getReaderLayoutManager() {
        return readerHelper.getReaderLayoutManager();
    }

    public ReaderPlugin getPlugin() {
        return readerHelper.getPlugin();
    }

    public ReaderDocument getDocument() {
        return readerHelper.getDocument();
    }

    public ReaderPageRenderer getRenderer() {
        return renderer;
    }

    public String getDocumentPath() {
        return readerHelper.getDocumentPath();
    }

    /**
     * Queues the request; one that aborts pending tasks first drops those not yet started. A null
     * context stands for the last one given.
     */
    public void submitRequest(Context context, final BaseReaderRequest request, final BaseCallback callback) {
        // Kept so that later submissions passing null reuse it.
        if (context != null) {
            this.context = context;
        }
        request.setContext(this.context);
        synchronized (pendingTasks) {
            // Drops futures that finished or were cancelled, so the list holds only queued or
            // running requests.
            pendingTasks.removeIf(Future::isDone);
            if (request.isAbortPendingTasks()) {
                for (Future<?> task : pendingTasks) {
                    // cancel(false) does not interrupt a running request: it finishes and its
                    // callback is still posted. A cancelled request that has not started never
                    // runs, and its callback is never called.
                    task.cancel(false);
                }
                pendingTasks.clear();
            }
            pendingTasks.add(worker.submit(() -> {
                Throwable error = null;
                // Catching Throwable makes any failure, Errors too, reach the callback rather than
                // stay inside the future.
                try {
                    request.execute(this);
                } catch (Throwable e) {
                    error = e;
                }
                final Throwable result = error;
                // Runs on the main thread; result is null when execute returned normally.
                mainHandler.post(() -> BaseCallback.invoke(callback, request, result));
            }));
        }
    }
}
