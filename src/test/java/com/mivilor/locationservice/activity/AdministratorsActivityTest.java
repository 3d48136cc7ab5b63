/*
 * Robolectric tests of the administrators screen against the HTTP server that ServerTest starts.
 * Each test logs in as the administrator and opens the screen from the home drawer, then drives
 * the device list tabs, the edit screen and the track query. Results are checked through list
 * rows, toasts and the overlays the map holds. The helpers reach the tab lists through the pager
 * adapter and count rows without the pull header. They wait with until, which also moves the main
 * looper's clock forward.
 */
package com.mivilor.locationservice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.ServerTest;
import com.mivilor.locationservice.adapter.AdminListAdapter;
import com.mivilor.locationservice.result.QueryTrajectoryResult;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdministratorsActivityTest extends ServerTest {
    /**
     * Kept so closeScreen can run the lifecycle to its end; the home screen from logIn is left to
     * ServerTest's clean-up.
     */
    private ActivityController<AdministratorsActivity> screen;

    /** Ends the screen, so its fragments leave the EventBus before the next test. */
    @After
    public void closeScreen() {
        if (screen != null) {
            // The lifecycle steps go in Android's order, and destroy is the one that ends the
            // fragments.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void allDevicesTabLoadsPagesByPullAndSearchesByImei() throws Exception {
        AdministratorsActivity admin = openAdmin();
        ListView list = list(admin, 0);
        // The server returns five devices on the first page of the all devices tab.
        assertEquals(5, rows(list));

        // Scrolled to the last row and pulled on: all five devices came on the first page, so
        // the next page has nothing more.
        list.setSelection(list.getCount() - 1);
        until(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        pullUp((PullToRefreshListView) list.getParent());
        until(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, rows(list));

        // Searching by IMEI leaves one row, and that row shows the IMEI in its note field.
        search(list, "860000000000003");
        until(() -> rows(list) == 1 && text(row(list, 0), R.id.device_name).equals("设备名称：巡检车一号"));
        assertEquals("其他信息：860000000000003", text(row(list, 0), R.id.device_note));

        search(list, "999");
        // A search with no match empties the list and shows a toast of its own, different from the
        // empty next page.
        until(() -> rows(list) == 0 && "暂无设备".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void followInAllDevicesTabFlipsTheRowsMark() throws Exception {
        ListView list = list(openAdmin(), 0);
        // Row 1 starts out not followed, so each tap toggles the mark on the server and the label
        // follows it.
        assertEquals("关注", text(row(list, 1), R.id.textview_follow));

        row(list, 1).findViewById(R.id.textview_follow).performClick();
        until(() -> text(row(list, 1), R.id.textview_follow).equals("取消关注"));

        row(list, 1).findViewById(R.id.textview_follow).performClick();
        until(() -> text(row(list, 1), R.id.textview_follow).equals("关注"));
    }

    @Test
    public void followedTabListsFollowedDevicesAndUnfollowRemovesTheRow() throws Exception {
        AdministratorsActivity admin = openAdmin();
        // The followed tab fills after it is shown, so the test waits for its one row.
        admin.mPager.setCurrentItem(1);
        ListView list = list(admin, 1);
        until(() -> rows(list) == 1);
        assertEquals("设备名称：我的电动车", text(row(list, 0), R.id.device_name));

        // One more device followed elsewhere: the next page is empty, and the row stays.
        assertEquals(0, repository().isCareDevice("u2", "d2", "1").execute().body().getResult());
        list.setSelection(list.getCount() - 1);
        until(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        pullUp((PullToRefreshListView) list.getParent());
        until(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows(list));

        row(list, 0).findViewById(R.id.textview_follow).performClick();
        // Unfollowing from the followed tab takes the row out of the list, not just its label.
        until(() -> rows(list) == 0);
    }

    @Test
    public void adminEditSavesTheDeviceAndReloadsTheFollowedList() throws Exception {
        AdministratorsActivity admin = openAdmin();
        admin.mPager.setCurrentItem(1);
        ListView list = list(admin, 1);
        until(() -> rows(list) == 1);

        row(list, 0).findViewById(R.id.textview_edit).performClick();
        Intent intent = shadowOf(admin).getNextStartedActivity();
        // The edit screen is opened in admin mode through a boolean extra.
        assertTrue(intent.getBooleanExtra("admin", false));
        final AlterEquipmentActivity alter = open(AlterEquipmentActivity.class, intent);
        ((EditText) alter.findViewById(R.id.edit_name)).setText("巡逻车");
        alter.findViewById(R.id.txt_right).performClick();
        // Saving finishes the edit screen, and the followed list then reloads with the new name.
        until(() -> alter.isFinishing());

        until(() -> rows(list) == 1 && text(row(list, 0), R.id.device_name).equals("设备名称：巡逻车"));
    }

    @Test
    public void trackQueryDrawsTheChosenDevicesTrackWithStayMarkers() throws Exception {
        final AdministratorsActivity admin = openAdmin();
        // Row 2 of the all devices tab is the device named 巡检车一号; choosing it closes the drawer
        // and shows its name.
        chooseDevice(admin, 2);
        assertTrue(!admin.slidingDrawer.isOpened());
        assertEquals("巡检车一号", admin.mTextEqName.getText().toString());

        // DatePicker months start at 0, so 11 is December, which is why the end field reads
        // 2026-12-03.
        pick(admin.mStartTime, 2026, 11, 3, 0, 0);
        pick(admin.mEndTime, 2026, 11, 3, 12, 0);
        assertEquals("2026-12-03 12:00", admin.mEndTime.getText().toString());
        admin.mQueryTra.performClick();
        // Waits for the first overlay, so the query's reply has been drawn.
        until(() -> !overlays(admin).isEmpty());

        // Start and end markers, the line, and one marker for the 25-minute stay at 09:10.
        List<Object> overlays = overlays(admin);
        int ends = 0;
        List<Marker> stays = new ArrayList<>();
        for (Object overlay : overlays) {
            // Start and end markers carry no extra info, while stay markers carry a Bundle with
            // their track point.
            if (overlay instanceof Marker && ((Marker) overlay).getExtraInfo() == null) {
                ends++;
            } else if (overlay instanceof Marker) {
                stays.add((Marker) overlay);
            }
        }
        assertEquals(2, ends);
        assertEquals(1, stays.size());
        assertEquals(1, overlays.size() - ends - stays.size());
        // The line is the third overlay added, after the two end markers.
        assertTrue(overlays.get(2) instanceof Polyline);
        // The stay's time is 1500 seconds, which is 25 minutes.
        assertEquals("1500", ((QueryTrajectoryResult.QueryTrajectoryList) stays.get(0).getExtraInfo()
                .getSerializable("queryTrajectory")).getT());
    }

    @Test
    public void trackQueryNeedsADeviceAnOrderedSpanOfADayAndTellsOfNoTrack() throws Exception {
        AdministratorsActivity admin = openAdmin();
        // With no device chosen the query stops at once with a toast, with no wait needed.
        admin.mQueryTra.performClick();
        assertEquals("请先选择设备", ShadowToast.getTextOfLatestToast());

        chooseDevice(admin, 2);
        pick(admin.mStartTime, 2026, 11, 3, 12, 0);
        pick(admin.mEndTime, 2026, 11, 3, 0, 0);
        admin.mQueryTra.performClick();
        assertEquals("开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());

        // Dec 1 00:00 to the end left at Dec 3 00:00 is 48 hours, more than the one-day limit.
        pick(admin.mStartTime, 2026, 11, 1, 0, 0);
        admin.mQueryTra.performClick();
        assertEquals(admin.getString(R.string.time_difference), ShadowToast.getTextOfLatestToast());

        // A valid 12-hour span for which the server has no track points.
        pick(admin.mStartTime, 2026, 11, 10, 0, 0);
        pick(admin.mEndTime, 2026, 11, 10, 12, 0);
        admin.mQueryTra.performClick();
        until(() -> "该时间段内没有轨迹".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs the administrator in, opens the administrators row of the home drawer and its device list. */
    private AdministratorsActivity openAdmin() throws Exception {
        // The last row of the home drawer menu opens the administrators screen.
        MainActivity main = logIn("13900000009", "admin888");
        int last = main.mMenuListView.getAdapter().getCount() - 1;
        main.mMenuListView.performItemClick(null, last, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AdministratorsActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(AdministratorsActivity.class, intent).setup();
        AdministratorsActivity admin = screen.get();
        // The drawer opens by animation and the first page loads over the network, so both are
        // awaited together.
        admin.showDrawer.performClick();
        ListView list = list(admin, 0);
        until(() -> admin.slidingDrawer.isOpened() && rows(list) == 5);
        return admin;
    }

    /** Taps a row of the all devices tab. */
    private void chooseDevice(AdministratorsActivity admin, int index) throws Exception {
        if (!admin.slidingDrawer.isOpened()) {
            admin.showDrawer.performClick();
            until(() -> admin.slidingDrawer.isOpened());
        }
        ListView list = list(admin, 0);
        // The list position is index + 1 because the pull header takes position 0.
        list.performItemClick(row(list, index), index + 1, 0);
        until(() -> !admin.slidingDrawer.isOpened());
    }

    /** Picks a date and time for the given field with the screen's time picker. */
    private static void pick(TextView field, int year, int month, int day, int hour, int minute) throws Exception {
        // ButterKnife takes a second click only after the main looper has run once.
        shadowOf(Looper.getMainLooper()).idle();
        field.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        ((DatePicker) find(root, DatePicker.class, null)).updateDate(year, month, day);
        TimePicker time = (TimePicker) find(root, TimePicker.class, null);
        time.setHour(hour);
        time.setMinute(minute);
        // The confirm button is found by its text, and the field is set when the dialog closes.
        find(root, TextView.class, "确定").performClick();
        until(() -> !dialog.isShowing());
    }

    private static View find(View view, Class<?> type, String text) {
        // Depth-first search returning the first match. A text filter casts the view to TextView,
        // so it only works with TextView types.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void search(ListView list, String imei) {
        // The list's grandparent is the tab page that also holds the search box and button.
        View page = (View) list.getParent().getParent();
        ((EditText) page.findViewById(R.id.search_message)).setText(imei);
        page.findViewById(R.id.search_equipment).performClick();
    }

    /** A finger drag from low on the list to high on it, pulling past its last row. */
    private static void pullUp(PullToRefreshListView view) throws Exception {
        // All events share down time t: down 10 px above the bottom, then moves up 100 and 300 px,
        // then lift, so the drag runs past the last row.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float from = view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, from - 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, from - 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, from - 300, 0));
    }

    private static ListView list(AdministratorsActivity admin, int tab) {
        // The tab's view comes from the fragment that the pager adapter gives for that tab.
        View page = ((AdminListAdapter) admin.mPager.getAdapter()).getItem(tab).getView();
        return (ListView) page.findViewById(android.R.id.list);
    }

    /** Adapter rows, without the pull header. */
    private static int rows(ListView list) {
        return list.getCount() - 1;
    }

    private static View row(ListView list, int index) {
        // Children are counted from the first visible position, plus one for the header, so a row
        // off screen gives null, which text reads as "".
        return list.getChildAt(index + 1 - list.getFirstVisiblePosition());
    }

    private static String text(View row, int id) {
        return row == null ? "" : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** What the map holds; the stand-in map draws nothing, so its overlay list is read. */
    @SuppressWarnings("unchecked")
    private static List<Object> overlays(AdministratorsActivity admin) throws Exception {
        // BaiduMap keeps its overlays in a private field, so it is read by reflection.
        Field field = BaiduMap.class.getDeclaredField("overlays");
        field.setAccessible(true);
        return (List<Object>) field.get(admin.mMapView.getMap());
    }

    /** Waits as waitFor does, letting animations and layout run on the main looper. */
    private static void until(Callable<Boolean> condition) throws Exception {
        waitFor(() -> {
            // Moving the looper clock forward by 100 ms each round lets the drawer animation and
            // delayed layout finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }
}
