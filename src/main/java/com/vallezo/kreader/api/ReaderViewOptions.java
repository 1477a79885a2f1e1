package com.vallezo.kreader.api;

/**
 * Options of a document view.
 */
public interface ReaderViewOptions {
}
