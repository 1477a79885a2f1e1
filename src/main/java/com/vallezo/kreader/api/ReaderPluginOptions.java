package com.vallezo.kreader.api;

/**
 * Options of a plugin.
 */
public interface ReaderPluginOptions {
}
