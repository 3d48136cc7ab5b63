/*
 * Presenter-free screen. The toolbar's left button goes back, and the feedback view opens
 * FeedbackActivity. getPresenters reports an empty array, so there is nothing to inject.
 */
package com.mivilor.locationservice.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.dragger.presenter.IPresenter;
import com.mivilor.locationservice.utils.UIToolBar;

public class CustomerServiceActivity extends BaseActivity implements UIToolBar.OnToolButtonClickListener {
    @BindView(R.id.toolbar)
    UIToolBar toolBar;


    @Override
    public int getContentView() {
        return R.layout.custom_activity;
    }

    @Override
    protected void initInject() {
        // Binding must come before the listener is set, because toolBar is null until then.
        ButterKnife.bind(this);
        toolBar.setToolButtonClickListener(this);
    }

    @OnClick(R.id.feedback)
    public void feedback(View view) {
        startActivity(new Intent(getApplicationContext(), FeedbackActivity.class));
    }

    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[0];
    }


    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }
}
