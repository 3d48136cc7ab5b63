/*
 * Declares one activity-scoped injector shared by BaseHelpActivity and BaseFragment; both draw
 * from HelpModule and from ApplicationComponent, which is a required dependency.
 */
package com.mivilor.locationservice.dragger.component;

import com.mivilor.locationservice.activity.BaseHelpActivity;
import com.mivilor.locationservice.dragger.ActivityScope;
import com.mivilor.locationservice.dragger.moduel.HelpModule;
import com.mivilor.locationservice.fragment.BaseFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class,modules = {HelpModule.class})
public interface HelpComponent {
    void inject(BaseHelpActivity activity);
    void inject(BaseFragment fragment);
}
