package com.mivilor.locationservice.activity;

import android.widget.ListView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.mivilor.locationservice.ServerTest;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static com.mivilor.locationservice.activity.TripListActivityTest.fromDrawer;
import static com.mivilor.locationservice.activity.TripListActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TripDetailActivityTest extends ServerTest {

    @Test
    public void tappedTripShowsItsDetailAddressesAndTrack() throws Exception {
        final TripListActivity trips = fromDrawer(logIn("13800000001", "abc12345"), 1, TripListActivity.class);
        waitFor(() -> rows(trips.mRefreshListView) > 0);
        // The newest trip, 2026-12-02 18:00 to 18:20 on 我的电动车.
        ((ListView) trips.mRefreshListView.findViewById(android.R.id.list)).performItemClick(null, 1, 0);
        TripDetailActivity detail = open(TripDetailActivity.class, shadowOf(trips).getNextStartedActivity());

        final List<Overlay> overlays = ReflectionHelpers.getField(detail.mMapView.getMap(), "overlays");
        waitFor(() -> overlays.size() == 3 && detail.endPoint.getText().length() > 0);
        assertEquals("我的电动车", detail.equipmentName.getText().toString());
        assertEquals("0.33", detail.time.getText().toString());
        assertTrue(detail.distance.getText().toString().matches("\\d+\\.\\d\\dkm"));
        assertTrue(detail.speed.getText().length() > 0);
        assertTrue(detail.stPoint.getText().toString().matches("北纬31\\.\\d+°, 东经121\\.\\d+°"));
        assertNotEquals(detail.stPoint.getText().toString(), detail.endPoint.getText().toString());

        // Start and end markers at the ends of the line through the trip's 11 trace points.
        List<LatLng> line = ReflectionHelpers.getField(overlays.get(2), "points");
        assertTrue(overlays.get(2) instanceof Polyline);
        assertEquals(11, line.size());
        assertEquals(line.get(0), ReflectionHelpers.getField((Marker) overlays.get(0), "position"));
        assertEquals(line.get(10), ReflectionHelpers.getField((Marker) overlays.get(1), "position"));
    }
}
