/*
 * Registers MyApplication with dagger.android so that an AndroidInjector can be created for it.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.MyApplication;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ApplicationBuildersModule {

    @ContributesAndroidInjector
    abstract MyApplication contributesMyApplication();

}
