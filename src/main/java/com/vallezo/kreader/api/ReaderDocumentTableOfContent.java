package com.vallezo.kreader.api;

/**
 * The table of contents of a document.
 */
public class ReaderDocumentTableOfContent {
}
