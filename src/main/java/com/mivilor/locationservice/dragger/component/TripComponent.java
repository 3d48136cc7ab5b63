/*
 * Declares the activity-scoped injector for the trip list and trip detail activities, using
 * TripModule and the required ApplicationComponent; DaggerTripComponent implements it.
 */
package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.TripDetailActivity;
import com.mivilor.locationservice.activity.TripListActivity;
import com.mivilor.locationservice.dragger.ActivityScope;
import com.mivilor.locationservice.dragger.moduel.TripModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class,modules = {TripModule.class})
public interface TripComponent {
    void inject(TripListActivity activity);
    void inject(TripDetailActivity activit);
}
