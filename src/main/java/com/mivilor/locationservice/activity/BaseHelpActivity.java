/*
 * Base for help screens. initInject builds the help component from the application component and a
 * module around this view, and that component injects mHelpPresenter. getPresenters returns the
 * presenter so the base class can destroy it. The help view callbacks are empty defaults that
 * subclasses override, as AppArgumentActivity does for loadArgumentUrl.
 */
package com.mivilor.locationservice.activity;

import com.mivilor.locationservice.dragger.component.DaggerHelpComponent;
import com.mivilor.locationservice.dragger.contract.HelpContract;
import com.mivilor.locationservice.dragger.moduel.HelpModule;
import com.mivilor.locationservice.dragger.presenter.IPresenter;
import com.mivilor.locationservice.result.MessageCenterResult;
import com.mivilor.locationservice.result.QueryTrajectoryResult;

import javax.inject.Inject;

public abstract class BaseHelpActivity extends BaseActivity implements HelpContract.IHelpView{

    @Inject
    protected HelpContract.IHelpPresenter mHelpPresenter;

    @Override
    protected void initInject() {
        // Subclasses must call this before they use mHelpPresenter.
        DaggerHelpComponent.builder().applicationComponent(getApplicationComponent())
                .helpModule(new HelpModule(this)).build().inject(this);

    }

    @Override
    public IPresenter[] getPresenters() {
        return new IPresenter[]{mHelpPresenter};
    }

    @Override
    public void loadArgumentUrl(String url){

    }

    @Override
    public void feedbackSuccess(String msg){

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void refreshAdapter(MessageCenterResult data){

    }

    @Override
    public void addOverlay(QueryTrajectoryResult.QueryTrajectoryList[] data) {

    }
}
