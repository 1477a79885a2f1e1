package com.vallezo.kreader.api;

/**
 * The view of an open document and the managers behind it.
 */
public interface ReaderView {

    /**
     * Each getter gives one part of the same open document's view.
     */
    ReaderViewOptions getViewOptions();

    ReaderRenderer getRenderer();

    ReaderNavigator getNavigator();

    ReaderTextStyleManager getTextStyleManager();

    ReaderHitTestManager getHitTestManager();

    ReaderSearchManager getSearchManager();
}
