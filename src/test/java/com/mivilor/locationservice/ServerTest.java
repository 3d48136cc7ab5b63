package com.mivilor.locationservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.mivilor.locationservice.activity.LoginActivity;
import com.mivilor.locationservice.activity.MainActivity;
import com.mivilor.locationservice.application.DIApplication;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.presenter.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import java.util.concurrent.Callable;

import com.mivilor.locationservice.view.UCenterApiService;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a test against a fresh stand-in server (stubs/server) on the port of the app's server
 * setting, and waits on the main looper for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(8089);
    }

    /**
     * Runs what the test left posted (ButterKnife re-enables clicks in a posted task) and takes
     * the test's activities off the event bus: Robolectric never destroys them, and they would
     * answer the next test's events with their own stale login.
     */
    @After
    public void stopServer() {
        ShadowLooper.idleMainLooper();
        for (Stage stage : Stage.values()) {
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (EventBus.getDefault().isRegistered(activity)) {
                    EventBus.getDefault().unregister(activity);
                }
            }
        }
        server.stop();
    }

    /** Logs in from the launcher's screen and returns the home screen that it opens. */
    protected MainActivity logIn(String mobile, String password) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.text_login_btn).performClick();
        waitFor(() -> login.isFinishing());
        final MainActivity main = open(MainActivity.class, shadowOf(login).getNextStartedActivity());
        waitFor(() -> settled(main));
        return main;
    }

    /** No request of the home presenter is in flight: a reply cancels the others to its URL. */
    protected static boolean settled(MainActivity main) {
        BasePresenter<?> presenter = ReflectionHelpers.getField(main, "mHomePresenter");
        List<?> calls = ReflectionHelpers.getField(presenter.getCallManager(), "mCallList");
        return calls.isEmpty();
    }

    /** Starts the activity that an intent the app sent names, as Android would. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The app's own requests, sent from the test as another screen or device would. */
    protected static UserRepository repository() {
        return new UserRepository(((DIApplication) RuntimeEnvironment.getApplication())
                .getApplicationComponent().getRetrofit().create(UCenterApiService.class));
    }

    /**
     * Runs the main looper one task at a time until the server has logged the mobile in, and
     * stops before the app handles that login's reply (the server stores the token first).
     */
    protected void runUntilLoggedIn(String mobile) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Read before the token: a task queued by then came before the login's reply.
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            if (server.token(mobile) != null) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            if (idle) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
