/*
 * Login screen that signs a user in with a mobile number and password, or through a social
 * platform via UMShareAPI. Phone login checks both fields, locks the form and hands the values to
 * the injected presenter. Social login fetches the user's platform profile and passes the uid,
 * name and gender to the same presenter. The presenter answers through enableUi and
 * startHomeActivity. A receiver registered in getContentView and unregistered in onDestroy closes
 * this screen when the UDATE action is broadcast, which FindPasswordActivity does after a
 * successful reset. Pressing back ends the whole app.
 */
package com.mivilor.locationservice.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.dragger.component.DaggerLoginComponent;
import com.mivilor.locationservice.dragger.contract.LoginContract;
import com.mivilor.locationservice.dragger.moduel.LoginModule;
import com.mivilor.locationservice.dragger.presenter.IPresenter;
import com.mivilor.locationservice.utils.Utils;

import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginContract.ILoginView {

    @BindView(R.id.navigationbar)
    LinearLayout navigationbar;
    @BindView(R.id.image_high)
    RelativeLayout imageHigh;
    @BindView(R.id.edit_mobile)
    EditText mEditMobile;
    @BindView(R.id.edit_password)
    EditText mEditPassword;
    @BindView(R.id.text_login_btn)
    TextView mBtnLogin;
    @Inject
    LoginContract.ILoginPresenter mLoginPresenter;
    /**
     * Action name shared with FindPasswordActivity; a broadcast with this action finishes this
     * activity.
     */
    public static String UDATE = "UDATE";
    private UMShareAPI umShareAPI;

    @Override
    public int getContentView() {
        // The receiver is registered here, when the layout id is requested, and is paired with
        // unregisterReceiver in onDestroy.
        IntentFilter filter = new IntentFilter(UDATE);
        registerReceiver(receiver, filter);
        return R.layout.login_activity;
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this);
        DaggerLoginComponent.builder().applicationComponent(getApplicationComponent()).loginModule(new LoginModule(this)).build().inject(this);
        // The share API instance is kept for install checks, profile requests, forwarding activity
        // results, and release in onDestroy.
        umShareAPI = UMShareAPI.get(this);
    }

    /**
     * Overridden with an empty body, so the base class version does not run for this screen.
     */
    @Override
    protected void checkWorKNet() {

    }


    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[]{mLoginPresenter};
    }

    @OnTextChanged(R.id.edit_mobile)
    public void onMobileTextChanged(CharSequence s, int start, int before, int count) {
        // Editing either field re-enables the login button; the check waits until the button is
        // tapped.
        mBtnLogin.setEnabled(true);
    }

    @OnTextChanged(R.id.edit_password)
    public void onPasswordOrCodeTextChanged(CharSequence s, int start, int before, int count) {
        mBtnLogin.setEnabled(true);
    }

    /**
     * 正式登录
     *
     * @param view
     */
    @OnClick(R.id.text_login_btn)
    public void beginLogin(View view) {
        // The mobile number must be exactly 11 digits, starting with 1 followed by 3 to 9. The
        // password must be 6 to 18 characters of any kind: "abc12" fails and "abc123" passes. The
        // number is checked first, so at most one toast appears.
        if (!Pattern.matches("^1[3-9]\\d{9}$", mEditMobile.getText().toString())) {
            showToast(getString(R.string.correct_mobile));
        } else if (!Pattern.matches(".{6,18}", mEditPassword.getText().toString())) {
            showToast(getString(R.string.correct_password));
        } else {
            disableUi();
            mLoginPresenter.beginLogin(getApplicationContext(), mEditMobile.getText().toString(), mEditPassword.getText().toString());
        }
    }

    //禁用UI
    private void disableUi() {
        mEditMobile.setEnabled(false);
        mEditPassword.setEnabled(false);
        mBtnLogin.setEnabled(false);
        // Shows the loading dialog with the logging-in message. enableUi re-enables the fields but
        // leaves this dialog in place; onResume, onStop and the auth callbacks hide it.
        showLoadingDialog(false, getString(R.string.loging));
    }

    /**
     * 忘记密码
     *
     * @param view
     */
    @OnClick(R.id.forgotPassword)
    public void forgotPassword(View view) {
        startActivity(new Intent(LoginActivity.this, FindPasswordActivity.class));
    }

    /**
     * 注册
     *
     * @param view
     */
    @OnClick(R.id.registration)
    public void registration(View view) {
        startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
    }

    //启用
    @Override
    public void enableUi() {
        mEditMobile.setEnabled(true);
        mEditPassword.setEnabled(true);
        mBtnLogin.setEnabled(true);
    }

    @OnClick(R.id.qq)
    public void shareToQQ(View view) {
        share(SHARE_MEDIA.QQ);
    }

    @OnClick(R.id.wechat)
    public void shareToWechat(View view) {
        share(SHARE_MEDIA.WEIXIN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides a dialog left showing while the user was away, for example while authorizing in
        // another app.
        hideLoadingDialog();
    }

    @Override
    protected void onStop() {
        hideLoadingDialog();
        super.onStop();
    }

    @OnClick(R.id.sina)
    public void shareToSina(View view) {
        share(SHARE_MEDIA.SINA);
    }

    private void share(SHARE_MEDIA share_media) {
        // If the platform's app is not installed, only a toast is shown and no request is made.
        if (!umShareAPI.isInstall(this, share_media)) {
            showToast(getString(R.string.installed));
        } else {
            UMShareConfig config = new UMShareConfig();
            // A new config that asks for authorization when fetching user info is set before each
            // profile request.
            config.isNeedAuthOnGetUserInfo(true);
            umShareAPI.setShareConfig(config);
            umShareAPI.getPlatformInfo(this, share_media, ummAuthListener);
        }
    }

    private UMAuthListener ummAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoadingDialog(false);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            showLoadingDialog(false);
            String loginType;
            // The presenter receives "WX" for WEIXIN and the enum's own name for any other
            // platform, for example "QQ" or "SINA".
            if (String.valueOf(share_media).equals("WEIXIN"))
                loginType = "WX";
            else
                loginType = String.valueOf(share_media);
            Utils.saveSocialImage(getApplicationContext(), map.get("iconurl"));
            // Gender is sent as 1 when the profile's gender equals R.string.sex_nan, and as 2 for
            // anything else. The name is passed through Utils.filterCharToNormal first.
            mLoginPresenter.socialLogin(getApplicationContext(), loginType, map.get("uid"), Utils.filterCharToNormal(map.get("name")), map.get("gender").equals(getString(R.string.sex_nan)) ? 1 : 2, true);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            hideLoadingDialog();
            showToast(getString(R.string.login_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            hideLoadingDialog();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK receives the result that comes back from the platform's app
        // after authorization.
        umShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        if (umShareAPI != null) {
            // Releases the share API, which is null only if initInject never ran.
            umShareAPI.release();
        }
    }

    @Override
    public void startHomeActivity() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // finishAffinity closes every activity in this task, then System.exit ends the
            // process. The return below is therefore reached only for other keys.
            finishAffinity();
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }
}
