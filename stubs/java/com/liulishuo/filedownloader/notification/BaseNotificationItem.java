/*
 * Replacement of FileDownloader's BaseNotificationItem (FileDownloader is served by no registry): only
 * what the download notifications use.
 */
package com.liulishuo.filedownloader.notification;

import android.app.NotificationManager;
import android.content.Context;

/**
 * A task's notification: its id, progress and status; the subclass shows it.
 */
public abstract class BaseNotificationItem {

    /** Status of a task that has ended. */
    public static final int COMPLETED = 1;

    /** The notification id, the task's id. */
    protected final int id;
    /** The context the notification is posted from. */
    protected final Context context;
    /** Bytes downloaded so far. */
    protected int sofar;
    /** Bytes in all. */
    protected int total;
    /** The task's last status. */
    protected int status;

    /** Makes the item of task {@code id}, posted from {@code context}. */
    public BaseNotificationItem(int id, Context context) {
        this.id = id;
        this.context = context;
    }

    /** Posts the notification, or refreshes it, from the item's current state. */
    public abstract void show();

    /** Removes the notification. */
    public void cancel() {
        getManager().cancel(id);
    }

    /** The system's notification manager. */
    protected NotificationManager getManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
