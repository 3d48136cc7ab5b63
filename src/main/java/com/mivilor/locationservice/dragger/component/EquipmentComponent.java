/*
 * Declares the activity-scoped injector for BaseEquipmentActivity, built from EquipmentModule plus
 * the bindings ApplicationComponent exposes, which must be supplied as a dependency.
 */
package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.BaseEquipmentActivity;
import com.mivilor.locationservice.dragger.ActivityScope;
import com.mivilor.locationservice.dragger.moduel.EquipmentModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class,modules = {EquipmentModule.class})
public interface EquipmentComponent {
    void inject(BaseEquipmentActivity activity);
}
