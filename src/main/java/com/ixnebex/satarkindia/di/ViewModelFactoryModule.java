/*
 * Binds ViewModelProvider.Factory to ViewModelProvidersFactory, so components including this
 * module supply that class wherever a factory is injected.
 */
package com.ixnebex.satarkindia.di;

import androidx.lifecycle.ViewModelProvider;

import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ViewModelFactoryModule {

    @Binds
    public abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelProvidersFactory factory);
}
