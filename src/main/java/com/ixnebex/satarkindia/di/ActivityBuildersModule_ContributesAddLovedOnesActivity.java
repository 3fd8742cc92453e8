/*
 * Registers the add-loved-ones activity with the Android injector through a map entry keyed by its
 * class, whose factory builds a child component that has no modules of its own.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.ui.main.AddLovedOnesActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuildersModule_ContributesAddLovedOnesActivity.AddLovedOnesActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributesAddLovedOnesActivity {
    private ActivityBuildersModule_ContributesAddLovedOnesActivity() {}

    @Binds
    @IntoMap
    @ClassKey(AddLovedOnesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddLovedOnesActivitySubcomponent.Factory builder);

    /**
     * Without modules, this subcomponent contributes only the activity instance; every other
     * dependency must resolve from the parent graph.
     */
    @Subcomponent
    public interface AddLovedOnesActivitySubcomponent extends AndroidInjector<AddLovedOnesActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddLovedOnesActivity> {}
    }
}
