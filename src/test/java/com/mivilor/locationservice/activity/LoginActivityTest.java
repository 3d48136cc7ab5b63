/*
 * Covers the login screen: password login, the local mobile check, the server refusing a wrong
 * password, key handling, and platform-app login through the qq button. A successful login shows
 * in what UserRepository has saved, the logged-in user and the token, and in the started
 * MainActivity. The mobile field is disabled while a login request runs. Tests therefore wait for
 * it to be enabled again to know that the answer has arrived.
 */
package com.mivilor.locationservice.activity;

import android.content.pm.PackageInfo;
import android.view.KeyEvent;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.ServerTest;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends ServerTest {

    @Test
    public void passwordLoginSavesTheUserAndOpensHome() throws Exception {
        MainActivity main = logIn("13800000001", "abc12345");
        assertNotNull(main);
        // The saved user and token are read from the application context, the same storage the
        // screens use.
        assertEquals("13800000001", new UserRepository().getLoginUser(RuntimeEnvironment.getApplication()).getPhone());
        assertNotNull(UserRepository.getTokenMessage(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void invalidMobileSendsNothingAndWrongPasswordIsRefused() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // 12800000001 fails the local mobile rule, so correct_mobile is shown and no request is
        // sent, which leaves the field enabled.
        login.mEditMobile.setText("12800000001");
        login.mEditPassword.setText("abc12345");
        login.mBtnLogin.performClick();
        assertEquals(login.getString(R.string.correct_mobile), ShadowToast.getTextOfLatestToast());
        assertTrue(login.mEditMobile.isEnabled());
        ShadowLooper.idleMainLooper();   // ButterKnife takes the next click once the looper ran

        login.mEditMobile.setText("13800000001");
        login.mEditPassword.setText("wrong123");
        login.mBtnLogin.performClick();
        waitFor(() -> login.mEditMobile.isEnabled());
        assertEquals(login.getString(R.string.information_error), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // A refused login saves no token.
        assertNull(UserRepository.getTokenMessage(login));
    }

    @Test
    public void aKeyOtherThanBackKeepsTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Only a key-down event is sent, and a volume key must not finish the screen.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(login.isFinishing());
    }

    @Test
    public void socialLoginNeedsThePlatformAppThenOpensHome() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.qq).performClick();
        // Without the platform app installed, the button only shows the installed prompt.
        assertEquals(login.getString(R.string.installed), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        // Registering the platform app's package with the package manager shadow lets the second
        // tap go ahead.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(login.getPackageManager()).installPackage(qq);
        login.findViewById(R.id.qq).performClick();
        waitFor(() -> login.isFinishing());
        open(MainActivity.class, shadowOf(login).getNextStartedActivity());
        // The saved user is marked as a social login, and a social profile image is saved as well.
        assertTrue(new UserRepository().getLoginUser(login).isSocialLogin());
        assertNotNull(Utils.getSocialImage(login));
    }
}
