/*
 * Base for presenters: it holds the view and a call manager created per presenter. Subclasses
 * register the Retrofit calls they enqueue with addCall, so cancelAllRequest or destroy can cancel
 * them together.
 */
package com.mivilor.locationservice.dragger.presenter;

import com.mivilor.locationservice.dragger.CallManager;
import com.mivilor.locationservice.result.BaseResult;
import com.mivilor.locationservice.view.IView;

import retrofit2.Call;

public class BasePresenter<T extends IView> implements IPresenter<T> {
    protected T mView;
    private CallManager mCallManager;


    public BasePresenter(T view) {
        this.mView = view;
        this.mCallManager = new CallManager();
    }

    @Override
    public void cancelAllRequest() {
        mCallManager.cancelAllCall();
    }

    /**
     * 添加一个网络请求
     */
    public void addCall(Call<? extends BaseResult> result) {
        if (result != null) {
            mCallManager.addCall(result);
        }
    }

    /**
     * 移除一个网络请求
     */
    public void removeCall(Call<? extends BaseResult> result) {
        mCallManager.removeCall(result);
    }

    public CallManager getCallManager() {
        return mCallManager;
    }

    @Override
    public void destroy() {
        // The view is dropped before the calls are cancelled, so callbacks that test mView for
        // null stop updating it.
        mView = null;
        cancelAllRequest();
    }


}
