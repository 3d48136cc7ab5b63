/*
 * Profile screen that shows the locally saved user and lets the user change each item. The
 * nickname and mobile rows launch other screens for results, the avatar row opens the system image
 * picker, and the gender row opens a two-item dialog. Picked files and gender choices go to the
 * presenter, whose success callbacks redraw the avatar or all rows. Logout clears the saved login
 * through the presenter and restarts at the login screen.
 */
package com.mivilor.locationservice.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.result.LoginUser;
import com.mivilor.locationservice.utils.SimpleGlideTarget;
import com.mivilor.locationservice.utils.UIToolBar;

import java.io.File;

/**
 * 个人信息：头像、昵称、手机号、性别，修改密码和退出登录。
 * Shows the saved user. Nickname and mobile come back from their screens as results; avatar and
 * gender are changed here through the presenter.
 */
public class UserInfoActivity extends BaseUserInfoActivity implements UIToolBar.OnToolButtonClickListener {
    /**
     * Request codes keep the three result-returning screens apart in onActivityResult; they only
     * need to differ from each other.
     */
    private static final int REQUEST_AVATAR = 1;
    private static final int REQUEST_NICKNAME = 2;
    private static final int REQUEST_MOBILE = 3;

    /** Gender 1 is the first item, 2 the second. */
    private static final String[] GENDERS = {"男", "女"};

    @BindView(R.id.toolbar)
    UIToolBar toolBar;
    @BindView(R.id.image_avatar)
    RoundedImageView mImageAvatar;
    @BindView(R.id.text_nickname)
    TextView mTextNickname;
    @BindView(R.id.text_mobile)
    TextView mTextMobile;
    @BindView(R.id.text_gender)
    TextView mTextGender;

    @Override
    public int getContentView() {
        return R.layout.user_info_activity;
    }

    @Override
    protected void initInject() {
        // The super call binds the views and injects the presenter.
        super.initInject();
        toolBar.setToolButtonClickListener(this);
        showUser();
    }

    /**
     * Fills the rows from the locally saved user.
     */
    private void showUser() {
        // Values come from mUserInfoPresenter.getLoginUser each time, so calling this again after
        // a save redraws every row.
        LoginUser loginUser = mUserInfoPresenter.getLoginUser(getApplicationContext());
        mTextNickname.setText(loginUser.getNickname());
        mTextMobile.setText(loginUser.getPhone());
        // A sex of "1" shows GENDERS[0] and "2" shows GENDERS[1]; any other value, including null,
        // leaves the gender text as it was.
        if ("1".equals(loginUser.getSex())) {
            mTextGender.setText(GENDERS[0]);
        } else if ("2".equals(loginUser.getSex())) {
            mTextGender.setText(GENDERS[1]);
        }
        showAvatar(loginUser.getPortrait());
    }

    private void showAvatar(String url) {
        // An empty or null url leaves the current picture; otherwise the default picture stays
        // shown while loading and also if the load fails.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getApplicationContext()).load(url).asBitmap().placeholder(R.mipmap.admin_pic)
                    .error(R.mipmap.admin_pic).into(new SimpleGlideTarget(mImageAvatar));
        }
    }

    @OnClick(R.id.layout_avatar)
    public void avatar(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // The picker is limited to images in external storage; its result comes back under
        // REQUEST_AVATAR.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_AVATAR);
    }

    @OnClick(R.id.layout_nickname)
    public void nickname(View view) {
        Intent intent = new Intent(this, AlterNickNameActivity.class);
        // The current nickname is passed under "nickname" so the edit screen can start from it;
        // its reply uses the same key.
        intent.putExtra("nickname", mTextNickname.getText().toString());
        startActivityForResult(intent, REQUEST_NICKNAME);
    }

    @OnClick(R.id.layout_mobile)
    public void mobile(View view) {
        startActivityForResult(new Intent(this, ChangeCellphoneActivity.class), REQUEST_MOBILE);
    }

    @OnClick(R.id.layout_gender)
    public void gender(View view) {
        new AlertDialog.Builder(this)
                .setItems(GENDERS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the zero-based item index, so adding one gives the gender code:
                        // tapping the second item sends 2, matching the mapping in showUser.
                        mUserInfoPresenter.alterGender(getApplicationContext(), which + 1);
                    }
                })
                .show();
    }

    @OnClick(R.id.layout_password)
    public void password(View view) {
        startActivity(new Intent(this, AlterPasswordActivity.class));
    }

    /**
     * Clears the saved login and push, then opens login as the only screen.
     */
    @OnClick(R.id.text_logout)
    public void logout(View view) {
        mUserInfoPresenter.clearLogin(getApplicationContext());
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity of the task before login starts, so back
        // cannot return to this signed-out screen; finish also ends this one explicitly.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without an intent are ignored, so the presenter only sees
        // real choices.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_AVATAR) {
            File file = imageFile(data.getData());
            if (file != null) {
                mUserInfoPresenter.uploadAvatar(getApplicationContext(), file);
            }
        } else if (requestCode == REQUEST_NICKNAME) {
            // The reply's extras replace the row text directly; nothing is reloaded from the saved
            // user here.
            mTextNickname.setText(data.getStringExtra("nickname"));
        } else if (requestCode == REQUEST_MOBILE) {
            mTextMobile.setText(data.getStringExtra("mobile"));
        }
    }

    /**
     * The picked image as a file: a file uri directly, a content uri through its data column.
     */
    private File imageFile(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String path = null;
        // Other uris are asked for their MediaStore DATA column; a null cursor, an empty result or
        // a null column value gives null, and then no upload happens.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path == null ? null : new File(path);
    }

    @Override
    public void uploadAvatarSuccess(String image) {
        showAvatar(image);
    }

    /**
     * The gender change saved the user; the rows are shown again from it.
     */
    @Override
    public void uploadUserInfoSuccess() {
        showUser();
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }
}
