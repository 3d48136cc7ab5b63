/*
 * Declares the activity-scoped injector for MainMapActivity, using HomeModule like MainComponent,
 * together with the required ApplicationComponent dependency.
 */
package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.MainMapActivity;
import com.mivilor.locationservice.dragger.ActivityScope;
import com.mivilor.locationservice.dragger.moduel.HomeModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class,modules = {HomeModule.class})
public interface MainMapComponent {
    void inject(MainMapActivity activity);
}
