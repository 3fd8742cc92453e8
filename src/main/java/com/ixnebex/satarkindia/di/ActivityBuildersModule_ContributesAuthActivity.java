/*
 * Registers the auth activity with the Android injector. The class-keyed map entry holds a factory
 * that builds a child component from the three auth modules for each activity instance, so those
 * bindings exist only while injecting that activity.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.di.auth.AuthFragmentBuildersModule;
import com.ixnebex.satarkindia.di.auth.AuthModule;
import com.ixnebex.satarkindia.di.auth.AuthViewModelModule;
import com.ixnebex.satarkindia.ui.auth.AuthActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuildersModule_ContributesAuthActivity.AuthActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributesAuthActivity {
    /**
     * Private constructor: the class only carries binding declarations and is never instantiated.
     */
    private ActivityBuildersModule_ContributesAuthActivity() {}

    @Binds
    @IntoMap
    @ClassKey(AuthActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthActivitySubcomponent.Factory builder);

    @Subcomponent(
        modules = {
            AuthModule.class,
            AuthFragmentBuildersModule.class,
            AuthViewModelModule.class
        }
    )
    public interface AuthActivitySubcomponent extends AndroidInjector<AuthActivity> {
        // The factory's create takes the activity being injected and returns a new subcomponent
        // scoped to that single instance.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AuthActivity> {}
    }
}
