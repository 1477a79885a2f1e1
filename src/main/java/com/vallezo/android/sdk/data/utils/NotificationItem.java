package com.vallezo.android.sdk.data.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.liulishuo.filedownloader.notification.BaseNotificationItem;

/**
 * A download task's notification: the task's data as its text and the download's progress.
 */
public class NotificationItem extends BaseNotificationItem {
    /**
     * One channel for every download. A different id would register a second channel.
     */
    private static final String CHANNEL_ID = "downloads";

    private Object taskData;

    /**
     * Copies the task's id and data out of the bean, which the listener reuses for every task.
     */
    public NotificationItem(NotificationBean bean) {
        super(bean.taskId, bean.context);
        this.taskData = bean.taskData;
    }

    @Override
    public void show() {
        NotificationManager manager = getManager();
        // Re-creating an existing channel changes nothing, so this can run on every show().
        // NotificationChannel needs API 26.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Downloads",
                NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentText(String.valueOf(taskData))
                .setProgress(total, sofar, false)
                .setOngoing(status != COMPLETED)
                .build();
        // Posting under the task id replaces that task's earlier notification.
        manager.notify(id, notification);
    }

    /**
     * What the caller gives for the notifications (its context); the listener fills in each task's
     * id and data.
     */
    public static class NotificationBean {
        public Context context;
        public int taskId;
        public Object taskData;
    }
}
