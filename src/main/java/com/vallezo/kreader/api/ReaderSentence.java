package com.vallezo.kreader.api;

/**
 * A sentence of a page, with its selection.
 */
public interface ReaderSentence {

    /**
     * The sentence's text on its page, as a selection with its rectangles.
     */
    ReaderSelection getReaderSelection();
}
