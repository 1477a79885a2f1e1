/*
 * Replacement of FileDownloader's FileDownloadNotificationListener (FileDownloader is served by no
 * registry): only the members the download notifications call or override.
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
    protected abstract BaseNotificationItem createNotificationItem(BaseDownloadTask task);

    /**
     * Adds the item of {@code task}, made by createNotificationItem, unless it has one or its
     * notification is off.
     */
    public void addNotificationItem(BaseDownloadTask task) {
        if (disableNotification(task) || helper.get(task.getId()) != null) return;
        helper.add(createNotificationItem(task));
    }

    /** Ends the notification of {@code task}: cancels its item unless interceptCancel keeps it. */
    public void destroyNotification(BaseDownloadTask task) {
        BaseNotificationItem item = helper.get(task.getId());
        if (item != null && !interceptCancel(task, item)) helper.cancel(task.getId());
    }

    /** Whether the item of an ended task is kept (not cancelled). */
    protected boolean interceptCancel(BaseDownloadTask task, BaseNotificationItem item) {
        return false;
    }

    /** Whether {@code task} shows no notification. */
    protected boolean disableNotification(BaseDownloadTask task) {
        return false;
    }

    /** Status callback: records the task's new status on its item and shows it. */
    protected void statusChanged(BaseDownloadTask task, int status, int preStatus) {
        addNotificationItem(task);
        BaseNotificationItem item = helper.get(task.getId());
        if (item == null) return;
        item.status = status;
        item.show();
    }

    /** Progress callback: records the bytes on the task's item and shows it. */
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        addNotificationItem(task);
        BaseNotificationItem item = helper.get(task.getId());
        if (item == null) return;
        item.sofar = soFarBytes;
        item.total = totalBytes;
        item.show();
    }

    /** End callback: shows the task's item as completed, then ends it with destroyNotification. */
    protected void completed(BaseDownloadTask task) {
        addNotificationItem(task);
        BaseNotificationItem item = helper.get(task.getId());
        if (item == null) return;
        item.sofar = item.total;
        item.status = BaseNotificationItem.COMPLETED;
        item.show();
        destroyNotification(task);
    }
}
