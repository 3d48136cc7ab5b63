/*
 * Declares the activity-scoped injector for FindPasswordActivity, combining FindPasswordModule
 * with what ApplicationComponent exposes; that component must be supplied when building it.
 */
package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.FindPasswordActivity;
import com.mivilor.locationservice.dragger.ActivityScope;
import com.mivilor.locationservice.dragger.moduel.FindPasswordModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class,modules = {FindPasswordModule.class})
public interface FindPasswordComponent {
    void inject(FindPasswordActivity activity);
}
