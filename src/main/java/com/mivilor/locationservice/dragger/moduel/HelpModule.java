/*
 * Dagger module that serves two screens, providing either a help presenter or a follow presenter,
 * each built from an injected UserRepository and the view this module was constructed with. Both
 * providers are unscoped, so each request builds a new presenter.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.FollowContract;
import com.mivilor.locationservice.dragger.contract.HelpContract;
import com.mivilor.locationservice.dragger.presenter.FollowPresenter;
import com.mivilor.locationservice.dragger.presenter.HelpPresenter;

import dagger.Provides;

@dagger.Module
public class HelpModule extends UserModule{
    private HelpContract.IHelpView mHelpView;
    /**
     * Each constructor sets only one of these two fields; the other keeps its default null.
     */
    private FollowContract.IFollowView mFollowView;

    public HelpModule(HelpContract.IHelpView mHelpView) {
        this.mHelpView = mHelpView;
    }

    public HelpModule(FollowContract.IFollowView mFollowView) {
        this.mFollowView = mFollowView;
    }

    @Provides
    public HelpContract.IHelpPresenter provideHelpPresenter(UserRepository userRepository) {
        return new HelpPresenter(userRepository,mHelpView);
    }

    @Provides
    public FollowContract.IFollowPresenter provideFollowPresenter(UserRepository userRepository) {
        // Passes mFollowView as it stands, so it carries a view only when this module was built
        // with the IFollowView constructor.
        return new FollowPresenter(userRepository,mFollowView);
    }
}
