/*
 * Registers FCMService and LocationUpdateForegroundService with Dagger's Android injection, so
 * each service gets a generated module and subcomponent that supply its own injector factory.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.services.FCMService;
import com.ixnebex.satarkindia.services.LocationUpdateForegroundService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ServiceBuildersModule {

    @ContributesAndroidInjector
    abstract FCMService contributesFCMService();

    @ContributesAndroidInjector
    abstract LocationUpdateForegroundService contributesLocationUpdateForegroundService();


}
