package com.vallezo.kreader.api;

/**
 * Splits text into words or sentences.
 */
public interface ReaderTextSplitter {
}
