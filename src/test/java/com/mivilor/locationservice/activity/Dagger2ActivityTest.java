/*
 * Builds Dagger2Activity under Robolectric to check that its presenter is injected and that the
 * first child of its layout runs it. The run is observed as a log line under the DaggerPresenter
 * tag. A second test mounts LeftFragment and RightFragment in the activity's content view and
 * reads the first TextView of each.
 */
package com.mivilor.locationservice.activity;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class Dagger2ActivityTest {

    @Test
    public void opensWithItsPresenterAndTheButtonRunsIt() {
        Dagger2Activity activity = Robolectric.buildActivity(Dagger2Activity.class).setup().get();
        assertNotNull(activity.daggerPresenter);
        // The content frame's first child is the inflated layout root, and that root's first child
        // is the view that runs the presenter.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        layout.getChildAt(0).performClick();
        // Only the first log entry for the tag is read, so any earlier entry under the same tag
        // would make this fail.
        assertEquals("wpcap dafdda", ShadowLog.getLogsForTag("DaggerPresenter").get(0).msg);
    }

    @Test
    public void leftAndRightFragmentsShowTheirLayouts() {
        Dagger2Activity activity = Robolectric.buildActivity(Dagger2Activity.class).setup().get();
        Fragment left = new LeftFragment();
        Fragment right = new RightFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, left).add(android.R.id.content, right).commitNow();
        assertEquals("左侧", ((TextView) ((ViewGroup) left.getView()).getChildAt(0)).getText().toString());
        assertEquals("右侧", ((TextView) ((ViewGroup) right.getView()).getChildAt(0)).getText().toString());
    }
}
