/*
 * Declares the activity-scoped injector for RegisterActivity, pairing RegisterModule with the
 * required ApplicationComponent dependency.
 */
package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.RegisterActivity;
import com.mivilor.locationservice.dragger.ActivityScope;
import com.mivilor.locationservice.dragger.moduel.RegisterModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class,modules = {RegisterModule.class})
public interface RegisterComponent {
    void inject(RegisterActivity activity);
}
