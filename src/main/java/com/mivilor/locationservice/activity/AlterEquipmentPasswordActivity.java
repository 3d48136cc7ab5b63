/*
 * Changes a device password. submit checks the three fields in a fixed order and shows the message
 * for the first failure. Only when all checks pass does it disable the button, close the keyboard
 * and send the "id" extra with the old and new passwords to the inherited presenter. The
 * presenter's callbacks re-enable the button through alterPasswordFinish, or close the screen
 * through alterPasswordSuccess.
 */
package com.mivilor.locationservice.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.utils.UIToolBar;
import com.mivilor.locationservice.utils.Utils;

import java.util.regex.Pattern;

public class AlterEquipmentPasswordActivity extends BaseEquipmentActivity implements UIToolBar.OnToolButtonClickListener {

    @BindView(R.id.toolbar)
    UIToolBar toolBar;

    @BindView(R.id.txt_user_btn)
    TextView mtxtBtn;

    @BindView(R.id.edit_new_pwd)
    EditText mEditNewPassword;


    @BindView(R.id.edit_old_pwd)
    EditText mEditOldPassword;

    @BindView(R.id.edit_confirm_pwd)
    EditText mEditConfirmPassword;

    @Override
    public int getContentView() {
        return R.layout.alter_equipment_activity;
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this);
        super.initInject();

        toolBar.setToolButtonClickListener(this);

    }



    @OnClick(R.id.txt_user_btn)
    public void submit(View v) {
        if (TextUtils.isEmpty(mEditOldPassword.getText())) {
            showMessage(getString(R.string.input_old_pwd_hint));

        } else if (TextUtils.isEmpty(mEditNewPassword.getText())) {
            showMessage(getString(R.string.input_new_pwd_hint));
        } else if (!Pattern.matches(".{6,18}", mEditNewPassword.getText().toString())) {
            if (mEditNewPassword.getText().length() < 6) {
                showMessage(getString(R.string.new_pwd_length_not_enough));
            } else {
                showMessage(getString(R.string.input_new_pwd_incorrect));
            }
        } else if (TextUtils.isEmpty(mEditConfirmPassword.getText())) {
            showMessage(getString(R.string.input_confirm_pwd));
        } else if (!mEditNewPassword.getText().toString().equals(mEditConfirmPassword.getText().toString())) {
            showMessage(getString(R.string.new_pwd_not_equal_confirm));
        } else {
            // Disabling the button stops a repeat submit while a request is running; only
            // alterPasswordFinish turns it back on.
            mtxtBtn.setEnabled(false);
            Utils.closeInputMethod(getApplicationContext(), mEditNewPassword.getWindowToken());
            mEquipmentPresenter.alterPassword(getApplicationContext(), getIntent().getStringExtra("id"), mEditOldPassword.getText().toString(), mEditNewPassword.getText().toString());
        }
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void alterPasswordFinish() {
        // Re-enables the submit button that submit disabled.
        mtxtBtn.setEnabled(true);
    }

    @Override
    public void alterPasswordSuccess() {
        showToast(getString(R.string.alter_equipment_success));
        finish();
    }
}
