/*
 * Declares an activity-scoped component that depends on ApplicationComponent, uses
 * AlarmCenterModule, and injects AlarmCenterActivity.
 */
package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.AlarmCenterActivity;
import com.mivilor.locationservice.dragger.ActivityScope;
import com.mivilor.locationservice.dragger.moduel.AlarmCenterModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = AlarmCenterModule.class)
public interface AlarmCenterComponent {
    /**
     * Fills the activity's injected members from this component's bindings.
     */
    void inject(AlarmCenterActivity activity);
}
