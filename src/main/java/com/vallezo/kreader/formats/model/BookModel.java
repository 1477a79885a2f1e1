package com.vallezo.kreader.formats.model;

/**
 * The book a BookReader reads into.
 */
public class BookModel {
}
