/*
 * Drives the profile screen end to end against the server inherited from ServerTest. Each test
 * logs in, opens the profile from MainActivity's header and acts on one row. It then checks both
 * what the screen shows and the user that UserRepository has saved. Follow-up screens are built
 * from the intent the profile started, and their results are handed back with receiveResult so the
 * profile's own result handling runs. Asynchronous outcomes are checked through waitFor
 * conditions; assertRefusedWith is the one place that pauses on purpose, to show that nothing else
 * arrived.
 */
package com.mivilor.locationservice.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.ServerTest;
import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.result.LoginUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoActivityTest extends ServerTest {
    /**
     * Application context used by the helpers that read the saved user, the token and string
     * resources.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void profileShowsTheSavedUser() throws Exception {
        MainActivity main = logIn("13800000001", "abc12345");
        // The portrait is written straight into the repository before the profile opens, so the
        // screen has to load the avatar from the saved user; the 31-pixel width is checked later
        // to prove the shown bitmap came from this file.
        File image = image(31, 17);
        LoginUser user = savedUser();
        user.setPortrait(Uri.fromFile(image).toString());
        new UserRepository().saveLoginUser(ctx, user);

        final UserInfoActivity info = openUserInfo(main);
        assertEquals("骑行者", info.mTextNickname.getText().toString());
        assertEquals("13800000001", info.mTextMobile.getText().toString());
        assertEquals("男", info.mTextGender.getText().toString());
        // The avatar appears asynchronously, so its width is polled; avatarWidth gives -1 while no
        // RoundedDrawable is set, which never equals 31.
        waitFor(() -> avatarWidth(info) == 31);
    }

    @Test
    public void changeAvatarSavesThePickedFile() throws Exception {
        final UserInfoActivity info = openUserInfo(logIn("13800000001", "abc12345"));
        info.findViewById(R.id.layout_avatar).performClick();
        // The avatar row must start a picker with ACTION_PICK, and that same intent is answered
        // next as if the user had chosen a file.
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File image = image(23, 11);
        // The result carries a file URI, and the profile is expected to store exactly that URI
        // string as the portrait.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitFor(() -> Uri.fromFile(image).toString().equals(savedUser().getPortrait()));
        waitFor(() -> avatarWidth(info) == 23);
    }

    @Test
    public void changeGenderSavesAndShowsIt() throws Exception {
        final UserInfoActivity info = openUserInfo(logIn("13800000001", "abc12345"));
        info.findViewById(R.id.layout_gender).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the list item at position 1; the profile must then save sex code "2" and show 女.
        dialog.getListView().performItemClick(null, 1, 1);
        waitFor(() -> "2".equals(savedUser().getSex()));
        assertEquals("女", info.mTextGender.getText().toString());
    }

    @Test
    public void changeNicknameSavesAndShowsIt() throws Exception {
        UserInfoActivity info = openUserInfo(logIn("13800000001", "abc12345"));
        info.findViewById(R.id.layout_nickname).performClick();
        Intent request = shadowOf(info).getNextStartedActivity();
        // The nickname screen is built from the intent the profile started, so the prefilled text
        // shows what the profile passed along.
        final AlterNickNameActivity nick = open(AlterNickNameActivity.class, request);
        assertEquals("骑行者", nick.mEditNickName.getText().toString());

        nick.mEditNickName.setText("新昵称");
        nick.findViewById(R.id.txt_right).performClick();
        // txt_right acts as the save action; once the screen finishes, the new nickname must
        // already be saved, and its result is handed back to the profile with receiveResult.
        waitFor(() -> nick.isFinishing());
        assertEquals("新昵称", savedUser().getNickname());
        shadowOf(info).receiveResult(request, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("新昵称", info.mTextNickname.getText().toString());
    }

    @Test
    public void changePhoneWithSmsCode() throws Exception {
        UserInfoActivity info = openUserInfo(logIn("13800000001", "abc12345"));
        info.findViewById(R.id.layout_mobile).performClick();
        Intent request = shadowOf(info).getNextStartedActivity();
        final ChangeCellphoneActivity phone = open(ChangeCellphoneActivity.class, request);

        phone.mEtMobile.setText("13700000002");
        phone.mTextGetCode.performClick();
        // The SMS code is read back from the test server once one exists for the new number, in
        // place of the user reading the message.
        waitFor(() -> server.smsCode("13700000002") != null);
        phone.mEtCode.setText(server.smsCode("13700000002"));
        phone.mBtnReg.performClick();
        waitFor(() -> phone.isFinishing());
        assertEquals("13700000002", savedUser().getPhone());
        shadowOf(info).receiveResult(request, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        assertEquals("13700000002", info.mTextMobile.getText().toString());
        // Logging in with the new number and the old password shows the account changed on the
        // server, not only in the local copy.
        logIn("13700000002", "abc12345");
    }

    @Test
    public void changePasswordLogsInAgainWithTheNewOne() throws Exception {
        UserInfoActivity info = openUserInfo(logIn("13800000001", "abc12345"));
        info.findViewById(R.id.layout_password).performClick();
        AlterPasswordActivity pwd = open(AlterPasswordActivity.class, shadowOf(info).getNextStartedActivity());
        pwd.mEditNewPassword.setText("new54321");
        pwd.mEditConfirmPassword.setText("new54321");
        pwd.mtxtBtn.performClick();
        // Success is detected by the alter_pwd_ok toast; the screen must then start MainActivity
        // and keep the saved phone unchanged.
        waitFor(() -> ctx.getString(R.string.alter_pwd_ok).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MainActivity.class.getName(), shadowOf(pwd).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800000001", savedUser().getPhone());

        // A fresh login screen with the old password must be refused with information_error and
        // stay open; after that, the new password must log in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_mobile)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edit_password)).setText("abc12345");
        login.findViewById(R.id.text_login_btn).performClick();
        waitFor(() -> ctx.getString(R.string.information_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        logIn("13800000001", "new54321");
    }

    @Test
    public void logoutClearsLoginAndOpensLogin() throws Exception {
        final UserInfoActivity info = openUserInfo(logIn("13800000001", "abc12345"));
        info.findViewById(R.id.text_logout).performClick();
        waitFor(() -> info.isFinishing());
        assertNull(savedUser());
        // Logout must leave an empty token, stop push delivery and send the user to the login
        // screen.
        assertEquals("", UserRepository.getTokenMessage(ctx));
        assertTrue(JPushInterface.isPushStopped(ctx));
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    /** Input that the screens refuse is never sent: an empty nickname, an invalid phone number. */
    @Test
    public void invalidInputIsRefusedBeforeAnyRequest() throws Exception {
        // Both screens are opened in turn from the same profile; assertRefusedWith resets the
        // toasts after each refusal, so the next check sees only its own toast.
        UserInfoActivity info = openUserInfo(logIn("13800000001", "abc12345"));
        info.findViewById(R.id.layout_nickname).performClick();
        AlterNickNameActivity nick = open(AlterNickNameActivity.class, shadowOf(info).getNextStartedActivity());
        nick.mEditNickName.setText("");
        nick.findViewById(R.id.txt_right).performClick();
        assertRefusedWith(R.string.fill_nickname);
        assertFalse(nick.isFinishing());

        info.findViewById(R.id.layout_mobile).performClick();
        ChangeCellphoneActivity phone = open(ChangeCellphoneActivity.class, shadowOf(info).getNextStartedActivity());
        // This number must be refused with correct_mobile both when a code is requested and when
        // the form is submitted with a code typed in; smsCode staying null shows that no code
        // request reached the server.
        phone.mEtMobile.setText("12700000002");
        phone.mTextGetCode.performClick();
        assertRefusedWith(R.string.correct_mobile);
        assertNull(server.smsCode("12700000002"));
        phone.mEtCode.setText("123456");
        phone.mBtnReg.performClick();
        assertRefusedWith(R.string.correct_mobile);
        assertFalse(phone.isFinishing());
        // The saved phone stays the logged-in one, so nothing was changed locally either.
        assertEquals("13800000001", savedUser().getPhone());
    }

    /**
     * The latest toast is the refusal and stays so: a request sent anyway would be answered with
     * a failure toast within the wait.
     */
    private void assertRefusedWith(int message) throws Exception {
        // Between the two checks, 300 ms pass and the main looper is drained, so any response
        // callback would already have replaced the toast; reset then clears the latest toast for
        // the next assertion.
        assertEquals(ctx.getString(message), ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(ctx.getString(message), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    private UserInfoActivity openUserInfo(MainActivity main) {
        // Tapping MainActivity's header row starts the profile, and the profile is built from that
        // started intent.
        main.findViewById(R.id.layout_header).performClick();
        return open(UserInfoActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private LoginUser savedUser() {
        // Reads the repository again on every call, so each check sees what was last saved; the
        // logout test expects null here.
        return new UserRepository().getLoginUser(ctx);
    }

    private static int avatarWidth(UserInfoActivity info) {
        Drawable d = info.mImageAvatar.getDrawable();
        // The width of the source bitmap inside a RoundedDrawable, or -1 for any other drawable or
        // for none, so a missing avatar never matches a real width.
        return d instanceof RoundedDrawable ? ((RoundedDrawable) d).getSourceBitmap().getWidth() : -1;
    }

    /** A real PNG file of the given size, standing for a picked photo. */
    private static File image(int width, int height) throws Exception {
        // The file lives in the temp directory and is deleted when the JVM exits;
        // try-with-resources closes the stream before the file is returned.
        File file = File.createTempFile("avatar", ".png");
        file.deleteOnExit();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E9BE6);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
