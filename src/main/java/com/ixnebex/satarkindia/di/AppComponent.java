/*
 * Root Dagger component that joins the listed modules into one graph. The builder's bound
 * Application is what the module factories receive when they build objects such as the database
 * and the notification manager. The Singleton scope lets scoped bindings be shared for the app's
 * lifetime.
 */
package com.ixnebex.satarkindia.di;

import android.app.Application;

import com.ixnebex.satarkindia.MyApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * Root component; the application is bound through the builder.
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        ActivityBuildersModule.class,
        AppModule.class,
        ApplicationBuildersModule.class,
        DialogFragmentBuildersModule.class,
        ServiceBuildersModule.class,
        ViewModelFactoryModule.class
})
public interface AppComponent extends AndroidInjector<MyApplication> {

    void inject(MyApplication myApplication);

    @Component.Builder
    interface Builder {

        /**
         * Binds the running Application into the graph; build() fails unless this is called first.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
