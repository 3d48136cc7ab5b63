/*
 * Declares a component with no scope or dependency that injects Dagger2Activity using only
 * DaggerModule.
 */
package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.Dagger2Activity;
import com.mivilor.locationservice.dragger.moduel.DaggerModule;

import dagger.Component;

@Component(modules = DaggerModule.class)
public interface DaggerComponent {
    void inject(Dagger2Activity activity);
}
