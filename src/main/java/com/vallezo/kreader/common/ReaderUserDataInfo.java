package com.vallezo.kreader.common;

import android.content.Context;

import com.vallezo.android.sdk.data.model.Annotation;
import com.vallezo.android.sdk.data.model.Bookmark;
import com.vallezo.android.sdk.data.model.SearchHistory;
import com.vallezo.android.sdk.data.provider.DataProviderManager;
import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.android.sdk.utils.StringUtils;
import com.vallezo.kreader.api.ReaderDocumentTableOfContent;
import com.vallezo.kreader.api.ReaderSelection;
import com.vallezo.kreader.host.wrapper.Reader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The open document's user data that a request loads for the screen: its table of contents, and
 * the annotations, bookmarks and search history stored under its md5; and the search results and
 * highlight the request hands over for drawing.
 */
public class ReaderUserDataInfo {

    private ReaderDocumentTableOfContent tableOfContent;
    /**
     * The lists start empty, so a getter called before any load gives an empty list.
     */
    private List<Annotation> annotations = new ArrayList<>();
    private List<Bookmark> bookmarks = new ArrayList<>();
    private List<SearchHistory> searchHistory = new ArrayList<>();
    private List<ReaderSelection> searchResults = new ArrayList<>();
    /**
     * Null until a request saves one.
     */
    private ReaderSelection highlightResult;

    public void loadDocumentTableOfContent(Context context, Reader reader) {
        // The document is given this new table, and getTableOfContent returns that same object.
        tableOfContent = new ReaderDocumentTableOfContent();
        reader.getDocument().setTableOfContent(tableOfContent);
    }

    public void loadAnnotations(Context context, Reader reader) {
        // Each load asks the provider under the document's md5, which is worked out again on every
        // call.
        annotations = DataProviderManager.getDataProvider().loadAnnotations(context, documentMd5(reader));
    }

    public void loadBookmarks(Context context, Reader reader) {
        bookmarks = DataProviderManager.getDataProvider().loadBookmarks(context, documentMd5(reader));
    }

    /**
     * Loads the latest count entries, newest first.
     */
    public void loadSearchHistory(Context context, Reader reader, int count) {
        searchHistory = DataProviderManager.getDataProvider().loadSearchHistory(context, documentMd5(reader), count);
    }

    public void saveSearchResults(List<ReaderSelection> searchResults) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show here.
        this.searchResults = searchResults;
    }

    public void saveHighlightResult(ReaderSelection highlightResult) {
        // Replaces any earlier highlight; null clears it.
        this.highlightResult = highlightResult;
    }

    public ReaderDocumentTableOfContent getTableOfContent() {
        return tableOfContent;
    }

    public List<Annotation> getAnnotations() {
        return annotations;
    }

    public List<Bookmark> getBookmarks() {
        return bookmarks;
    }

    public List<SearchHistory> getSearchHistory() {
        return searchHistory;
    }

    public List<ReaderSelection> getSearchResults() {
        return searchResults;
    }

    public ReaderSelection getHighlightResult() {
        return highlightResult;
    }

    /**
     * The md5 of the document's options, or of its file when the options have none.
     */
    private static String documentMd5(Reader reader) {
        // An empty md5 counts as missing, like null, and then the file's md5 is used.
        String md5 = reader.getReaderHelper().getDocumentOptions().getMd5();
        return StringUtils.isNullOrEmpty(md5) ? FileUtils.computeMD5(new File(reader.getDocumentPath())) : md5;
    }
}
