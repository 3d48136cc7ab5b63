/*
 * Declares the activity-scoped injector for BaseUserInfoActivity, combining UserInfoModule with
 * the required ApplicationComponent; DaggerUserInfoComponent implements it.
 */
package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.BaseUserInfoActivity;
import com.mivilor.locationservice.dragger.ActivityScope;
import com.mivilor.locationservice.dragger.moduel.UserInfoModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class,modules = {UserInfoModule.class})
public interface UserInfoComponent {
    void inject(BaseUserInfoActivity activity);
}
