/*
 * Dagger module that keeps the find-password view given at construction and provides an unscoped
 * presenter built from that view and an injected UserRepository.
 */
package com.mivilor.locationservice.dragger.moduel;

import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.FindPasswordContract;
import com.mivilor.locationservice.dragger.presenter.FindPasswordPresenter;

import dagger.Provides;

@dagger.Module
public class FindPasswordModule extends UserModule{

    private FindPasswordContract.IFindPasswordView mFindPasswordView;

    public FindPasswordModule( FindPasswordContract.IFindPasswordView findPasswordView) {
        this.mFindPasswordView = findPasswordView;
    }

    @Provides
    FindPasswordContract.IFindPasswordPresenter provideFindPasswordPresenter( UserRepository userRepository) {
        // FindPasswordPresenter takes the view first and the repository second, the reverse order
        // of the other presenters built in these modules.
        return new FindPasswordPresenter(mFindPasswordView,userRepository);
    }
}
