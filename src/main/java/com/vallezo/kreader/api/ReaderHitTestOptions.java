package com.vallezo.kreader.api;

/**
 * Options of a hit test.
 */
public interface ReaderHitTestOptions {
}
