package com.vallezo.kreader.api;

/**
 * Receives the DRM events of a document.
 */
public interface ReaderDRMCallback {
}
