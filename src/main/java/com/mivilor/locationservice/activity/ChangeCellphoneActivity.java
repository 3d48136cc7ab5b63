/*
 * Lets the user change the account's mobile number. A valid number starts a 60-second countdown on
 * the get-code text and a code request through the presenter. Submit sends the number and the
 * entered code. When the presenter reports success through alterMobileSuccess, the number is
 * returned to the caller as the "mobile" extra with RESULT_OK and the screen closes. The countdown
 * timer is shared between the click handler and onDestroy, which cancels it.
 */
package com.mivilor.locationservice.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.utils.UIToolBar;
import com.mivilor.locationservice.utils.UserConstants;
import com.mivilor.locationservice.utils.Utils;

import java.util.regex.Pattern;

public class ChangeCellphoneActivity extends BaseUserInfoActivity implements UIToolBar.OnToolButtonClickListener {
    @BindView(R.id.toolbar)
    UIToolBar toolBar;

    @BindView(R.id.edit_mobile)
    EditText mEtMobile;
    @BindView(R.id.edit_code)
    EditText mEtCode;

    @BindView(R.id.txt_get_code)
    TextView mTextGetCode;
    @BindView(R.id.btn_submit)
    TextView mBtnReg;

    private CountDownTimer mCountDownTimer;

    @Override
    public int getContentView() {
        return R.layout.changephone_activity;
    }

    @Override
    protected void initInject() {
        // super.initInject binds the views, so toolBar is still null until that call has returned.
        super.initInject();
        toolBar.setToolButtonClickListener(this);
    }



    @OnClick(R.id.txt_get_code)
    public void mobile(View view) {
        if (TextUtils.isEmpty(mEtMobile.getText())) {
            showMessage(getString(R.string.input_mobile_hint));
        } else if (!Pattern.matches("^1[3-9]\\d{9}$", mEtMobile.getText().toString())) {
            showMessage(getString(R.string.correct_mobile));
        } else {
            mEtCode.requestFocus();
            // The text stays disabled until onFinish re-enables it, so no further code can be
            // requested during the countdown.
            mTextGetCode.setEnabled(false);
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the remainder, so 42500 ms left is shown as "42s".
                    mTextGetCode.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    mTextGetCode.setText(R.string.retry_send);
                    mTextGetCode.setEnabled(true);
                }
            };
            mCountDownTimer.start();
            // The key sent along with the number is computed from the same text by
            // UserConstants.getMd5.
            String key = UserConstants.getMd5(mEtMobile.getText().toString());
            mUserInfoPresenter.requestMobileCode(getApplicationContext(), mEtMobile.getText().toString(), key);
        }
    }

    @OnClick(R.id.btn_submit)
    public void submit(View view) {
        if (TextUtils.isEmpty(mEtMobile.getText())) {
            showMessage(getString(R.string.input_mobile_hint));
        } else if (!Pattern.matches("^1[3-9]\\d{9}$", mEtMobile.getText().toString())) {
            showMessage(getString(R.string.correct_mobile));
        } else if (TextUtils.isEmpty(mEtCode.getText())) {
            showMessage(getString(R.string.input_code_hint));
        } else {
            Utils.closeInputMethod(this, mEtCode.getWindowToken());
            mUserInfoPresenter.alterMobile(getApplicationContext(), mEtMobile.getText().toString(), mEtCode.getText().toString());
        }
    }

    @Override
    public void alterMobileSuccess() {
        super.alterMobileSuccess();
        Intent intent = new Intent();
        // The number is read from the field at the moment of success and handed back to the
        // calling screen.
        intent.putExtra("mobile", mEtMobile.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onTick and onFinish from touching the text view after the screen is
        // gone. The timer is null if no code was ever requested.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }
}
