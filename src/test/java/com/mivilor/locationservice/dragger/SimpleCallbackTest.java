/*
 * Checks the app's reaction to a token the server no longer accepts. A second login elsewhere
 * gives the account a new token. Opening MainActivity must then blank the stored token, start
 * LoginActivity from the application with FLAG_ACTIVITY_NEW_TASK and show the time_out toast.
 */
package com.mivilor.locationservice.dragger;

import android.app.Application;
import android.content.Intent;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.ServerTest;
import com.mivilor.locationservice.activity.LoginActivity;
import com.mivilor.locationservice.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SimpleCallbackTest extends ServerTest {

    @Test
    public void expiredTokenIsBlankedAndLoginOpens() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        logIn("13800000001", "abc12345");
        logInElsewhere("13800000001", "abc12345");

        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "".equals(UserRepository.getTokenMessage(app)));
        Intent intent;
        // Other activities may have been started from the application first, so started intents
        // are skipped until the login one; if none comes, getNextStartedActivity returns null and
        // the loop throws.
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (!intent.getComponent().getClassName().equals(LoginActivity.class.getName()));
        // Started from the application context, which Android allows only as a new task.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.time_out)));
    }

    /** Another phone logs in to the same account, which gives the account a new token. */
    private static void logInElsewhere(String mobile, String password) throws Exception {
        // Posts the form-encoded credentials straight to the test server, outside the app, and
        // requires HTTP 200 so the test fails early if this second login did not take place.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089/service/main/1001").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("username=" + mobile + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }
}
