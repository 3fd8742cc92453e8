/*
 * Registers five main-area ViewModels in the ViewModel multibinding map, each keyed by its own
 * class through ViewModelKey. A ViewModel factory that receives this map can then look up a
 * requested class and build the matching instance through its injected constructor. A new screen's
 * ViewModel needs another @Binds @IntoMap method here. Two methods with the same key would be
 * rejected by Dagger as duplicate map entries.
 */
package com.ixnebex.satarkindia.di.main;

import androidx.lifecycle.ViewModel;

import com.ixnebex.satarkindia.di.ViewModelKey;
import com.ixnebex.satarkindia.ui.main.viewmodels.ContactsViewModel;
import com.ixnebex.satarkindia.ui.main.viewmodels.HomeViewModel;
import com.ixnebex.satarkindia.ui.main.viewmodels.MainActivityViewModel;
import com.ixnebex.satarkindia.ui.main.viewmodels.ProfileViewModel;
import com.ixnebex.satarkindia.ui.main.viewmodels.SettingsViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class MainViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(ContactsViewModel.class)
    public abstract ViewModel bindContactsViewModel(ContactsViewModel contactsViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel.class)
    public abstract ViewModel bindHomeViewModel(HomeViewModel homeViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MainActivityViewModel.class)
    public abstract ViewModel bindMainActivityViewModel(MainActivityViewModel mainActivityViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel.class)
    public abstract ViewModel bindProfileViewModel(ProfileViewModel profileViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel.class)
    public abstract ViewModel bindSettingsViewModel(SettingsViewModel settingsViewModel);

}
