/*
 * Tests the device detail screen, reached by tapping the first equipment row, and the screens it
 * opens for renaming, changing the device password and renewal. openDetail waits for the service
 * period text, which fills in with the device's details. markerPosition reads the map's private
 * overlay list, and the last marker's position field, by reflection. submit fills the password
 * form with the same new and confirm values. One test opens the detail from a JPush notification
 * instead and checks that the pushed id reaches every row's next screen; another adds a second
 * device whose long-term service disables renewal.
 */
package com.mivilor.locationservice.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.ServerTest;
import com.mivilor.locationservice.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EquipmentDetailActivityTest extends ServerTest {

    /** Opens the home screen's equipment list and taps its first row. */
    static EquipmentDetailActivity openDetail(MainActivity main) throws Exception {
        EquipmentActiviy list = EquipmentActivityTest.openList(main);
        // Passes the first row's view, with position 0 and id 0, to the item-click handling.
        list.equipmentList.performItemClick(list.equipmentList.getChildAt(0), 0, 0);
        EquipmentDetailActivity detail = open(EquipmentDetailActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> detail.mServicePeriod.length() > 0);
        return detail;
    }

    /** The map stand-in keeps its overlays to itself; the marker's position is read from it. */
    private static LatLng markerPosition(BaiduMap map) throws Exception {
        // The private fields are found by name, so renaming either of them in the map library
        // makes this throw NoSuchFieldException.
        Field overlays = BaiduMap.class.getDeclaredField("overlays");
        overlays.setAccessible(true);
        List<?> list = (List<?>) overlays.get(map);
        Field position = Marker.class.getDeclaredField("position");
        position.setAccessible(true);
        // The last overlay added is taken as the device marker. It returns null while the map has
        // no overlays yet, which the callers' waits rely on.
        return list.isEmpty() ? null : (LatLng) position.get(list.get(list.size() - 1));
    }

    private static AlterEquipmentPasswordActivity submit(AlterEquipmentPasswordActivity screen, String old, String pwd) {
        screen.mEditOldPassword.setText(old);
        screen.mEditNewPassword.setText(pwd);
        // The confirm field gets the same value as the new password, so only the old password and
        // the length rules can refuse the form.
        screen.mEditConfirmPassword.setText(pwd);
        ShadowLooper.idleMainLooper();   // ButterKnife takes one click a frame
        screen.mtxtBtn.performClick();
        return screen;
    }

    @Test
    public void detailShowsDeviceMarkerAndServicePeriod() throws Exception {
        EquipmentDetailActivity detail = openDetail(logIn("13800000001", "abc12345"));
        assertEquals("我的电动车", detail.mTextEqname.getText().toString());
        assertEquals("860000000000001", detail.mTextEqimei.getText().toString());
        assertEquals("蓝色", detail.mTextEqnote.getText().toString());
        // A device with an expiry shows the date and leaves the renewal row enabled.
        assertEquals("2027-12-31", detail.mServicePeriod.getText().toString());
        assertTrue(detail.layoutServiceperiod.isEnabled());
        // The expected marker is the seed coordinate converted by Utils.gcj2bd. It is compared
        // with zero tolerance, so the screen must place exactly that converted value.
        LatLng expected = Utils.gcj2bd(31.230416, 121.473701);
        waitFor(() -> markerPosition(detail.mMapView.getMap()) != null);
        assertEquals(expected.latitude, markerPosition(detail.mMapView.getMap()).latitude, 0);
        assertEquals(expected.longitude, markerPosition(detail.mMapView.getMap()).longitude, 0);
    }

    @Test
    public void modifyFromDetailShowsTheNewNameAndNote() throws Exception {
        EquipmentDetailActivity detail = openDetail(logIn("13800000001", "abc12345"));
        // layout_modifynote opens the same AlterEquipmentActivity as the name row.
        detail.findViewById(R.id.layout_modifynote).performClick();
        AlterEquipmentActivity alter = open(AlterEquipmentActivity.class, shadowOf(detail).getNextStartedActivity());
        alter.mDename.setText("通勤车");
        alter.mDenote.setText("红色");
        alter.toolBar.findViewById(R.id.show).performClick();
        waitFor(alter::isFinishing);
        // The detail updates its labels after the alter screen finishes, with no pause and resume
        // in this test.
        assertEquals("通勤车", detail.mTextEqname.getText().toString());
        assertEquals("红色", detail.mTextEqnote.getText().toString());
    }

    @Test
    public void detailOpenedFromAPushUsesItsIdForEveryRow() throws Exception {
        logIn("13800000001", "abc12345");
        Context app = RuntimeEnvironment.getApplication();
        // Builds a notification-received broadcast limited to the app's package. It carries a
        // title, an alert and a JSON extra with action 3 and device d1, and the app is expected to
        // turn it into a notification.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app.getPackageName());
        push.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "设备提醒");
        push.putExtra(JPushInterface.EXTRA_ALERT, "车辆服务即将到期");
        push.putExtra(JPushInterface.EXTRA_EXTRA,
                "{\"action\":\"3\",\"id\":\"d1\",\"imei\":\"860000000000001\",\"name\":\"我的电动车\",\"note\":\"蓝色\"}");
        app.sendBroadcast(push);
        // Waits until the NotificationManager shadow holds a notification. The detail is then
        // opened from the intent saved in that notification's content PendingIntent.
        waitFor(() -> shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size() > 0);
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        EquipmentDetailActivity detail = open(EquipmentDetailActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent());
        waitFor(() -> detail.mServicePeriod.length() > 0);
        assertEquals("860000000000001", detail.mTextEqimei.getText().toString());

        // rows[i] must start screens[i]: the service period row opens renewal, the password row
        // opens the password screen, and the name row opens the alter screen.
        int[] rows = {R.id.layout_serviceperiod, R.id.layout_modifypassword, R.id.layout_modifyname};
        Class<?>[] screens = {RenewalServiceActivity.class, AlterEquipmentPasswordActivity.class, AlterEquipmentActivity.class};
        for (int i = 0; i < rows.length; i++) {
            ShadowLooper.idleMainLooper();   // ButterKnife takes one click a frame
            detail.findViewById(rows[i]).performClick();
            Intent next = shadowOf(detail).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Every started screen gets d1 as its id extra, which shows the detail kept the id
            // from the push extras.
            assertEquals("d1", next.getStringExtra("id"));
        }
    }

    @Test
    public void longServiceDisablesTheRenewalRow() throws Exception {
        EquipmentActiviy list = EquipmentActivityTest.openList(logIn("13800000001", "abc12345"));
        list.findViewById(R.id.add).performClick();
        // The device added here is expected to show 长期有效 as its service period, which disables the
        // renewal row.
        AddEquipmentActivity add = EquipmentActivityTest.add(open(AddEquipmentActivity.class,
                shadowOf(list).getNextStartedActivity()), "二号车", "860000000000002", "654321");
        waitFor(add::isFinishing);
        getInstrumentation().callActivityOnPause(list);
        getInstrumentation().callActivityOnResume(list);
        waitFor(() -> list.equipmentList.getChildCount() == 2);
        // Row 1 is the added device, so the detail that opens is for it.
        list.equipmentList.performItemClick(list.equipmentList.getChildAt(1), 1, 1);
        EquipmentDetailActivity detail = open(EquipmentDetailActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> detail.mServicePeriod.length() > 0);
        assertEquals("长期有效", detail.mServicePeriod.getText().toString());
        assertFalse(detail.layoutServiceperiod.isEnabled());
    }

    @Test
    public void devicePasswordChangesAndGoesBack() throws Exception {
        EquipmentDetailActivity detail = openDetail(logIn("13800000001", "abc12345"));
        detail.findViewById(R.id.layout_modifypassword).performClick();
        AlterEquipmentPasswordActivity screen = submit(open(AlterEquipmentPasswordActivity.class,
                shadowOf(detail).getNextStartedActivity()), "123456", "abcdef");
        waitFor(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void devicePasswordRefusesWrongOldAndBadLength() throws Exception {
        EquipmentDetailActivity detail = openDetail(logIn("13800000001", "abc12345"));
        detail.findViewById(R.id.layout_modifypassword).performClick();
        AlterEquipmentPasswordActivity screen = open(AlterEquipmentPasswordActivity.class,
                shadowOf(detail).getNextStartedActivity());
        submit(screen, "000000", "abcdef");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the server's refusal the button is enabled again, and the next submits start from
        // that state.
        waitFor(screen.mtxtBtn::isEnabled);
        // Outside 6..18 characters nothing is sent: the button stays enabled.
        submit(screen, "123456", "12345");
        assertEquals("新密码长度不足6位", ShadowToast.getTextOfLatestToast());
        submit(screen, "123456", "1234567890123456789");
        assertEquals("新密码不能超过18位", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.mtxtBtn.isEnabled());
        assertFalse(screen.isFinishing());
    }
}
