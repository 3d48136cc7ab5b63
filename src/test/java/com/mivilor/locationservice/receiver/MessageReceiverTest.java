/*
 * Sends JPush broadcasts through the application context and inspects what Robolectric records.
 * For a notification push, that is the one notification it produces and the intent its content
 * PendingIntent would open. For registration and custom messages, it is the lines logged under the
 * JPush tag. The action field in the JSON extra picks the target screen, and each action's own
 * fields must appear as extras on that intent.
 */
package com.mivilor.locationservice.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.mivilor.locationservice.activity.AlarmCenterActivity;
import com.mivilor.locationservice.activity.EquipmentDetailActivity;
import com.mivilor.locationservice.activity.MainActivity;
import com.mivilor.locationservice.activity.MessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push delivery as JPush does it: a broadcast to the receiver the manifest registers.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {
    /**
     * Application context that sends the broadcasts and provides the notification manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Broadcasts a notification push and returns the one notification the app then shows. */
    private Notification push(String extras) {
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "车辆报警");
        intent.putExtra(JPushInterface.EXTRA_ALERT, "您的车辆已断电");
        if (extras != null) {
            intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        }
        context.sendBroadcast(intent);
        // Delivery runs on the main looper, so it is idled before the notification manager is
        // read. tappingTheNotificationOpensTheScreenOfItsAction pushes four times in one test and
        // still requires a count of 1, so each new notification has to replace the previous one.
        ShadowLooper.idleMainLooper();
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    private static Intent opens(Notification notification) {
        // Robolectric keeps the intent a PendingIntent was created from; that intent is the screen
        // a tap on the notification would open.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void notificationPushIsShownWithTitleAndAlert() {
        Notification notification = push("{\"action\":\"1\"}");
        assertEquals("车辆报警", shadowOf(notification).getContentTitle().toString());
        assertEquals("您的车辆已断电", shadowOf(notification).getContentText().toString());
        // The auto-cancel flag makes the notification go away once it is tapped.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }

    @Test
    public void tappingTheNotificationOpensTheScreenOfItsAction() {
        // Action 1 opens the alarm centre and needs no other field.
        assertEquals(AlarmCenterActivity.class.getName(), opens(push("{\"action\":\"1\"}")).getComponent().getClassName());

        // Action 2 passes its url field on as the url extra.
        Intent message = opens(push("{\"action\":\"2\",\"url\":\"http://127.0.0.1:8089/message/m1.html\"}"));
        assertEquals(MessageDetailActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/message/m1.html", message.getStringExtra("url"));

        // Action 3 copies id, imei, name and note into extras and adds isPush set to true.
        Intent device = opens(push("{\"action\":\"3\",\"id\":\"d1\",\"imei\":\"860000000000001\",\"name\":\"我的电动车\",\"note\":\"蓝色\"}"));
        assertEquals(EquipmentDetailActivity.class.getName(), device.getComponent().getClassName());
        assertTrue(device.getBooleanExtra("isPush", false));
        assertEquals("d1", device.getStringExtra("id"));
        assertEquals("860000000000001", device.getStringExtra("imei"));
        assertEquals("我的电动车", device.getStringExtra("name"));
        assertEquals("蓝色", device.getStringExtra("note"));

        // With no extra at all, the tap falls back to MainActivity.
        assertEquals(MainActivity.class.getName(), opens(push(null)).getComponent().getClassName());
    }

    @Test
    public void registrationAndCustomMessagesAreLogged() {
        context.sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-42"));
        context.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "自定义内容"));
        // Both broadcasts are queued before one idle of the looper. All JPush-tagged messages are
        // joined so that a failing assertion prints everything that was logged.
        ShadowLooper.idleMainLooper();
        String log = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPush")) {
            log += item.msg + "\n";
        }
        assertTrue(log, log.contains("reg-42"));
        assertTrue(log, log.contains("自定义内容"));
    }
}
