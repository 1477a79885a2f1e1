/*
 * Declares password and DRM checks for a document; all but getDrmMessage return a boolean.
 */
package com.vallezo.kreader.api;

/**
 * Passwords and DRM of a document.
 */
public interface ReaderDrmManager {

    boolean needsPassword(String file);

    boolean setDrmCallback(ReaderDRMCallback callback);

    boolean authenticate(String key, String password);

    boolean isDrmRequired();

    String getDrmMessage();

    boolean isDrmFile(String cookie);
}
