/*
 * Opens the newest trip from the trip list and checks its detail screen against the seeded trace.
 * It checks the device name, time, distance, speed and start and end point texts, and three map
 * overlays: a start marker, an end marker and a polyline. The distance shown must match the
 * polyline's own length. Pausing and resuming must keep the map status unchanged. The Baidu map's
 * overlays, points and status are read by reflection.
 */
package com.mivilor.locationservice.activity;

import android.location.Location;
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
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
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
        // Overlays are added asynchronously; the wait needs all three and a non-empty end point
        // text before anything is checked.
        waitFor(() -> overlays.size() == 3 && detail.endPoint.getText().length() > 0);
        assertEquals("我的电动车", detail.equipmentName.getText().toString());
        assertEquals("0.33", detail.time.getText().toString());
        assertTrue(detail.distance.getText().toString().matches("\\d+\\.\\d\\dkm"));
        assertTrue(detail.speed.getText().length() > 0);
        // The start point text must follow the coordinate pattern with latitude 31.x and longitude
        // 121.x, and differ from the end point text.
        assertTrue(detail.stPoint.getText().toString().matches("北纬31\\.\\d+°, 东经121\\.\\d+°"));
        assertNotEquals(detail.stPoint.getText().toString(), detail.endPoint.getText().toString());

        // Start and end markers at the ends of the line through the trip's 5 trace points, the
        // end at the trip's shown end position (the seed's last point).
        List<LatLng> line = ReflectionHelpers.getField(overlays.get(2), "points");
        assertTrue(overlays.get(2) instanceof Polyline);
        assertEquals(5, line.size());
        // Overlay 0 is the start marker at the first trace point and overlay 1 the end marker at
        // the last.
        assertEquals(line.get(0), ReflectionHelpers.getField((Marker) overlays.get(0), "position"));
        LatLng end = ReflectionHelpers.getField((Marker) overlays.get(1), "position");
        assertEquals(line.get(4), end);
        // The end marker must equal MainActivityTest.BIKE to within 1e-6 degrees.
        assertEquals(MainActivityTest.BIKE.latitude, end.latitude, 1e-6);
        assertEquals(MainActivityTest.BIKE.longitude, end.longitude, 1e-6);
        // The drawn line is as long as the distance shown.
        float[] metres = new float[1];
        double km = 0;
        // Sums the lengths of the four segments between the five points; distanceBetween writes
        // each length in metres into metres[0].
        for (int i = 1; i < line.size(); i++) {
            Location.distanceBetween(line.get(i - 1).latitude, line.get(i - 1).longitude,
                    line.get(i).latitude, line.get(i).longitude, metres);
            km += metres[0] / 1000;
        }
        String shown = detail.distance.getText().toString();
        // The number before 'k' in the shown text must match the summed length to within 0.05 km.
        assertEquals(Double.parseDouble(shown.substring(0, shown.indexOf('k'))), km, 0.05);

        // Leaving and coming back keeps the view fitted to the track.
        Object fitted = ReflectionHelpers.getField(detail.mMapView.getMap(), "mapStatus");
        getInstrumentation().callActivityOnPause(detail);
        getInstrumentation().callActivityOnResume(detail);
        assertEquals(fitted, ReflectionHelpers.getField(detail.mMapView.getMap(), "mapStatus"));
    }
}
