/*
 * Checks the alarm screen, opened from the home screen's alarm icon, against the seeded alarms of
 * the logged-in user. The test logs in through ServerTest.logIn and starts the screen from the
 * intent that the click recorded. It then drives the refreshable list with
 * TripListActivityTest.pull and counts its rows with rows. A device removal made directly on the
 * server through repository() must empty the list on the next pull down, so the screen has to ask
 * the server again rather than keep its old rows.
 */
package com.mivilor.locationservice.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.ServerTest;
import com.mivilor.locationservice.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.mivilor.locationservice.activity.TripListActivityTest.pull;
import static com.mivilor.locationservice.activity.TripListActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AlarmCenterActivityTest extends ServerTest {

    @Test
    public void alarmIconOpensTheUsersAlarmsWithTheirTypeIcons() throws Exception {
        MainActivity main = logIn("13800000001", "abc12345");
        main.ivAlarm.performClick();
        final AlarmCenterActivity alarms = open(AlarmCenterActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> rows(alarms.mRefreshListView) == 2);

        // Newest first: low battery 2026-12-03 07:40, then power failure 2026-12-02 20:15 (+08:00).
        assertRow(alarms, 0, R.mipmap.bottom_electric, R.string.bottom_electric, 1796254800L);
        assertRow(alarms, 1, R.mipmap.power_failure, R.string.power_failure, 1796213700L);

        // A negative offset pulls the opposite way from the refresh further down. With no further
        // alarms the screen only toasts no_data and keeps its two rows.
        pull(alarms.mRefreshListView, -300);
        waitFor(() -> alarms.getString(R.string.no_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rows(alarms.mRefreshListView));

        // The device removed elsewhere takes its alarms with it: pulling down shows none.
        assertEquals(0, repository().removeDevice("u1", "d1").execute().body().getResult());
        pull(alarms.mRefreshListView, 300);
        waitFor(() -> alarms.noalarm.getVisibility() == View.VISIBLE);
        assertEquals(0, rows(alarms.mRefreshListView));
    }

    /**
     * Reads one alarm row as the adapter builds it. It checks the type icon's resource id, the
     * device name, the type text and the time, which Utils.formatTime formats from epoch seconds.
     */
    private static void assertRow(AlarmCenterActivity alarms, int row, int icon, int type, long time) {
        ListView list = alarms.mRefreshListView.findViewById(android.R.id.list);
        // Adapter positions run one ahead of the data, so data row 0 is built at position 1.
        View view = list.getAdapter().getView(row + 1, null, list);
        assertEquals(icon, shadowOf(((ImageView) view.findViewById(R.id.image_type)).getDrawable()).getCreatedFromResId());
        assertEquals("我的电动车", ((TextView) view.findViewById(R.id.text_equipmentname)).getText().toString());
        assertEquals(alarms.getString(type), ((TextView) view.findViewById(R.id.text_type)).getText().toString());
        assertEquals(Utils.formatTime(time), ((TextView) view.findViewById(R.id.text_time)).getText().toString());
    }
}
