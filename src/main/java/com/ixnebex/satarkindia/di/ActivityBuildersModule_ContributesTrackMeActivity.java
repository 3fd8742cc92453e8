/*
 * Registers the track-me activity with the Android injector. The class-keyed map entry holds a
 * factory that builds a child component from the two track modules for each activity instance, so
 * those bindings stay local to that activity's graph.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.di.track.TrackModule;
import com.ixnebex.satarkindia.di.track.TrackViewModelModule;
import com.ixnebex.satarkindia.ui.track.TrackMeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuildersModule_ContributesTrackMeActivity.TrackMeActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributesTrackMeActivity {
    private ActivityBuildersModule_ContributesTrackMeActivity() {}

    @Binds
    @IntoMap
    @ClassKey(TrackMeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackMeActivitySubcomponent.Factory builder);

    /**
     * Module bindings declared here are visible only to this subcomponent, not to sibling
     * activities or to the parent.
     */
    @Subcomponent(
        modules = {
            TrackModule.class,
            TrackViewModelModule.class
        }
    )
    public interface TrackMeActivitySubcomponent extends AndroidInjector<TrackMeActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TrackMeActivity> {}
    }
}
