/*
 * Tests trip list paging and holds helpers that other activity tests call: opening a drawer
 * screen, counting list rows without the pull header, and faking a pull gesture. The seeded user
 * gets 10 trips on open, 2 more on a pull up, and a no-data toast on the next pull up. A pull down
 * brings the list back to 10. A user with no trips sees the notrip view and an empty list.
 */
package com.mivilor.locationservice.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TripListActivityTest extends ServerTest {

    /** Opens the screen of drawer row `row` (0 devices, 1 trips, 2 messages, 3 customer service). */
    static <T extends android.app.Activity> T fromDrawer(MainActivity main, int row, Class<T> type) {
        // Clicks drawer position row, then builds the activity the main screen started.
        main.mMenuListView.performItemClick(null, row, 0);
        return open(type, shadowOf(main).getNextStartedActivity());
    }

    /** The rows shown, without the pull header. */
    static int rows(PullToRefreshListView list) {
        // getCount includes the pull-to-refresh header, hence the minus one; an empty list gives
        // 0.
        return ((ListView) list.findViewById(android.R.id.list)).getCount() - 1;
    }

    /** Scrolls to the end the drag pulls past, drags the list by dy pixels and lets go, as a finger does. */
    static void pull(PullToRefreshListView list, float dy) {
        ListView view = list.findViewById(android.R.id.list);
        // A negative dy drags up, so the list jumps to its last item; a positive dy jumps to the
        // top. Running the looper lets the selection take effect before the touch starts.
        view.setSelection(dy < 0 ? view.getCount() - 1 : 0);
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // DOWN at the centre, then MOVEs to half and full dy, and UP at full dy: with dy -300
            // the y offsets are 0, -150, -300 and -300, 50 ms apart.
            float at = y + (i == 0 ? 0 : dy * Math.min(i, 2) / 2);
            MotionEvent event = MotionEvent.obtain(t, t + i * 50, actions[i], x, at, 0);
            list.dispatchTouchEvent(event);
            // Each event is recycled after dispatch, as MotionEvent.obtain takes events from a
            // pool.
            event.recycle();
        }
    }

    @Test
    public void pagesLoadOnOpenPullUpAndPullDown() throws Exception {
        final TripListActivity trips = fromDrawer(logIn("13800000001", "abc12345"), 1, TripListActivity.class);
        // The first page holds 10 trips and the notrip view stays hidden.
        waitFor(() -> rows(trips.mRefreshListView) == 10);
        assertEquals(View.GONE, trips.notrip.getVisibility());

        pull(trips.mRefreshListView, -300);
        waitFor(() -> rows(trips.mRefreshListView) == 12);

        pull(trips.mRefreshListView, -300);
        waitFor(() -> trips.getString(R.string.no_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, rows(trips.mRefreshListView));

        // Pulling down reloads from the first page, so the 12 rows fall back to 10.
        pull(trips.mRefreshListView, 300);
        waitFor(() -> rows(trips.mRefreshListView) == 10);
    }

    @Test
    public void aUserWithoutTripsSeesNotrip() throws Exception {
        final TripListActivity trips = fromDrawer(logIn("13900000009", "admin888"), 1, TripListActivity.class);
        waitFor(() -> trips.notrip.getVisibility() == View.VISIBLE);
        assertEquals(0, rows(trips.mRefreshListView));
    }
}
