/*
 * Declares dagger-android injectors for four fragments. Each @ContributesAndroidInjector method
 * yields a subcomponent and an injector factory keyed by that fragment's class, so each fragment
 * can obtain its members from the enclosing component instead of building them itself.
 */
package com.ixnebex.satarkindia.di.main;

import com.ixnebex.satarkindia.ui.main.ContactsFragment;
import com.ixnebex.satarkindia.ui.main.HomeFragment;
import com.ixnebex.satarkindia.ui.main.ProfileFragment;
import com.ixnebex.satarkindia.ui.main.SettingsFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MainFragmentBuildersModule {

    @ContributesAndroidInjector
    abstract ContactsFragment contributesContactsFragment();

    @ContributesAndroidInjector
    abstract HomeFragment contributesHomeFragment();

    @ContributesAndroidInjector
    abstract ProfileFragment contributesProfileFragment();

    @ContributesAndroidInjector
    abstract SettingsFragment contributesSettingsFragment();
}
