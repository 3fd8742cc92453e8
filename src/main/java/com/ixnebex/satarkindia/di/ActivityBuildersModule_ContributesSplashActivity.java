/*
 * Registers the splash activity with the Android injector through a map entry keyed by its class;
 * the factory builds a child component with no modules of its own.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.ui.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuildersModule_ContributesSplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributesSplashActivity {
    private ActivityBuildersModule_ContributesSplashActivity() {}

    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

    /**
     * Holds no modules, so the splash activity can inject only what the parent component already
     * binds.
     */
    @Subcomponent
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashActivity> {}
    }
}
