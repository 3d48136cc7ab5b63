/*
 * Starts the app as a launcher would. The application object must be a DIApplication and the
 * package's launch intent must name LoginActivity. Building that activity with the intent must
 * leave its bound mobile and password fields set, with edit_mobile being an EditText.
 */
package com.mivilor.locationservice.activity;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.application.DIApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsTheApplicationAndTheBoundLoginScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DIApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start and resume, so view binding has already happened when the
        // fields are checked.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertNotNull(activity.mEditMobile);
        assertNotNull(activity.mEditPassword);
        assertTrue(activity.findViewById(R.id.edit_mobile) instanceof EditText);
    }
}
