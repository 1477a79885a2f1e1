/*
 * Opens and renders DjVu files as one object that acts as the plugin, the document, the renderer,
 * the navigator, the view and every manager, so each getter here returns this. All native work
 * goes through one DjvuJniWrapper created on first use: openDocument opens the file, page count,
 * page size and drawing are then read from the wrapper, and close shuts it. Positions are strings
 * turned into zero-based page numbers with PagePositionUtils. Text, search, hit testing, DRM,
 * annotations, metadata and styling answer with false, null, an empty string or nothing at all.
 */
package com.vallezo.kreader.plugins.djvu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import com.vallezo.android.sdk.data.model.Annotation;
import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.utils.Benchmark;
import com.vallezo.kreader.api.ReaderDRMCallback;
import com.vallezo.kreader.api.ReaderDocument;
import com.vallezo.kreader.api.ReaderDocumentMetadata;
import com.vallezo.kreader.api.ReaderDocumentOptions;
import com.vallezo.kreader.api.ReaderDocumentTableOfContent;
import com.vallezo.kreader.api.ReaderDrmManager;
import com.vallezo.kreader.api.ReaderHitTestArgs;
import com.vallezo.kreader.api.ReaderHitTestManager;
import com.vallezo.kreader.api.ReaderHitTestOptions;
import com.vallezo.kreader.api.ReaderNavigator;
import com.vallezo.kreader.api.ReaderPlugin;
import com.vallezo.kreader.api.ReaderPluginOptions;
import com.vallezo.kreader.api.ReaderRenderer;
import com.vallezo.kreader.api.ReaderRendererFeatures;
import com.vallezo.kreader.api.ReaderSearchManager;
import com.vallezo.kreader.api.ReaderSearchOptions;
import com.vallezo.kreader.api.ReaderSelection;
import com.vallezo.kreader.api.ReaderSentence;
import com.vallezo.kreader.api.ReaderTextSplitter;
import com.vallezo.kreader.api.ReaderTextStyleManager;
import com.vallezo.kreader.api.ReaderView;
import com.vallezo.kreader.api.ReaderViewOptions;
import com.vallezo.kreader.host.math.PageUtils;
import com.vallezo.kreader.host.options.ReaderStyle;
import com.vallezo.kreader.utils.PagePositionUtils;

import java.util.List;

public class DjvuReaderPlugin implements ReaderPlugin, ReaderDocument, ReaderDrmManager, ReaderHitTestManager, ReaderRenderer, ReaderRendererFeatures, ReaderNavigator, ReaderSearchManager, ReaderTextStyleManager, ReaderView {

    private static String TAG = DjvuReaderPlugin.class.getSimpleName();

    /**
     * Stays null until getJniWrapper first runs, and it is never reset. Every native call reads it
     * through that getter, so a wrapper closed by close is the same instance a later openDocument
     * reuses.
     */
    private DjvuJniWrapper jniWrapper = null;
    /**
     * One timer shared by all drawPage calls; each call restarts it and reports when it ends.
     */
    private Benchmark benchmark = new Benchmark();

    /**
     * Compares in lower case, so "Book.DJVU" matches while "book.djv" does not. The path must not
     * be null, since toLowerCase is called on it.
     */
    public static boolean isDjvuFile(final String path) {
        return path.toLowerCase().endsWith(".djvu");
    }


    /**
     * Both arguments are ignored and no native work starts here; the wrapper is made only when
     * first needed.
     */
    public DjvuReaderPlugin(Context context, ReaderPluginOptions options) {

    }

    public DjvuJniWrapper getJniWrapper() {
        if (jniWrapper == null) {
            jniWrapper = new DjvuJniWrapper();
        }
        return jniWrapper;
    }

    @Override
    public boolean setMetadata(ReaderDocumentMetadata metadata) {
        return false;
    }

    @Override
    public boolean renderThumbnail(Bitmap thumbnail) {
        // Filled in by the wrapper with the width at index 0 and the height at index 1.
        float[] size = new float[]{0.0f, 0.0f};
        // Page 0 is the first page; if its size cannot be read, nothing is drawn and false is
        // returned.
        boolean success = getJniWrapper().getPageSize(0, size);
        if (success) {
            // first page, scaled to fit the thumbnail
            float scale = PageUtils.scaleToFit(size[0], size[1], thumbnail.getWidth(), thumbnail.getHeight());
            // Draws with no offset and clips to the whole thumbnail, so the scaled page starts at
            // the bitmap's top-left corner.
            success = getJniWrapper().drawPage(0, thumbnail, scale, thumbnail.getWidth(), thumbnail.getHeight(), 0, 0, thumbnail.getWidth(), thumbnail.getHeight());
        }
        return success;
    }

    @Override
    public RectF getPageSize(String position) {
        float[] size = new float[]{0.0f, 0.0f};
        // Reads the position as a plain decimal integer instead of going through
        // PagePositionUtils, so a non-numeric string throws NumberFormatException. If the wrapper
        // fails, the result is null; otherwise it is a rect at the origin sized to the page.
        return getJniWrapper().getPageSize(Integer.parseInt(position), size) ? new RectF(0, 0, size[0], size[1]) : null;
    }

    @Override
    public boolean isSaveSupported() {
        return false;
    }

    @Override
    public boolean isEncrypted(String encryptKey) {
        return false;
    }

    @Override
    public String getTextContent(String position) {
        return "";
    }

    @Override
    public ReaderSentence getSentence(String position, String splitters) {
        return null;
    }

    @Override
    public boolean setTableOfContent(ReaderDocumentTableOfContent toc) {
        return false;
    }

    @Override
    public boolean saveAnnotations(String annotations, String coordinateType, List<Annotation> existingAnnotations, List<Shape> newShapes) {
        return false;
    }

    @Override
    public ReaderView setViewOptions(ReaderViewOptions options) {
        // The options are dropped and getViewOptions returns null, so nothing set here can be read
        // back.
        return this;
    }

    @Override
    public void close() {
        // Closes the native document but keeps the wrapper object, so getJniWrapper keeps handing
        // out the same instance.
        getJniWrapper().close();
    }

    @Override
    public boolean needsPassword(String file) {
        return false;
    }

    @Override
    public boolean setDrmCallback(ReaderDRMCallback callback) {
        return false;
    }

    @Override
    public boolean authenticate(String key, String password) {
        return false;
    }

    @Override
    public boolean isDrmRequired() {
        return false;
    }

    @Override
    public String getDrmMessage() {
        return null;
    }

    @Override
    public boolean isDrmFile(String cookie) {
        return false;
    }

    @Override
    public ReaderSelection hitTestSelection(final ReaderHitTestArgs touchPoint, ReaderTextSplitter splitter) {
        return null;
    }

    @Override
    public String hitTestText(final ReaderHitTestArgs touchPoint) {
        return null;
    }

    @Override
    public ReaderSelection hitTestRange(ReaderHitTestArgs touchPointBegin, ReaderHitTestArgs touchPointEnd, ReaderHitTestOptions options) {
        return null;
    }

    @Override
    public String getDefaultPosition() {
        // The default position is always page 0.
        return getFirstPosition();
    }

    @Override
    public String getPagePosition(int page) {
        return PagePositionUtils.fromPageNumber(page);
    }

    @Override
    public String normalizePosition(String position) {
        return position;
    }

    @Override
    public int getPageCount() {
        return getJniWrapper().getPageCount();
    }

    @Override
    public String getNextPage(String position) {
        return computeNextPosition(position);
    }

    @Override
    public String getPrevPage(String position) {
        return computePrevPosition(position);
    }

    @Override
    public String computeNextPosition(String position) {
        int page = PagePositionUtils.getPageNumber(position);
        // Moves on only while a later page exists; with 10 pages, page 8 gives page 9 and page 9
        // gives null, which marks the end.
        if (page + 1 < getPageCount()) {
            page++;
            return PagePositionUtils.fromPageNumber(page);
        }
        return null;
    }

    @Override
    public String computePrevPosition(String position) {
        int page = PagePositionUtils.getPageNumber(position);
        // Page 0 has no earlier page, so it gives null; page 3 gives page 2.
        if (page > 0) {
            page--;
            return PagePositionUtils.fromPageNumber(page);
        }
        return null;
    }

    @Override
    public String getFirstPosition() {
        return PagePositionUtils.fromPageNumber(0);
    }

    @Override
    public String getLastPosition() {
        // The last index is one less than the count, so 10 pages give page 9.
        return PagePositionUtils.fromPageNumber(getPageCount() - 1);
    }

    @Override
    public List<ReaderSelection> getSelections(String position) {
        return null;
    }

    @Override
    public String getName() {
        return DjvuReaderPlugin.class.getSimpleName();
    }

    @Override
    public ReaderDocument openDocument(String fileName, ReaderDocumentOptions documentOptions, ReaderPluginOptions pluginOptions) {
        // If the file cannot be opened, null is returned and no document is handed out. On success
        // this same object becomes the document.
        if (!getJniWrapper().open(fileName)) {
            return null;
        }
        return this;
    }

    @Override
    public boolean isDrmEnabled() {
        return false;
    }

    @Override
    public ReaderDrmManager getDrmManager() {
        return null;
    }

    @Override
    public void release() {
    }

    @Override
    public void flush() {

    }

    @Override
    public ReaderRendererFeatures getRendererFeatures() {
        return this;
    }

    @Override
    public boolean drawPage(String position, float scale, final int rotation, Bitmap bitmap, RectF pageRect, RectF cropRect, RectF bitmapRect) {
        // Restarts the timer first so that the report in finally measures only this draw, even if
        // the draw throws or returns false.
        benchmark.restart();
        try {
            int page = PagePositionUtils.getPageNumber(position);
            // the page origin is passed as a negative offset into the bitmap
            return getJniWrapper().drawPage(page, bitmap, scale, bitmap.getWidth(), bitmap.getHeight(), -(int) pageRect.left, -(int) pageRect.top, (int) pageRect.width(), (int) pageRect.height());
        } finally {
            benchmark.report("djvu rendering finished");
        }
    }

    @Override
    public boolean supportsZoom() {
        // Zoom comes only from the scale passed to drawPage. The rotation argument is never passed
        // on, which fits supportsRotation returning false.
        return true;
    }

    @Override
    public boolean supportsRotation() {
        return false;
    }

    @Override
    public boolean supportsAnnotations() {
        return false;
    }

    @Override
    public boolean search(ReaderSearchOptions search) {
        return false;
    }

    @Override
    public boolean searchNext(ReaderSearchOptions search) {
        return false;
    }

    @Override
    public boolean searchPage(int searchPage, ReaderSearchOptions search, boolean foreDirection) {
        return false;
    }

    @Override
    public List<ReaderSelection> getSearchResults() {
        return null;
    }

    @Override
    public void applyStyle(ReaderStyle style) {

    }

    @Override
    public ReaderViewOptions getViewOptions() {
        return null;
    }

    @Override
    public ReaderRenderer getRenderer() {
        // Each of these getters returns this, since this class implements every one of those
        // interfaces.
        return this;
    }

    @Override
    public ReaderNavigator getNavigator() {
        return this;
    }

    @Override
    public ReaderTextStyleManager getTextStyleManager() {
        return this;
    }

    @Override
    public ReaderHitTestManager getHitTestManager() {
        return this;
    }

    @Override
    public ReaderSearchManager getSearchManager() {
        return this;
    }

}
