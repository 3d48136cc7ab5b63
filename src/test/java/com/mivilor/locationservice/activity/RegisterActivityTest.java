/*
 * Exercises registration against the test server. It covers requesting an SMS code, registering
 * and being logged in, and the refusals for a missing code, an existing user and a wrong code. It
 * also covers a second login for the same account during registration, the agreement link and the
 * no-network redirect. SMS codes are read back from the server, and each asynchronous step is
 * awaited with waitFor rather than a fixed sleep.
 */
package com.mivilor.locationservice.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.ServerTest;
import com.mivilor.locationservice.dragger.UserRepository;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends ServerTest {

    @Test
    public void registerWithSmsCodeLogsInAndClosesLogin() throws Exception {
        // Starts from the login screen so the test can check that a successful registration
        // finishes it as well.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.registration).performClick();
        final RegisterActivity register = open(RegisterActivity.class, shadowOf(login).getNextStartedActivity());

        register.mEtMobile.setText("13700000002");
        register.mTextGetCode.performClick();
        // The server records the code it issued, so a non-null code means the request has been
        // handled.
        waitFor(() -> server.smsCode("13700000002") != null);
        assertFalse(register.mTextGetCode.isEnabled());
        // While counting down, the get-code button is disabled and its text is digits followed by
        // s.
        assertTrue(register.mTextGetCode.getText().toString().matches("\\d+s"));

        register.mEtCode.setText(server.smsCode("13700000002"));
        register.mEtPassword.setText("pass1234");
        register.mBtnReg.performClick();
        // Success must close both the register screen and the login screen under it; the next
        // started activity is then the main screen, and the stored login user has the new phone.
        waitFor(() -> register.isFinishing() && login.isFinishing());
        open(MainActivity.class, shadowOf(register).getNextStartedActivity());
        assertEquals("13700000002", new UserRepository().getLoginUser(register).getPhone());
    }

    @Test
    public void aLoginElsewhereBeforeTheProfileArrivesShowsLoginFailed() throws Exception {
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.mEtMobile.setText("16600000002");
        register.mTextGetCode.performClick();
        waitFor(() -> server.smsCode("16600000002") != null);
        register.mEtCode.setText(server.smsCode("16600000002"));
        register.mEtPassword.setText("pass1234");
        register.mBtnReg.performClick();
        runUntilLoggedIn("16600000002");
        // After the registration login, a second login for the same account is made straight
        // through the repository; the screen must then report login failure, store no user and
        // stay open.
        repository().login("16600000002", "pass1234").execute();
        waitFor(() -> register.getString(R.string.login_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(new UserRepository().getLoginUser(register));
        assertFalse(register.isFinishing());
    }

    @Test
    public void emptyCodeExistingUserAndWrongCodeAreRefused() throws Exception {
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.mEtMobile.setText("13800000001");
        register.mEtPassword.setText("pass1234");
        register.mBtnReg.performClick();
        // With no code entered, the refusal comes at once with no waitFor, and the mobile field
        // stays editable.
        assertEquals(register.getString(R.string.code_nonr), ShadowToast.getTextOfLatestToast());
        assertTrue(register.mEtMobile.isEnabled());
        ShadowLooper.idleMainLooper();   // ButterKnife takes the next click once the looper ran

        register.mEtCode.setText("123456");
        register.mBtnReg.performClick();
        // Waiting for the mobile field to be enabled again is how the test knows the request has
        // ended.
        waitFor(() -> register.mEtMobile.isEnabled());
        assertEquals(register.getString(R.string.user_existence), ShadowToast.getTextOfLatestToast());

        // A new number that never requested a code gets the expired-code refusal for the same
        // 123456.
        register.mEtMobile.setText("13700000003");
        register.mBtnReg.performClick();
        waitFor(() -> register.mEtMobile.isEnabled());
        assertEquals(register.getString(R.string.code_expired), ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void agreementLinkOpensThePageFromTheServer() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Spanned text = (Spanned) register.mTextRegArgument.getText();
        // Calls the first ClickableSpan in the agreement text directly, as a tap on the link
        // would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(register.mTextRegArgument);
        Intent intent = shadowOf(register).getNextStartedActivity();
        // The link carries type 01 and a title; the page opened from it must load a server URL
        // ending in that type's .html.
        assertEquals("01", intent.getStringExtra("type"));

        final AppArgumentActivity page = open(AppArgumentActivity.class, intent);
        assertEquals(register.getString(R.string.register_agreement), intent.getStringExtra("title"));
        waitFor(() -> shadowOf(page.webview).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page.webview).getLastLoadedUrl().endsWith("/agreement/01.html"));
    }

    @Test
    public void noNetworkOpensTheNetworkScreenWhoseBackButtonCloses() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen finishes during setup and starts the network screen
        // instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertTrue(register.isFinishing());

        NetworkActivity network = open(NetworkActivity.class, shadowOf(register).getNextStartedActivity());
        network.findViewById(R.id.back).performClick();
        assertTrue(network.isFinishing());
    }
}
