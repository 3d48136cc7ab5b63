/*
 * Declares the activity-scoped injector for LoginActivity, which resolves its fields from
 * LoginModule and from the required ApplicationComponent dependency.
 */
package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.LoginActivity;
import com.mivilor.locationservice.dragger.ActivityScope;
import com.mivilor.locationservice.dragger.moduel.LoginModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class,modules = {LoginModule.class})
public interface LoginComponent {
    void inject(LoginActivity activity);

}
