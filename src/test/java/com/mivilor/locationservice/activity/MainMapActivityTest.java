/*
 * Drives the big map screen against the test server: each test logs in, opens the map from the
 * home ring and then works the hold-to-lock label. Touch events are dispatched by hand and the
 * main looper is advanced in fixed slices, so the ring's fill can be checked as it grows or
 * drains. The fill is read by reflection from the ring's mValue field. holdUntilFull is static and
 * not private, so other tests in the package can call it for the same hold sequence.
 */
package com.mivilor.locationservice.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mivilor.locationservice.ServerTest;
import com.mivilor.locationservice.utils.CircleProgress;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MainMapActivityTest extends ServerTest {

    @Test
    public void holdingTheLockButtonFillsTheRingAndLocks() throws Exception {
        // Opens the map unlocked, so a completed hold must leave the label showing the text that
        // openBigMap waits for on a locked device.
        final MainMapActivity map = openBigMap(true);
        holdUntilFull(map.mTextLock, map.mTaskTextView);
        // waitFor polls until both hold: the label has switched, and the ring has gone back to 0
        // after being full.
        waitFor(() -> "开锁".equals(map.mTextLock.getText().toString()) && ring(map.mTaskTextView) == 0);
    }

    @Test
    public void aCancelledHoldDrainsTheRingWithoutLocking() throws Exception {
        MainMapActivity map = openBigMap(true);
        long now = SystemClock.uptimeMillis();
        // A 300 ms press that ends in ACTION_CANCEL rather than ACTION_UP; the further three
        // seconds of looper time let the ring drain before it must read 0 and the label must still
        // be the unlocked one.
        map.mTextLock.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        map.mTextLock.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0, ring(map.mTaskTextView));
        assertEquals("锁车", map.mTextLock.getText().toString());
    }

    @Test
    public void drawerRowsIncludeTheAlarmCenter() throws Exception {
        // Opened without unlocking, because lock state does not matter to the drawer; the rows are
        // compared in display order.
        MainMapActivity map = openBigMap(false);
        assertEquals(Arrays.asList(EquipmentActiviy.class, TripListActivity.class, AlarmCenterActivity.class,
                MessageActivity.class, CustomerServiceActivity.class, AboutActivity.class), MainActivityTest.rows(map));
    }

    /** Logs in, optionally unlocks, and opens the big map from the home ring's second sector. */
    private MainMapActivity openBigMap(boolean unlocked) throws Exception {
        final MainActivity main = logIn("13800000001", "abc12345");
        // Waits for the home lock label to get text before unlocking or tapping, so the home
        // screen has its state first.
        waitFor(() -> main.mTextLock.getText().length() > 0);
        if (unlocked) {
            MainActivityTest.unlock(main);
        }
        // Sector 1 of the home ring is the one that starts the map screen.
        MainActivityTest.tap(main.roundMenuView, 1);
        final MainMapActivity map = open(MainMapActivity.class, shadowOf(main).getNextStartedActivity());
        // The expected label depends on lock state; waiting for it means the map has its status
        // before the test goes on.
        final String label = unlocked ? "锁车" : "开锁";
        waitFor(() -> label.equals(map.mTextLock.getText().toString()));
        return map;
    }

    /** Holds the lock label down until its ring is full, then lets the next step lock. */
    static void holdUntilFull(View lockLabel, CircleProgress progress) {
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent; the finger is never lifted here.
        lockLabel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Advances the looper in 30 ms steps until the ring reaches 100, at most 60 steps (1.8 s
        // of looper time), so a ring that never fills ends the loop and fails the assertion below.
        for (int i = 0; i < 60 && ring(progress) < 100; i++) {
            ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
        }
        assertEquals(100, ring(progress));
        // One more 30 ms slice lets the code that reacts to a full ring run before the caller
        // checks the result.
        ShadowLooper.idleMainLooper(30, TimeUnit.MILLISECONDS);
    }

    private static int ring(CircleProgress ring) {
        // Reads the private mValue field; the tests treat 100 as full and 0 as empty.
        return ReflectionHelpers.getField(ring, "mValue");
    }
}
