package com.vallezo.kreader.api;

/**
 * What a renderer can do.
 */
public interface ReaderRendererFeatures {

    /**
     * Callers check these before offering zoom, rotation or annotations.
     */
    boolean supportsZoom();

    boolean supportsRotation();

    boolean supportsAnnotations();
}
