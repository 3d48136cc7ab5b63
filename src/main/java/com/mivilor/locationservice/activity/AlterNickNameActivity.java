/*
 * Lets the user edit a nickname. The current value arrives as the "nickname" intent extra. The
 * toolbar's right button sends a non-empty value to the user-info presenter. When the presenter
 * reports success, the new value goes back to the caller under the same extra with RESULT_OK and
 * the screen closes.
 */
package com.mivilor.locationservice.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.utils.UIToolBar;
import com.mivilor.locationservice.utils.Utils;

/**
 * 修改昵称
 */

public class AlterNickNameActivity extends BaseUserInfoActivity implements UIToolBar.OnToolButtonClickListener {
    @BindView(R.id.edit_nickname)
    EditText mEditNickName;
    @BindView(R.id.toolbar)
    UIToolBar toolBar;

    @Override
    public int getContentView() {
        return R.layout.alternickname_activity;
    }

    @Override
    protected void initInject() {
        // Views must be bound before the toolBar and mEditNickName calls below, which would
        // otherwise reach null fields.
        ButterKnife.bind(this);
        super.initInject();
        toolBar.setToolButtonClickListener(this);

        mEditNickName.setText(getIntent().getStringExtra("nickname"));
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {
        // Only empty text shows the prompt, so whitespace such as a single space passes this check
        // and is sent.
        if (TextUtils.isEmpty(mEditNickName.getText().toString())) {
            showMessage(getString(R.string.fill_nickname));
        } else {
            Utils.closeInputMethod(this, mEditNickName.getWindowToken());
            mUserInfoPresenter.alterNickname(getApplicationContext(), mEditNickName.getText().toString());
        }
    }


    @Override
    public void uploadUserInfoSuccess() {
        super.uploadUserInfoSuccess();
        Intent data = new Intent();
        data.putExtra("nickname", mEditNickName.getText().toString());
        this.setResult(RESULT_OK, data);
        this.finish();
    }
}
