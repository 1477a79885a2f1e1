package com.vallezo.kreader.api;

/**
 * Options for opening a document.
 */
public interface ReaderDocumentOptions {
}
