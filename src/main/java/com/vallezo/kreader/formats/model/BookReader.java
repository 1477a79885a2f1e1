package com.vallezo.kreader.formats.model;

/**
 * Reads a book file of one format into a BookModel.
 */
public interface BookReader {

    /**
     * Opens the book at context.path; false when the file can not be opened.
     */
    boolean open(BookReaderContext context, BookModel model);

    /**
     * Each call continues reading the book into the given model.
     */
    boolean readNext(BookModel model);

    boolean close(BookModel model);
}
