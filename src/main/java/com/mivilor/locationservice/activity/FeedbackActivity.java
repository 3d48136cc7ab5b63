/*
 * Collects free-text feedback and sends it through the help presenter. The presenter reports
 * success through feedbackSuccess, which shows the returned message and closes the screen. The
 * toolbar's left button acts as back.
 */
package com.mivilor.locationservice.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.utils.UIToolBar;
import com.mivilor.locationservice.utils.Utils;

public class FeedbackActivity extends BaseHelpActivity implements UIToolBar.OnToolButtonClickListener {
    @BindView(R.id.edit_feedback)
    EditText mEditFeedback;
    @BindView(R.id.text_submit)
    TextView mTextSubmit;
    @BindView(R.id.toolbar)
    UIToolBar toolBar;

    @Override
    public int getContentView() {
        return R.layout.feedback_activity;
    }

    @Override
    protected void initInject() {
        // Views are bound before super.initInject and before toolBar is read.
        ButterKnife.bind(this);
        super.initInject();
        toolBar.setToolButtonClickListener(this);
    }

    @OnClick(R.id.text_submit)
    public void textSubmit(View view) {
        // Empty input shows a toast and sends nothing. Whitespace-only text has a length above
        // zero, so it is sent.
        if (mEditFeedback.getText().toString().length() == 0) {
            showToast(getString(R.string.message));
        } else {
            // The keyboard is closed before the request, and the text is passed through
            // Utils.filterCharToNormal before it reaches the presenter.
            Utils.closeInputMethod(this,mEditFeedback.getWindowToken());
            mHelpPresenter.customerFeedback(getApplicationContext(), Utils.filterCharToNormal(mEditFeedback.getText().toString()));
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
    public void feedbackSuccess(String message) {
        showToast(message);
        // The screen closes only in this success callback.
        finish();
    }
}
