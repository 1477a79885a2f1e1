/*
 * Replacement of FileDownloader's BaseDownloadTask (FileDownloader is served by no registry): only the
 * members the download notifications call, under the obfuscated names they use.
 */
package com.liulishuo.filedownloader;

/**
 * One download task.
 */
public interface BaseDownloadTask {

    /** The task's id. */
    int i();

    /** The data the task carries for its caller (its tag). */
    Object p();
}
