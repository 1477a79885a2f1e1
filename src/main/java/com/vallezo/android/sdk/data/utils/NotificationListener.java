package com.vallezo.android.sdk.data.utils;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;

/**
 * Download notification listener that builds its notification items from one caller-supplied bean.
 */
public class NotificationListener extends FileDownloadNotificationListener {
    private Context context;
    private NotificationItem.NotificationBean bean;

    public NotificationListener(Context context, NotificationItem.NotificationBean bean, FileDownloadNotificationHelper helper) {
        super(helper);
        this.context = context;
        this.bean = bean;
    }

    @Override
    protected BaseNotificationItem h(BaseDownloadTask task) {
        bean.taskId = task.i();
        bean.taskData = task.p();
        return new NotificationItem(bean);
    }

    @Override
    public void e(BaseDownloadTask task) {
        super.e(task);
    }

    @Override
    public void f(BaseDownloadTask task) {
        super.f(task);
    }

    @Override
    protected boolean a(BaseDownloadTask task, BaseNotificationItem item) {
        return true;
    }

    @Override
    protected boolean i(BaseDownloadTask task) {
        return super.i(task);
    }

    @Override
    protected void a(BaseDownloadTask task, int status, int preStatus) {
        super.a(task, status, preStatus);
    }

    @Override
    protected void b(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        super.b(task, soFarBytes, totalBytes);
    }

    @Override
    protected void b(BaseDownloadTask task) {
        super.b(task);
    }
}
