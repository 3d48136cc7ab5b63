/*
 * Lets a user reset a password using a mobile number and a code sent to that number. Tapping the
 * get-code label checks the number, starts a 60-second countdown on the label and asks the
 * presenter to send a code. Tapping the submit button locks the form and passes the number and
 * code to the presenter. The presenter is injected by Dagger in initInject and answers through
 * enableUi and startHomeActivity.
 */
package com.mivilor.locationservice.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.dragger.component.DaggerFindPasswordComponent;
import com.mivilor.locationservice.dragger.contract.FindPasswordContract;
import com.mivilor.locationservice.dragger.moduel.FindPasswordModule;
import com.mivilor.locationservice.dragger.presenter.IPresenter;
import com.mivilor.locationservice.utils.UIToolBar;
import com.mivilor.locationservice.utils.UserConstants;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class FindPasswordActivity extends BaseActivity implements FindPasswordContract.IFindPasswordView, UIToolBar.OnToolButtonClickListener {
    @BindView(R.id.toolbar)
    UIToolBar toolBar;
    @BindView(R.id.edit_mobile)
    EditText mEtMobile;
    @BindView(R.id.edit_code)
    EditText mEtCode;
    @BindView(R.id.txt_get_code)
    TextView mTextGetCode;
    @BindView(R.id.txt_find_pwd_btn)
    TextView mBtnFindPwd;
    @Inject
    FindPasswordContract.IFindPasswordPresenter mFindPasswordPresenter;
    private CountDownTimer mCountDownTimer;

    @Override
    public int getContentView() {
        return R.layout.findpassword_activity;
    }

    @Override
    protected void initInject() {
        // Binding must come first because toolBar stays null until ButterKnife fills it, and the
        // toolbar is used two lines below.
        ButterKnife.bind(this);
        DaggerFindPasswordComponent.builder().applicationComponent(getApplicationComponent()).findPasswordModule(new FindPasswordModule(this)).build().inject(this);
        toolBar.setToolButtonClickListener(this);
    }

    @Override
    public IPresenter[] getPresenters() {
        // Returns the injected presenter, so the array holds null if it is read before initInject
        // has run.
        return new IPresenter[]{mFindPasswordPresenter};
    }

    //获取验证码
    @OnClick(R.id.txt_get_code)
    public void requestMobileCode(View view) {
        // An empty or malformed number does nothing, and no message is shown. The pattern needs
        // exactly 11 digits, where the first is 1 and the second is 3 to 9: "13812345678" passes,
        // while "12812345678" and "1381234567" do not.
        if (!TextUtils.isEmpty(mEtMobile.getText()) && Pattern.matches("^1[3-9]\\d{9}$", mEtMobile.getText().toString())) {
            mEtCode.requestFocus();
            // Disabled at once so the label cannot be tapped again until the countdown finishes.
            mTextGetCode.setEnabled(false);
            // enableUi may re-enable the button during a countdown; only one timer runs at a time.
            if (mCountDownTimer != null)
                mCountDownTimer.cancel();
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the fraction, so 42300 ms left shows as "42s".
                    mTextGetCode.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    // After the 60 seconds run out, the label offers a resend and is enabled
                    // again.
                    mTextGetCode.setText(R.string.retry_send);
                    mTextGetCode.setEnabled(true);
                }
            };
            mCountDownTimer.start();
            // The presenter gets both the raw number and a key that UserConstants.getMd5 derives
            // from it.
            String key = UserConstants.getMd5(mEtMobile.getText().toString());
            mFindPasswordPresenter.requestMobileCode(getApplicationContext(), mEtMobile.getText().toString(), key);
        }
    }

    //手机号码改变
    @OnTextChanged({R.id.edit_code, R.id.edit_mobile})
    public void onMobileTextChanged(CharSequence s, int start, int before, int count) {
        // An edit in either field re-enables the submit button; no content check is made here.
        mBtnFindPwd.setEnabled(true);
    }


    @OnClick(R.id.txt_find_pwd_btn)
    public void findPassword(View view) {
        // Only the code field is checked here. The mobile number is sent exactly as it currently
        // reads.
        if (TextUtils.isEmpty(mEtCode.getText().toString())) {
            showToast(getString(R.string.input_code_hint));
        } else {
            // Locks every input and shows the loading dialog before the request, so the form
            // cannot be edited or resubmitted while the request is pending.
            disableUi();
            mFindPasswordPresenter.findPassWord(getApplicationContext(), mEtMobile.getText().toString(), mEtCode.getText().toString());
        }
    }

    //禁用UI
    private void disableUi() {
        mEtMobile.setEnabled(false);
        mEtCode.setEnabled(false);
        mTextGetCode.setEnabled(false);
        mBtnFindPwd.setEnabled(false);
        showLoadingDialog(false);
    }

    //启用
    @Override
    public void enableUi() {
        // Part of the view contract. It reverses disableUi, including hiding the loading dialog.
        mEtMobile.setEnabled(true);
        mEtCode.setEnabled(true);
        mTextGetCode.setEnabled(true);
        mBtnFindPwd.setEnabled(true);
        hideLoadingDialog();
    }

    @Override
    public void startHomeActivity() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();
        // Sends LoginActivity.UDATE, which LoginActivity's receiver answers by finishing, so the
        // login screen does not stay behind the main screen.
        sendBroadcast(new Intent(LoginActivity.UDATE));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so that its callbacks do not touch the views of a destroyed
        // activity.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }

    @Override
    public void onLeftClick() {
        // The toolbar's left button closes this screen; the right button does nothing.
        finish();
    }

    @Override
    public void onRightClick() {

    }

}
