/*
 * Shows the app's version name under a toolbar whose left button goes back. The layout id is
 * handed to the base class, and initInject binds the views, registers this screen as the toolbar
 * listener and reads the version from the package manager.
 */
package com.mivilor.locationservice.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivilor.locationservice.R;
import com.mivilor.locationservice.dragger.presenter.IPresenter;
import com.mivilor.locationservice.utils.UIToolBar;

/**
 * 关于：应用名称和版本号
 */
public class AboutActivity extends BaseActivity implements UIToolBar.OnToolButtonClickListener {
    @BindView(R.id.toolbar)
    UIToolBar toolBar;
    @BindView(R.id.text_version)
    TextView mTextVersion;

    @Override
    public int getContentView() {
        return R.layout.about_activity;
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this);
        toolBar.setToolButtonClickListener(this);
        try {
            // The flags value 0 asks for no extra package details; only versionName is read.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            mTextVersion.setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the version text keeps whatever the layout gives it.
            e.printStackTrace();
        }
    }

    /**
     * This screen has no presenter.
     */
    @Override
    public IPresenter[] getPresenters() {
        return null;
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }
}
