package com.vallezo.kreader.api;

/**
 * A document format: its name, opening a file, and its DRM support.
 */
public interface ReaderPlugin {

    String getName();

    /**
     * Opens the file; a plugin may answer null when the file cannot be opened.
     */
    ReaderDocument openDocument(String fileName, ReaderDocumentOptions documentOptions, ReaderPluginOptions pluginOptions) throws ReaderException;

    /**
     * Reports whether DRM applies to this plugin, whose manager comes from getDrmManager.
     */
    boolean isDrmEnabled();

    ReaderDrmManager getDrmManager();

    void release();
}
