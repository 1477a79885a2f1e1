package com.vallezo.kreader.formats.model;

/**
 * What a BookReader opens: the book's file path and its open options.
 */
public class BookReaderContext {

    public String path;

    /**
     * Untyped, so each format reads it in its own way.
     */
    public Object options;
}
