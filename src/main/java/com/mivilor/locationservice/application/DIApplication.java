/*
 * Runs once per process at start. It keeps itself in a static field, builds the application
 * dependency component from its two modules, then starts the map SDK and the push SDK. Static
 * getters expose the context and the notification service to code without its own context.
 */
package com.mivilor.locationservice.application;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.mivilor.locationservice.dragger.component.ApplicationComponent;
import com.mivilor.locationservice.dragger.component.DaggerApplicationComponent;
import com.mivilor.locationservice.dragger.moduel.ApiServiceModule;
import com.mivilor.locationservice.dragger.moduel.ApplicationModule;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：保存全局Context，创建根依赖图
 */
public class DIApplication extends Application {
    private static DIApplication instance;
    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set before anything else, so getContext and getManager work from here on;
        // before onCreate, getContext returns null and getManager throws.
        instance = this;
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .apiServiceModule(new ApiServiceModule())
                .build();
        SDKInitializer.initialize(this);
        JPushInterface.init(this);
    }

    public static Context getContext() {
        return instance;
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }

    public static NotificationManager getManager() {
        return (NotificationManager) instance.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
