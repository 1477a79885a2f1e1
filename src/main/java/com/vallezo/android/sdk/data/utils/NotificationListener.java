/*
 * Supplies FileDownloader with notification items for download tasks, built from one
 * NotificationBean given at construction. When the library asks for an item, the task's id and tag
 * are written into that bean and a NotificationItem is made from it. Cancellation is intercepted;
 * every other override just delegates to the superclass.
 */
package com.vallezo.android.sdk.data.utils;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;

public class NotificationListener extends FileDownloadNotificationListener {
    private Context context;
    private NotificationItem.NotificationBean bean;

    public NotificationListener(Context context, NotificationItem.NotificationBean bean, FileDownloadNotificationHelper helper) {
        super(helper);
        this.context = context;
        this.bean = bean;
    }

    @Override
    protected BaseNotificationItem createNotificationItem(BaseDownloadTask task) {
        // The same bean instance is written for every task this listener handles, so a later task
        // overwrites the id and tag left by an earlier one.
        bean.taskId = task.getId();
        bean.taskData = task.getTag();
        return new NotificationItem(bean);
    }

    @Override
    public void addNotificationItem(BaseDownloadTask task) {
        super.addNotificationItem(task);
    }

    @Override
    public void destroyNotification(BaseDownloadTask task) {
        super.destroyNotification(task);
    }

    @Override
    protected boolean interceptCancel(BaseDownloadTask task, BaseNotificationItem item) {
        // Returning true makes the library skip cancelling the item's notification when the task
        // is destroyed.
        return true;
    }

    @Override
    protected boolean disableNotification(BaseDownloadTask task) {
        return super.disableNotification(task);
    }

    @Override
    protected void statusChanged(BaseDownloadTask task, int status, int preStatus) {
        super.statusChanged(task, status, preStatus);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.progress(task, soFarBytes, totalBytes);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        super.completed(task);
    }
}
