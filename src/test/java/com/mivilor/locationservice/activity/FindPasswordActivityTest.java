/*
 * Covers the SMS-code login screen, reached from the login screen's forgot-password link. Each
 * test types a mobile, taps the code button, reads the issued code with server.smsCode and
 * submits. The tests check three outcomes. A success closes both FindPasswordActivity and
 * LoginActivity and saves the user. A second login for the same mobile, made before the profile
 * arrives, ends in login_failed with nothing saved. An unregistered mobile is refused and its
 * field is enabled again.
 */
package com.mivilor.locationservice.activity;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.ServerTest;
import com.mivilor.locationservice.dragger.UserRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FindPasswordActivityTest extends ServerTest {

    @Test
    public void smsCodeLoginOpensHome() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgotPassword).performClick();
        final FindPasswordActivity find = open(FindPasswordActivity.class, shadowOf(login).getNextStartedActivity());

        find.mEtMobile.setText("13800000001");
        find.mTextGetCode.performClick();
        // The code exists on the server only after the request has arrived, so the test waits for
        // it before typing it.
        waitFor(() -> server.smsCode("13800000001") != null);
        find.mEtCode.setText(server.smsCode("13800000001"));
        find.mBtnFindPwd.performClick();
        // Both screens finish on success. MainActivity is then opened from the intent that the
        // find screen started.
        waitFor(() -> find.isFinishing() && login.isFinishing());
        open(MainActivity.class, shadowOf(find).getNextStartedActivity());
        assertEquals("13800000001", new UserRepository().getLoginUser(find).getPhone());
    }

    @Test
    public void aLoginElsewhereBeforeTheProfileArrivesShowsLoginFailed() throws Exception {
        final FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        find.mEtMobile.setText("13800000001");
        find.mTextGetCode.performClick();
        waitFor(() -> server.smsCode("13800000001") != null);
        find.mEtCode.setText(server.smsCode("13800000001"));
        find.mBtnFindPwd.performClick();
        // Runs until the code login is accepted, then logs the same mobile in directly on the
        // server before the screen's profile request is answered.
        runUntilLoggedIn("13800000001");
        repository().login("13800000001", "abc12345").execute();
        waitFor(() -> find.getString(R.string.login_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(new UserRepository().getLoginUser(find));
    }

    @Test
    public void unregisteredMobileIsRefused() throws Exception {
        final FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        find.mEtMobile.setText("19900000004");
        find.mTextGetCode.performClick();
        waitFor(() -> server.smsCode("19900000004") != null);
        // A fixed code is typed instead of the issued one, and the expected answer is
        // notyet_registered.
        find.mEtCode.setText("123456");
        find.mBtnFindPwd.performClick();
        // The mobile field is disabled while the request runs and enabled again when the answer
        // arrives, which marks the end of the round trip.
        waitFor(() -> find.mEtMobile.isEnabled());
        assertEquals(find.getString(R.string.notyet_registered), ShadowToast.getTextOfLatestToast());
        assertFalse(find.isFinishing());
    }
}
