/*
 * Runs the registration screen, which takes a mobile number, an SMS code and a password.
 * requestMobileCode checks the number, starts a 60-second resend countdown and asks the presenter
 * for a code, passing the number and its MD5. go validates all three fields, disables the form and
 * calls the presenter's register. The presenter, injected in initInject, answers through the view
 * methods enableUi and startHomeActivity.
 */
package com.mivilor.locationservice.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.dragger.component.DaggerRegisterComponent;
import com.mivilor.locationservice.dragger.contract.RegisterContract;
import com.mivilor.locationservice.dragger.moduel.RegisterModule;
import com.mivilor.locationservice.dragger.presenter.IPresenter;
import com.mivilor.locationservice.utils.UserConstants;

import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity implements RegisterContract.IRegisterView {

	@BindView(R.id.edit_mobile)
	EditText mEtMobile;
	@BindView(R.id.edit_password)
	EditText mEtPassword;
	@BindView(R.id.edit_code)
	EditText mEtCode;
	@BindView(R.id.txt_get_code)
	TextView mTextGetCode;
	@BindView(R.id.text_login_btn)
	TextView mBtnReg;
	@BindView(R.id.txt_reg_arguments)
	TextView mTextRegArgument;

	@Inject
	RegisterContract.IRegisterPresenter mRegisterPresenter;

	/**
	 * Only one countdown runs at a time: requestMobileCode cancels the previous one, and onDestroy
	 * cancels the last.
	 */
	private CountDownTimer mCountDownTimer;

	@Override
	public int getContentView() {
		return R.layout.register_activity;
	}

	@Override
	protected void initInject() {
		// Views are bound before injection so the fields used below are set when the span setup
		// runs.
		ButterKnife.bind(this);
		// RegisterModule takes this activity as the view that the component's presenter works
		// with.
		DaggerRegisterComponent.builder()
				.applicationComponent(getApplicationComponent())
				.registerModule(new RegisterModule(this))
				.build()
				.inject(this);

		// LinkMovementMethod is what makes the ClickableSpan below respond to taps.
		mTextRegArgument.setMovementMethod(LinkMovementMethod.getInstance());
		SpannableString regArgument = new SpannableString(getString(R.string.registration_agreement));
		regArgument.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.theme_primary)), 0, regArgument.length(),
				Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		// The span is clickable over characters 3 to 8 (end 9 is exclusive), so the agreement
		// string must be at least nine characters long or setSpan throws.
		regArgument.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				Intent data = new Intent(RegisterActivity.this, AppArgumentActivity.class);
				data.putExtra("title", getString(R.string.register_agreement));
				// 服务协议
				data.putExtra("type", "01");
				startActivity(data);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				// Only the colour is set; skipping the superclass call leaves the link without an
				// underline.
				ds.setColor(getResources().getColor(R.color.circle_color));
			}
		}, 3, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		mTextRegArgument.setText(regArgument);
	}

	@OnTextChanged(R.id.edit_mobile)
	public void onMobileTextChanged(CharSequence s, int start, int before, int count) {
		// Any edit in the mobile field re-enables the register button, even after disableUi turned
		// it off.
		mBtnReg.setEnabled(true);
	}

	@OnTextChanged({
			R.id.edit_password, R.id.edit_code
	})
	public void onPasswordOrCodeTextChanged(CharSequence s, int start, int before, int count) {
		mBtnReg.setEnabled(true);
	}

	@OnClick(R.id.txt_get_code)
	public void requestMobileCode(View v) {
		// Empty input gets its own hint, while text that is present but malformed gets the
		// correct_mobile toast below.
		if (TextUtils.isEmpty(mEtMobile.getText())) {
			this.showToast(getString(R.string.input_mobile_hint));
			return;
		}

		// Eleven digits: a 1, then a digit from 3 to 9, then nine more. Pattern.matches needs
		// the whole text to match.
		String regex = "^1[3-9]\\d{9}$";
		if (Pattern.matches(regex, mEtMobile.getText().toString())) {
			// Stays disabled until the 60 s countdown finishes. enableUi may re-enable it sooner, so a
			// running timer is cancelled first and only one timer runs at a time.
			mTextGetCode.setEnabled(false);
			if (mCountDownTimer != null)
				mCountDownTimer.cancel();
			mCountDownTimer = new CountDownTimer(60000, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
					// Integer division truncates, so 59500 ms left shows "59s".
					mTextGetCode.setText("" + millisUntilFinished / 1000 + "s");
				}

				@Override
				public void onFinish() {
					mTextGetCode.setText(R.string.retry_send);
					mTextGetCode.setEnabled(true);
				}
			};
			mCountDownTimer.start();
			String md5 = UserConstants.getMd5(mEtMobile.getText().toString());
			mRegisterPresenter.requestMobileCode(getApplicationContext(), mEtMobile.getText().toString(), md5);
		} else {
			showToast(getString(R.string.correct_mobile));
		}
	}

	@OnClick(R.id.text_login_btn)
	public void go(View v) {
		String mobileRegex = "^1[3-9]\\d{9}$";
		// Checks run in the order mobile, code, empty password, then password length; the first
		// failure shows a toast and returns without touching the form.
		if (!Pattern.matches(mobileRegex, mEtMobile.getText().toString())) {
			Toast.makeText(this, getString(R.string.correct_mobile), Toast.LENGTH_SHORT).show();
			return;
		}

		if (TextUtils.isEmpty(mEtCode.getText().toString())) {
			showToast(getString(R.string.code_nonr));
			return;
		}

		if (TextUtils.isEmpty(mEtPassword.getText().toString())) {
			showToast(getString(R.string.password_nonr));
			return;
		}

		// Accepts any 6 to 18 characters other than line breaks: "abc12" (5) fails, and "abc123"
		// passes.
		String passwordRegex = ".{6,18}";
		if (!Pattern.matches(passwordRegex, mEtPassword.getText().toString())) {
			Toast.makeText(this, getString(R.string.correct_password), Toast.LENGTH_SHORT).show();
			return;
		}

		// The form is locked before the request goes out, which stops a second submit until
		// enableUi runs.
		disableUi();
		mRegisterPresenter.register(getApplicationContext(),
				mEtMobile.getText().toString(),
				mEtPassword.getText().toString(),
				mEtCode.getText().toString());
	}

	private void disableUi() {
		mEtMobile.setEnabled(false);
		mEtCode.setEnabled(false);
		mEtPassword.setEnabled(false);
		mTextGetCode.setEnabled(false);
		mBtnReg.setEnabled(false);
		showLoadingDialog(false);
	}

	@Override
	public IPresenter[] getPresenters() {
		return new IPresenter[] {
				mRegisterPresenter
		};
	}

	@Override
	public void enableUi() {
		mEtMobile.setEnabled(true);
		mEtCode.setEnabled(true);
		mEtPassword.setEnabled(true);
		mTextGetCode.setEnabled(true);
		mBtnReg.setEnabled(true);
		hideLoadingDialog();
	}

	@Override
	public void startHomeActivity() {
		// After opening MainActivity and finishing, the activity broadcasts the action named by
		// LoginActivity.UDATE to any receivers listening for it.
		Intent data = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(data);
		this.finish();
		Intent intent = new Intent(LoginActivity.UDATE);
		this.sendBroadcast(intent);

	}

	@OnClick(R.id.gologin)
	public void goLogin(View v) {
		this.finish();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops onTick and onFinish from updating the destroyed activity's views.
		if (mCountDownTimer != null)
			mCountDownTimer.cancel();
	}
}
