/*
 * Declares which activities can receive field injection and which extra modules each one's object
 * graph gets, one abstract method per activity. Each @ContributesAndroidInjector method stands for
 * a child component built for every activity instance that is injected. Bindings from its listed
 * modules exist only inside that activity's graph, and anything else comes from the parent
 * component. The add-loved-ones and splash activities list no modules, so they see only parent
 * bindings.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.di.auth.AuthFragmentBuildersModule;
import com.ixnebex.satarkindia.di.auth.AuthModule;
import com.ixnebex.satarkindia.di.auth.AuthViewModelModule;
import com.ixnebex.satarkindia.di.contactselect.ContactSelectModule;
import com.ixnebex.satarkindia.di.contactselect.ContactSelectViewModelModule;
import com.ixnebex.satarkindia.di.main.MainFragmentBuildersModule;
import com.ixnebex.satarkindia.di.main.MainModule;
import com.ixnebex.satarkindia.di.main.MainViewModelModule;
import com.ixnebex.satarkindia.di.track.TrackModule;
import com.ixnebex.satarkindia.di.track.TrackViewModelModule;
import com.ixnebex.satarkindia.ui.ContactSelectActivity;
import com.ixnebex.satarkindia.ui.SplashActivity;
import com.ixnebex.satarkindia.ui.auth.AuthActivity;
import com.ixnebex.satarkindia.ui.main.AddLovedOnesActivity;
import com.ixnebex.satarkindia.ui.main.MainActivity;
import com.ixnebex.satarkindia.ui.track.TrackMeActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityBuildersModule {

    @ContributesAndroidInjector(
            modules = {AuthModule.class, AuthFragmentBuildersModule.class, AuthViewModelModule.class}
    )
    abstract AuthActivity contributesAuthActivity();

    @ContributesAndroidInjector(
            modules = {MainModule.class, MainFragmentBuildersModule.class, MainViewModelModule.class}
    )
    abstract MainActivity contributesMainActivity();

    /**
     * With no modules listed, any dependency this activity injects must already be bound in the
     * parent graph.
     */
    @ContributesAndroidInjector
    abstract AddLovedOnesActivity contributesAddLovedOnesActivity();

    /**
     * The method name differs from its siblings' pattern; the registering module is named after it
     * as it stands.
     */
    @ContributesAndroidInjector(
            modules = {ContactSelectModule.class, ContactSelectViewModelModule.class}
    )
    abstract ContactSelectActivity contactSelectActivity();

    @ContributesAndroidInjector(
            modules = {TrackModule.class, TrackViewModelModule.class}
    )
    abstract TrackMeActivity contributesTrackMeActivity();

    @ContributesAndroidInjector
    abstract SplashActivity contributesSplashActivity();

}
