/*
 * Adds ContactSelectViewModel to the ViewModel map multibinding under its class key, so a
 * map-driven ViewModel factory can build it with its injected dependencies.
 */
package com.ixnebex.satarkindia.di.contactselect;

import androidx.lifecycle.ViewModel;

import com.ixnebex.satarkindia.di.ViewModelKey;
import com.ixnebex.satarkindia.ui.viewmodels.ContactSelectViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ContactSelectViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(ContactSelectViewModel.class)
    public abstract ViewModel bindContactSelectViewModel(ContactSelectViewModel contactSelectViewModel);
}
