/*
 * Replacement of FileDownloader's BaseDownloadTask (FileDownloader is served by no registry): only
 * the members the download notifications call.
 */
package com.liulishuo.filedownloader;

/**
 * One download task.
 */
public interface BaseDownloadTask {

    /** The task's id. */
    int getId();

    /** The data the task carries for its caller (its tag). */
    Object getTag();
}
