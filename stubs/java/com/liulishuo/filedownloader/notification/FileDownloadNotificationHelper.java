/*
 * Replacement of FileDownloader's FileDownloadNotificationHelper (FileDownloader is served by no
 * registry): keeps the notification items of the download notification listener.
 */
package com.liulishuo.filedownloader.notification;

import android.util.SparseArray;

/**
 * Keeps the notification items by task id and cancels them.
 */
public class FileDownloadNotificationHelper {

    /** The items by task id. */
    private final SparseArray<BaseNotificationItem> items = new SparseArray<>();

    /** The item of task {@code id}, or null. */
    public BaseNotificationItem get(int id) {
        return items.get(id);
    }

    /** Keeps {@code item} under its task id. */
    public void add(BaseNotificationItem item) {
        items.put(item.id, item);
    }

    /** Drops the item of task {@code id} and removes its notification. */
    public void cancel(int id) {
        BaseNotificationItem item = items.get(id);
        if (item == null) return;
        items.remove(id);
        item.cancel();
    }
}
