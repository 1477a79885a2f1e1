/*
 * Replacement of FileDownloader's FileDownloadNotificationListener (FileDownloader is served by no
 * registry): only the members the download notifications call or override, under their obfuscated names.
 */
package com.liulishuo.filedownloader.notification;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * Shows a notification for each download task and updates it from the task's callbacks.
 */
public abstract class FileDownloadNotificationListener {

    /** Keeps the items by task id. */
    private final FileDownloadNotificationHelper helper;

    /** Makes a listener that keeps its items in {@code helper}. */
    public FileDownloadNotificationListener(FileDownloadNotificationHelper helper) {
        this.helper = helper;
    }

    /** Creates the notification item of {@code task}. */
    protected abstract BaseNotificationItem h(BaseDownloadTask task);

    /** Adds the item of {@code task}, made by h, unless it has one or its notification is off. */
    public void e(BaseDownloadTask task) {
        if (i(task) || helper.get(task.i()) != null) return;
        helper.add(h(task));
    }

    /** Ends the notification of {@code task}: cancels its item unless a(task, item) keeps it. */
    public void f(BaseDownloadTask task) {
        BaseNotificationItem item = helper.get(task.i());
        if (item != null && !a(task, item)) helper.cancel(task.i());
    }

    /** Whether the item of an ended task is kept (not cancelled). */
    protected boolean a(BaseDownloadTask task, BaseNotificationItem item) {
        return false;
    }

    /** Whether {@code task} shows no notification. */
    protected boolean i(BaseDownloadTask task) {
        return false;
    }

    /** Status callback: records the task's new status on its item and shows it. */
    protected void a(BaseDownloadTask task, int status, int preStatus) {
        e(task);
        BaseNotificationItem item = helper.get(task.i());
        if (item == null) return;
        item.status = status;
        item.show();
    }

    /** Progress callback: records the bytes on the task's item and shows it. */
    protected void b(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        e(task);
        BaseNotificationItem item = helper.get(task.i());
        if (item == null) return;
        item.sofar = soFarBytes;
        item.total = totalBytes;
        item.show();
    }

    /** End callback: shows the task's item as completed, then ends its notification (f). */
    protected void b(BaseDownloadTask task) {
        e(task);
        BaseNotificationItem item = helper.get(task.i());
        if (item == null) return;
        item.sofar = item.total;
        item.status = BaseNotificationItem.COMPLETED;
        item.show();
        f(task);
    }
}
