/*
 * Gives the app's fragments a shared base that injects a follow presenter, owns a loading dialog
 * and supplies empty default view callbacks for subclasses to override. onCreateView builds a help
 * component from the application's component and fills mFollowPresenter. onViewCreated then
 * creates the dialog, so the show and hide helpers do nothing before a view exists. The presenter
 * reports back through the IView and IFollowView methods. Subclasses override onRefreshComplete,
 * refreshAdapter and updateCareResult to receive those results. onDestroy unregisters from the
 * default EventBus, dismisses the dialog and destroys the presenter.
 */
package com.mivilor.locationservice.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mivilor.locationservice.application.DIApplication;
import com.mivilor.locationservice.dialog.LoadingDialog;
import com.mivilor.locationservice.dragger.component.ApplicationComponent;
import com.mivilor.locationservice.dragger.component.DaggerHelpComponent;
import com.mivilor.locationservice.dragger.contract.FollowContract;
import com.mivilor.locationservice.dragger.moduel.HelpModule;
import com.mivilor.locationservice.dragger.presenter.IPresenter;
import com.mivilor.locationservice.result.AdministratorListResult;
import com.mivilor.locationservice.view.IView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:BaseFragment
 */

public class BaseFragment extends Fragment implements IView, FollowContract.IFollowView {

    /**
     * Created in onViewCreated and null before then, which is why each use checks it first.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Filled during onCreateView; HelpModule is given this fragment, so presenter results come
     * back through the callbacks of this class.
     */
    @Inject
    protected FollowContract.IFollowPresenter mFollowPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection runs here, so mFollowPresenter stays null until view creation starts;
        // subclasses must call super.onCreateView before making any request.
        DaggerHelpComponent.builder().applicationComponent(getApplicationComponent())
                .helpModule(new HelpModule(this))
                .build().inject(this);
        // Returns whatever the plain Fragment gives; subclasses inflate their own layout and
        // ignore this value.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected ApplicationComponent getApplicationComponent() {
        // The cast requires the application object to be a DIApplication, otherwise it throws
        // ClassCastException.
        DIApplication app = (DIApplication) getContext().getApplicationContext();
        return app.getApplicationComponent();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLoadingDialog = new LoadingDialog(getActivity());

    }

    /**
     * A one-element array holding the injected presenter; the element is null if this is called
     * before onCreateView.
     */
    protected IPresenter[] getPresenters() {
        return new IPresenter[]{mFollowPresenter};
    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * 提示简短
     *
     * @param msg 提示信息
     */
    @Override
    public void showToast(String msg) {
        // Short toast centred on screen with zero x and y offsets.
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void showLoadingDialog(boolean cancelable) {
        // Skipped silently when called before onViewCreated has built the dialog.
        if (mLoadingDialog != null) {
            mLoadingDialog.setCancelable(cancelable);
            mLoadingDialog.show();
        }
    }

    @Override
    public void showLoadingDialog(boolean cancelable, String message) {

    }

    @Override
    public void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void hideUnlockDialog() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subclasses register in onCreate; unregistering here pairs with that, so events stop once
        // the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // Null only when onCreateView never ran and injection never happened.
        if (mFollowPresenter != null) {
            mFollowPresenter.destroy();
        }
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void refreshAdapter(AdministratorListResult administratorListResult) {

    }

    @Override
    public void updateCareResult() {

    }
}
