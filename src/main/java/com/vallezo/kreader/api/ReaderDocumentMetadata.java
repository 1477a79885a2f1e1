package com.vallezo.kreader.api;

/**
 * Metadata of a document.
 */
public interface ReaderDocumentMetadata {
}
