/*
 * Registers the main activity with the Android injector. Its class-keyed map entry holds a factory
 * that builds, per activity instance, a child component from the three main modules, on top of the
 * parent bindings.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.di.main.MainFragmentBuildersModule;
import com.ixnebex.satarkindia.di.main.MainModule;
import com.ixnebex.satarkindia.di.main.MainViewModelModule;
import com.ixnebex.satarkindia.ui.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuildersModule_ContributesMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributesMainActivity {
    private ActivityBuildersModule_ContributesMainActivity() {}

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

    @Subcomponent(
        modules = {
            MainModule.class,
            MainFragmentBuildersModule.class,
            MainViewModelModule.class
        }
    )
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        // Each create call yields a separate subcomponent, so instances these modules provide are
        // not shared across two main activity instances.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {}
    }
}
