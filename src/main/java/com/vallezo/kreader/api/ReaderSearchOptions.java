package com.vallezo.kreader.api;

/**
 * Options of a search.
 */
public interface ReaderSearchOptions {
}
