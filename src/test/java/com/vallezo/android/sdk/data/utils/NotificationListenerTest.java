/*
 * Drives NotificationListener with two fake download tasks and reads what it posts from
 * Robolectric's shadow notification manager. It checks that each task id has its own notification,
 * whose text is the task tag and whose progress follows the latest update. After completion the
 * notification stays posted but is no longer ongoing.
 */
package com.vallezo.android.sdk.data.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationListenerTest {

    /**
     * Only the id and tag are supplied. The asserts below show the id becomes the notification id
     * and the tag becomes its text.
     */
    private static BaseDownloadTask task(int id, Object data) {
        return new BaseDownloadTask() {
            public int getId() { return id; }
            public Object getTag() { return data; }
        };
    }

    /**
     * Reads the text, progress and maximum from the notification extras and checks the ongoing
     * flag bit. The test fails if no notification was posted under the given id.
     */
    private static void assertShown(ShadowNotificationManager manager, int id, String text,
            int progress, int max, boolean ongoing) {
        Notification notification = manager.getNotification(id);
        assertNotNull(notification);
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(progress, notification.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(max, notification.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        assertEquals(ongoing, (notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
    }

    @Test
    public void eachTaskHasItsOwnNotificationKeptWhenItEnds() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager manager = shadowOf(
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        NotificationItem.NotificationBean bean = new NotificationItem.NotificationBean();
        bean.context = app;
        // The bean is given only a context.
        NotificationListener listener = new NotificationListener(app, bean,
                new FileDownloadNotificationHelper());
        BaseDownloadTask first = task(7, "first.pdf");
        BaseDownloadTask second = task(9, "second.epub");

        listener.progress(first, 10, 100);
        listener.progress(second, 0, 50);
        // The second update for task 7 replaces its notification rather than adding one, so the
        // count stays at two.
        listener.progress(first, 60, 100);
        assertEquals(2, manager.size());
        assertShown(manager, 7, "first.pdf", 60, 100, true);
        assertShown(manager, 9, "second.epub", 0, 50, true);

        // Completing task 7 sets its progress to the maximum (100 of 100) and clears the ongoing
        // flag, but keeps the notification posted.
        listener.completed(first);
        assertEquals(2, manager.size());
        assertShown(manager, 7, "first.pdf", 100, 100, false);
    }
}
