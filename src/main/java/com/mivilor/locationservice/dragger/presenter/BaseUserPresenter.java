/*
 * Adds a user repository to the base presenter and routes reading and saving of the logged-in user
 * through it. Subclasses use it to get the current user id before building their requests.
 */
package com.mivilor.locationservice.dragger.presenter;

import android.content.Context;

import com.mivilor.locationservice.dragger.UserRepository;
import com.mivilor.locationservice.dragger.contract.UserContract;
import com.mivilor.locationservice.result.LoginUser;
import com.mivilor.locationservice.view.IView;

public class BaseUserPresenter<T extends IView>
        extends BasePresenter<T> implements UserContract.IUserPresenter<T> {
    /**
     * Protected so subclasses call its request methods directly; it is set once, in the
     * constructor.
     */
    protected UserRepository mUserRepository;

    public BaseUserPresenter(UserRepository userRepository, T view) {
        super(view);
        mUserRepository = userRepository;
    }

    /**
     * 获取用户信息
     */
    @Override
    public LoginUser getLoginUser(Context context) {
        return mUserRepository.getLoginUser(context);
    }

    /**
     * 保存用户信息
     */
    @Override
    public void saveLoginUser(Context context, LoginUser loginUser) {
        mUserRepository.saveLoginUser(context, loginUser);
    }
}
