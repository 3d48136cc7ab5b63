/*
 * Tests the home screen's device choice, lock state, battery and mileage, its ring menu, its
 * drawer and its locate button against the seeded server. Each test logs in and waits until the
 * lock label and battery text are filled. It then changes server state directly through api(),
 * which builds a UserRepository on the app's own Retrofit, and pauses and resumes the screen so
 * that it reads the server again. The ring is driven by tap, which sends a down and an up event to
 * the ring's parent at its centre or on a sector. Markers and the map centre are read from the map
 * object by reflection.
 */
package com.mivilor.locationservice.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.ServerTest;
import com.mivilor.locationservice.application.DIApplication;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.utils.Utils;
import com.mivilor.locationservice.view.UCenterApiService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ServerTest {
    /** Seed position of device d1 (stubs/server/seed.txt), as the map shows it. */
    static final LatLng BIKE = Utils.gcj2bd(31.230416, 121.473701);

    @Test
    public void homeChoosesFirstDeviceAndShowsRoutePositionAndBattery() throws Exception {
        final MainActivity main = logInAndWait("13800000001", "abc12345");
        assertEquals("当前设备:我的电动车", main.equipmentName.getText().toString());
        assertEquals("d1", Utils.getEquipmentMessage(main).getEquipmentId());
        // With no open route the label offers 开锁. After an unlock it reads 锁车, which other tests
        // here wait for.
        assertEquals("开锁", main.mTextLock.getText().toString());
        assertEquals("电池电量80%", main.tvBattery.getText().toString());
        assertEquals("42.5KM", main.tvMileage.getText().toString());
        // An 80% battery maps to the pic_battery8 drawable.
        assertEquals(R.mipmap.pic_battery8, shadowOf(main.ivBattery.getDrawable()).getCreatedFromResId());
        assertTrue(same(BIKE, marker(main.mMapView)));

        // A ride opened on another phone shows as an open route when the user comes back.
        api().unlock(userId(), "d1", UserRepository.getTokenMessage(main)).execute();
        resume(main);
        waitFor(() -> "锁车".equals(main.mTextLock.getText().toString()) && same(BIKE, marker(main.mMapView)));
    }

    @Test
    public void noDevicesShowsAdd() throws Exception {
        final MainActivity main = logInAndWait("13800000001", "abc12345");
        api().removeDevice(userId(), "d1").execute();
        resume(main);
        // With no devices, the device name label is disabled and asks the user to add one.
        waitFor(() -> !main.equipmentName.isEnabled());
        assertEquals("请添加设备", main.equipmentName.getText().toString());
    }

    @Test
    public void choosingADeviceSavesItAndShowsIt() throws Exception {
        final MainActivity main = logInAndWait("13800000001", "abc12345");
        api().addDevice(userId(), "电动车二号", "860000000000002", "654321", "").execute();
        resume(main);
        // Waits until the device list adapter holds both devices before opening the list.
        waitFor(() -> main.deviceNameList.getAdapter().getCount() == 2 && settled(main));

        main.equipmentName.performClick();
        // Clicking the name shows the device list over the map. Choosing row 1 hides it, saves d2
        // as current and loads d2's battery and marker.
        assertEquals(View.VISIBLE, main.shadowLayout.getVisibility());
        main.deviceNameList.performItemClick(null, 1, 1);
        assertEquals(View.GONE, main.shadowLayout.getVisibility());
        assertEquals("当前设备:电动车二号", main.equipmentName.getText().toString());
        assertEquals("d2", Utils.getEquipmentMessage(main).getEquipmentId());
        waitFor(() -> "电池电量65%".equals(main.tvBattery.getText().toString())
                && same(Utils.gcj2bd(31.228900, 121.480200), marker(main.mMapView)));
    }

    @Test
    public void refusedUnlockShowsUnlockFailed() throws Exception {
        final MainActivity main = logInAndWait("13800000001", "abc12345");
        // The bike is taken on another phone meanwhile, so the server refuses.
        api().unlock(userId(), "d1", UserRepository.getTokenMessage(main)).execute();
        main.findViewById(R.id.text_lock).performClick();
        confirm("确定要开锁吗？");
        waitFor(() -> "开锁失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("开锁", main.mTextLock.getText().toString());
    }

    @Test
    public void ringCentreLocksAnOpenRouteIntoATrip() throws Exception {
        final MainActivity main = logInAndWait("13800000001", "abc12345");
        // The trip count arrives as a string and is parsed here. The check after locking compares
        // it, as text, against the count plus one.
        int trips = Integer.parseInt(api().requestOrderList(userId(), 1).execute().body().getData().getCount());
        unlock(main);
        // A sector of -1 taps the ring's centre, which asks to lock the open route.
        tap(main.roundMenuView, -1);
        confirm("确定要锁车吗？");
        waitFor(() -> "开锁".equals(main.mTextLock.getText().toString()));
        assertEquals(String.valueOf(trips + 1), api().requestOrderList(userId(), 1).execute().body().getData().getCount());
    }

    @Test
    public void holdingTheLockLabelFillsTheRingAndLocks() throws Exception {
        final MainActivity main = logInAndWait("13800000001", "abc12345");
        unlock(main);
        // MainMapActivityTest.holdUntilFull holds the label until the progress text fills, and no
        // confirm is pressed on this path.
        MainMapActivityTest.holdUntilFull(main.mTextLock, main.mTaskTextView);
        waitFor(() -> "开锁".equals(main.mTextLock.getText().toString()));
    }

    @Test
    public void thirdSectorFindsTheBike() throws Exception {
        MainActivity main = logInAndWait("13800000001", "abc12345");
        // Each part of the ring has its word, over the ring (taps pass through it to the ring).
        for (String word : new String[]{"导航", "地图", "寻车", "开/锁"}) {
            ArrayList<View> views = new ArrayList<>();
            main.findViewById(R.id.rl_menu).findViewsWithText(views, word, View.FIND_VIEWS_WITH_TEXT);
            // Each word must appear exactly once inside rl_menu.
            assertEquals(1, views.size());
        }
        // Sector 2 finds the bike, and the toast confirms that the signal was sent.
        tap(main.roundMenuView, 2);
        waitFor(() -> "信号已发出！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void firstSectorNavigatesWithAnInstalledMapApp() throws Exception {
        final MainActivity main = logInAndWait("13800000001", "abc12345");
        tap(main.roundMenuView, 0);
        // With no map app installed, sector 0 only shows a toast.
        assertEquals("您未安装地图应用！", ShadowToast.getTextOfLatestToast());

        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(main.getPackageManager()).installPackage(baidu);
        // After the map app is installed, the screen is resumed and the marker awaited, so the
        // navigation intent carries the bike's position.
        resume(main);
        waitFor(() -> same(BIKE, marker(main.mMapView)));
        tap(main.roundMenuView, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", intent.getPackage());
        // The destination in the intent's URI is the converted bike position, written with Java's
        // default double formatting.
        assertTrue(intent.getDataString().contains("destination=latlng:" + BIKE.latitude + "," + BIKE.longitude));
    }

    @Test
    public void secondSectorOpensTheBigMapWithTheSameDevice() throws Exception {
        MainActivity main = logInAndWait("13800000001", "abc12345");
        unlock(main);
        tap(main.roundMenuView, 1);
        // The big map opens with the same device and route state as the home screen.
        final MainMapActivity map = open(MainMapActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> "锁车".equals(map.mTextLock.getText().toString()) && same(BIKE, marker(map.mMapView)));
        assertEquals("当前设备:我的电动车", map.equipmentName.getText().toString());
        map.equipmentName.performClick();
        assertEquals(View.VISIBLE, map.shadowLayout.getVisibility());
    }

    @Test
    public void drawerRowsOpenTheirScreens() throws Exception {
        MainActivity main = logInAndWait("13800000001", "abc12345");
        // back opens the drawer, and drawFrames lets it finish sliding before isDrawerOpen is
        // checked.
        main.back.performClick();
        drawFrames(main.getWindow().getDecorView());
        assertTrue(main.mDrawerLayout.isDrawerOpen(Gravity.START));
        main.findViewById(R.id.layout_header).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A regular user's drawer has five rows, in this order.
        assertEquals(Arrays.asList(EquipmentActiviy.class, TripListActivity.class, MessageActivity.class,
                CustomerServiceActivity.class, AboutActivity.class), rows(main));
        main.ivAlarm.performClick();
        assertEquals(AlarmCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        clickText(main, "使用指南");
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(AppArgumentActivity.class.getName(), guide.getComponent().getClassName());
        // The guide entry passes type 04 to AppArgumentActivity.
        assertEquals("04", guide.getStringExtra("type"));
    }

    @Test
    public void administratorGetsTheAdministratorsRow() throws Exception {
        MainActivity main = logInAndWait("13900000009", "admin888");
        List<Class> rows = rows(main);
        // The administrator account gets a sixth row, at the end.
        assertEquals(6, rows.size());
        assertEquals(AdministratorsActivity.class, rows.get(5));
    }

    @Test
    public void locMeCentresTheMapOnTheUsersLocation() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2);
        here.setLongitude(121.4);
        Context app = RuntimeEnvironment.getApplication();
        // The simulated GPS fix is set before login, so it is already available when the home
        // screen starts.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        final MainActivity main = logInAndWait("13800000001", "abc12345");
        final LatLng me = new LatLng(31.2, 121.4);
        // The user's position is compared as given, without the conversion applied to the bike's
        // marker.
        waitFor(() -> same(me, centre(main.mMapView)));
        // The user pans away, then asks for their position.
        main.mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(BIKE));
        clickText(main, "定位");
        // This is checked right after the click, so the locate button must move the map centre
        // synchronously.
        assertTrue(same(me, centre(main.mMapView)));
    }

    /** Logs in and waits until the home screen has chosen its device and read its state and battery. */
    private MainActivity logInAndWait(String mobile, String password) throws Exception {
        final MainActivity main = logIn(mobile, password);
        // Both texts start empty, and a % in the battery text shows that the device state has
        // arrived.
        waitFor(() -> main.mTextLock.getText().length() > 0 && main.tvBattery.getText().toString().contains("%"));
        return main;
    }

    /** Unlocks through the lock button and its confirm dialog. */
    static void unlock(final MainActivity main) throws Exception {
        main.findViewById(R.id.text_lock).performClick();
        confirm("确定要开锁吗？");
        // The label switching to 锁车 shows that the server accepted the unlock.
        waitFor(() -> "锁车".equals(main.mTextLock.getText().toString()));
    }

    /** Checks the shown confirm dialog's tip and presses its confirm button. */
    static void confirm(String tip) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog is not showing or its tip differs, before confirm is pressed.
        assertTrue(dialog.isShowing());
        assertEquals(tip, ((TextView) dialog.findViewById(R.id.text_tip)).getText().toString());
        dialog.findViewById(R.id.text_confirm).performClick();
    }

    /**
     * Taps the ring's sector (0 is the top one, then clockwise, of three) or, for -1, its centre,
     * through the ring's parent as a finger does.
     */
    static void tap(View ring, int sector) {
        // The coordinates are in the parent's frame: the ring's left and top offsets place its
        // centre there.
        float x = ring.getLeft() + ring.getWidth() / 2f;
        float y = ring.getTop() + ring.getHeight() / 2f;
        if (sector >= 0) {
            // Angles start at -90 degrees, which points straight up because screen y grows
            // downward, and step by 120. Sector 0 is at -90, sector 1 at 30 (lower right) and
            // sector 2 at 150 (lower left).
            double angle = Math.toRadians(-90 + sector * 120);
            // The point lies 35% of the ring's smaller side from the centre. For a 400 by 400
            // ring, r is 140, so sector 0 is tapped 140 pixels above the centre.
            float r = Math.min(ring.getWidth(), ring.getHeight()) * 0.35f;
            x += r * Math.cos(angle);
            y += r * Math.sin(angle);
        }
        long now = SystemClock.uptimeMillis();
        // Dispatching to the parent lets the views layered over the ring see the touch first, as
        // they would with a finger.
        View parent = (View) ring.getParent();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows the down by 50 ms at the same point, making a short tap.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Clicks every drawer row and returns the screens they open. */
    static List<Class> rows(Activity activity) throws Exception {
        android.widget.ListView list = (android.widget.ListView) activity.findViewById(R.id.menu_list);
        List<Class> opened = new ArrayList<>();
        // Each click starts one screen, and getNextStartedActivity removes that intent, so the
        // next row reads its own.
        for (int i = 0; i < list.getCount(); i++) {
            list.performItemClick(null, i, i);
            opened.add(Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName()));
        }
        return opened;
    }

    static void clickText(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first match, and throws if no view in the window has that text.
        views.get(0).performClick();
    }

    /** The position of the one marker on the map stand-in, or null. */
    static LatLng marker(MapView map) {
        // Reads the map's private overlays list and returns the position of the first overlay.
        List<?> overlays = ReflectionHelpers.getField(map.getMap(), "overlays");
        return overlays.isEmpty() ? null : (LatLng) ReflectionHelpers.getField(overlays.get(0), "position");
    }

    static boolean same(LatLng a, LatLng b) {
        // Uses exact double equality. A null b gives false, while a null a throws.
        return b != null && a.latitude == b.latitude && a.longitude == b.longitude;
    }

    /** Where the map stand-in looks. */
    static LatLng centre(MapView map) {
        // Reads the map's private mapStatus and then its target.
        Object status = ReflectionHelpers.getField(map.getMap(), "mapStatus");
        return ReflectionHelpers.getField(status, "target");
    }

    /** A DrawerLayout slides only while drawn, which Robolectric does not do: draw the window for a second. */
    static void drawFrames(View view) {
        // The bitmap takes the view's size, so the view must already be laid out with a non-zero
        // width and height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        // Runs 60 frames of 16 ms each, about 960 ms of looper time, with a draw after each one.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            view.draw(canvas);
        }
    }

    static void resume(Activity activity) {
        // Pausing and then resuming makes the activity's onResume run again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    static UserRepository api() {
        DIApplication app = (DIApplication) RuntimeEnvironment.getApplication();
        // Uses the same Retrofit the app was built with, so these requests reach the same server
        // as the screens.
        return new UserRepository(app.getApplicationComponent().getRetrofit().create(UCenterApiService.class));
    }

    static String userId() {
        // Returns the id of the user saved at login, and throws if no user is saved.
        return new UserRepository().getLoginUser(RuntimeEnvironment.getApplication()).getUserId();
    }
}
