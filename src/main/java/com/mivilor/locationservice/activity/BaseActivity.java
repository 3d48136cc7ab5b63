/*
 * Shared base for the app's screens. onCreate inflates the subclass's layout, creates a loading
 * dialog and an unlock dialog, and colours the status bar. It then checks the network and calls
 * the subclass's initInject followed by initVars, which registers the activity on the default
 * EventBus. onDestroy dismisses both dialogs, destroys every presenter the subclass returns from
 * getPresenters and unregisters from the bus.
 */
package com.mivilor.locationservice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.jaeger.library.StatusBarUtil;
import com.mivilor.locationservice.R;
import com.mivilor.locationservice.application.DIApplication;
import com.mivilor.locationservice.dialog.LoadingDialog;
import com.mivilor.locationservice.dialog.UnlockDialog;
import com.mivilor.locationservice.dragger.component.ApplicationComponent;
import com.mivilor.locationservice.dragger.presenter.IPresenter;
import com.mivilor.locationservice.result.FinishActivityResult;
import com.mivilor.locationservice.utils.Utils;
import com.mivilor.locationservice.view.IView;
import com.zhy.autolayout.AutoLayoutActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AutoLayoutActivity implements IView {

    private LoadingDialog mLoadingDialog;
    private UnlockDialog mUnlockDialog;
    /**
     * The inflated root is kept so that onTouchEvent can use its window token to close the
     * keyboard.
     */
    private View mContentView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupLayout();
    }

    private void setupLayout() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        LayoutInflater inflater = getLayoutInflater();
        // With a null parent the root's layout_ attributes are dropped, and setContentView gives
        // it match-parent size.
        mContentView = inflater.inflate(getContentView(), null, false);
        setContentView(mContentView);
        mLoadingDialog = new LoadingDialog(this);
        mUnlockDialog = new UnlockDialog(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.state_bar), 0);
        // This runs before initInject. Without a network it starts NetworkActivity and presses
        // back, while the rest of setup still goes on.
        checkWorKNet();
        // Subclasses create presenters and bind views here, before initVars registers the activity
        // for events.
        initInject();
        initVars();
    }

    protected void checkWorKNet(){
        if (!Utils.checkNetworkAvailable(getApplicationContext())){
            startActivity(new Intent(this,NetworkActivity.class));
            onBackPressed();
        }
    }

    public abstract int getContentView();

    protected abstract void initInject();

    protected void initVars() {
        // Subclasses that override initVars keep event delivery only if they call this.
        EventBus.getDefault().register(this);
    }

    /**
     * 获取所有Presenter
     *
     * @return Presenter数组
     */
    public abstract IPresenter[] getPresenters();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that the views do not consume closes the soft keyboard first.
        Utils.closeInputMethod(this, mContentView.getWindowToken());
        return super.onTouchEvent(event);
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((DIApplication) getApplication()).getApplicationComponent();
    }

    /**
     * Runs on the main thread for each FinishActivityResult posted to the bus while this activity
     * is registered, and opens NetworkActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishActivityResult result) {
        startActivity(new Intent(this,NetworkActivity.class));

    }

    @Override
    public void showMessage(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    @Override
    public void showToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    @Override
    public void showLoadingDialog(boolean cancelable) {
        // The null check covers calls made before setupLayout has created the dialogs.
        if (mLoadingDialog != null) {
            mLoadingDialog.setCancelable(cancelable);
            mLoadingDialog.show();
        }
    }

    @Override
    public void showLoadingDialog(boolean cancelable, String title) {
        if (mLoadingDialog != null) {
            mLoadingDialog.setCancelable(cancelable);
            mLoadingDialog.show();
            mLoadingDialog.getTitle().setText(title);
        }
    }

    public void showUnlockDialog(boolean cancelable, String title) {
        if (mUnlockDialog != null) {
            mUnlockDialog.setCancelable(cancelable);
            mUnlockDialog.show();
            mUnlockDialog.getTitle().setText(title);
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void hideUnlockDialog() {
        if (mUnlockDialog != null) {
            mUnlockDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed so that neither stays attached to this activity's window
        // after it is destroyed.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (mUnlockDialog != null) {
            mUnlockDialog.dismiss();
        }
        // getPresenters is called again here, so it must return the presenters created in
        // initInject. Each presenter's destroy is called, and a null array skips the loop.
        IPresenter[] presenters = getPresenters();
        if (presenters != null) {
            for (IPresenter presenter : presenters) {
                presenter.destroy();
            }
        }
        EventBus.getDefault().unregister(this);
    }


}
