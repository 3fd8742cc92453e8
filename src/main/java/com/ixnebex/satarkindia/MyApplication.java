/*
 * Application root that builds the Dagger graph, which also injects this class's own editor, and
 * registers itself with the process lifecycle. The annotated methods then run on start, stop and
 * destroy events. Start and stop only log a line, while destroy resets the stored SMS-sending
 * flag.
 */
package com.ixnebex.satarkindia;

import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ixnebex.satarkindia.di.DaggerAppComponent;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

/**
 * Builds the Dagger graph and observes the process lifecycle (through MyApplication_LifecycleAdapter).
 */
public class MyApplication extends DaggerApplication implements LifecycleObserver {

    @Inject
    SharedPreferences.Editor editor;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration follows super.onCreate(), where DaggerApplication injects this instance, so
        // the editor field is already set when the observer callbacks run.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground() {
        System.out.println("Dev : MyApplication : onEnterForeground()");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {
        System.out.println("Dev : MyApplication : onEnterBackground()");
    }

    /**
     * The SMS sending runs in this process, so its flag must not outlive it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onAppDestroyed() {
        editor.putBoolean("is_sending_sms", false);
        editor.apply();
    }
}
