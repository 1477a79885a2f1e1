/*
 * Tracks one open document for a Reader. prepareOpen picks a plugin from the path.
 * onDocumentOpened then takes the opened document: it stores the document and its options, builds
 * the view, passes the gamma to the reader's renderer and lays out from the first position. The
 * getters hand back what is stored. The navigator and renderer come through the view, so both stay
 * null until onDocumentOpened has run.
 */
package com.vallezo.kreader.host.wrapper;

import android.content.Context;

import com.vallezo.kreader.api.ReaderDocument;
import com.vallezo.kreader.api.ReaderException;
import com.vallezo.kreader.api.ReaderNavigator;
import com.vallezo.kreader.api.ReaderPlugin;
import com.vallezo.kreader.api.ReaderPluginOptions;
import com.vallezo.kreader.api.ReaderRenderer;
import com.vallezo.kreader.api.ReaderView;
import com.vallezo.kreader.host.layout.ReaderLayoutManager;
import com.vallezo.kreader.host.options.BaseOptions;
import com.vallezo.kreader.plugins.djvu.DjvuReaderPlugin;

/**
 * Chooses the plugin for a path and keeps what the open document gives: its view, navigator,
 * renderer, options and layout.
 */
public class ReaderHelper {

    private final Reader reader;
    private final ReaderLayoutManager readerLayoutManager = new ReaderLayoutManager();
    private String documentPath;
    private ReaderPlugin plugin;
    private ReaderDocument document;
    private ReaderView view;
    private BaseOptions documentOptions;

    ReaderHelper(Reader reader) {
        this.reader = reader;
    }

    /**
     * Keeps the path and makes the plugin for it; false when no plugin reads such a file.
     */
    public boolean prepareOpen(Context context, String path, ReaderPluginOptions pluginOptions) {
        documentPath = path;
        // Only a DjVu path gets a plugin; any other path sets plugin to null, dropping the earlier
        // plugin, while documentPath still keeps the new path.
        plugin = DjvuReaderPlugin.isDjvuFile(path) ? new DjvuReaderPlugin(context, pluginOptions) : null;
        return plugin != null;
    }

    public void onDocumentOpened(Context context, String path, ReaderDocument document, BaseOptions options)
            throws ReaderException {
        // On a null document this throws before any field is set, so the earlier document, options
        // and view stay in place.
        if (document == null) {
            throw ReaderException.exceptionFromCode(ReaderException.OPEN_FAILED, "open document failed: " + path);
        }
        this.document = document;
        this.documentOptions = options;
        view = document.setViewOptions(null);
        reader.getRenderer().setGamma(options.getGamma());
        // The layout reads the reader's view size, so that size must be set before a document
        // opens.
        readerLayoutManager.init(document, view.getNavigator(), reader.getViewWidth(), reader.getViewHeight());
        readerLayoutManager.gotoPosition(view.getNavigator().getFirstPosition());
    }

    /**
     * Nothing is left to prepare once the first page is laid out.
     */
    public void onDocumentReady(Context context) {
    }

    public String getDocumentPath() {
        return documentPath;
    }

    public ReaderPlugin getPlugin() {
        return plugin;
    }

    public ReaderDocument getDocument() {
        return document;
    }

    public BaseOptions getDocumentOptions() {
        return documentOptions;
    }

    /**
     * Null until a document has opened.
     */
    public ReaderNavigator getNavigator() {
        return view == null ? null : view.getNavigator();
    }

    public ReaderRenderer getRenderer() {
        return view == null ? null : view.getRenderer();
    }

    public ReaderLayoutManager getReaderLayoutManager() {
        return readerLayoutManager;
    }
}
