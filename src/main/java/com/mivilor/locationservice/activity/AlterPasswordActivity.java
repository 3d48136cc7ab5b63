/*
 * Lets the user set a new password. submit checks the new and confirm fields, then disables the
 * submit text and asks the user-info presenter to change the password. alertPasswordSuccess shows
 * a toast, refreshes user info and returns to MainActivity. alertPasswordFinish turns the submit
 * text back on.
 */
package com.mivilor.locationservice.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.utils.UIToolBar;
import com.mivilor.locationservice.utils.Utils;

import java.util.regex.Pattern;

/**
 * 修改密码
 */

public class AlterPasswordActivity extends BaseUserInfoActivity implements UIToolBar.OnToolButtonClickListener {
    @BindView(R.id.toolbar)
    UIToolBar toolBar;
    @BindView(R.id.txt_user_btn)
    TextView mtxtBtn;
    @BindView(R.id.edit_new_pwd)
    EditText mEditNewPassword;
    @BindView(R.id.edit_confirm_pwd)
    EditText mEditConfirmPassword;

    @Override
    public int getContentView() {
        return R.layout.alter_password_activity;
    }

    @Override
    protected void initInject() {
        super.initInject();
        toolBar.setToolButtonClickListener(this);
    }

    @OnClick(R.id.txt_user_btn)
    public void submit(View v){
        // The checks run in order: empty, then the 6 to 18 character pattern, then the confirm
        // field. Pattern.matches needs the whole text to be 6 to 18 characters other than line
        // breaks. For example, 5 characters fail it and get the length message, while 19
        // characters get the generic incorrect message.
        if (TextUtils.isEmpty(mEditNewPassword.getText())){
            showMessage(getString(R.string.input_new_pwd_hint));
        } else if (Pattern.matches(".{6,18}",mEditNewPassword.getText().toString())){
            if (TextUtils.isEmpty(mEditConfirmPassword.getText())){
                showMessage(getString(R.string.input_confirm_pwd));
            } else if (!mEditNewPassword.getText().toString().equals(mEditConfirmPassword.getText().toString())){
                showMessage(getString(R.string.new_pwd_not_equal_confirm));
            } else {
                Utils.closeInputMethod(getApplicationContext(),mEditNewPassword.getWindowToken());
                // The button stays disabled until alertPasswordFinish runs, so a second request
                // cannot be sent while one is pending.
                mtxtBtn.setEnabled(false);
                mUserInfoPresenter.alterPassword(getApplicationContext(),mEditNewPassword.getText().toString());
            }
        } else if (mEditNewPassword.getText().length() < 6){
            showMessage(getString(R.string.new_pwd_length_not_enough));
        } else{
            showMessage(getString(R.string.input_new_pwd_incorrect));
        }
    }

    @Override
    public void alertPasswordSuccess(){
        showToast(getString(R.string.alter_pwd_ok));
        super.updateUserInfo();
        Intent intent = new Intent(AlterPasswordActivity.this,MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing MainActivity and
        // reuses that instance instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void alertPasswordFinish(){
        mtxtBtn.setEnabled(true);
    }


    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }
}
