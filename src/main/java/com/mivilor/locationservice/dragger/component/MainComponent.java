/*
 * Declares the activity-scoped injector for MainActivity from HomeModule and the required
 * ApplicationComponent; MainMapComponent uses the same module.
 */
package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.MainActivity;
import com.mivilor.locationservice.dragger.ActivityScope;
import com.mivilor.locationservice.dragger.moduel.HomeModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class,modules = {HomeModule.class})
public interface MainComponent {
    void inject(MainActivity activity);
}
