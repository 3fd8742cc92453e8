/*
 * Supplies an SmsManager by calling AppModule.providesSMSManager, which takes no arguments. For
 * that reason this factory holds only the module and needs no Provider.
 */
package com.ixnebex.satarkindia.di;

import android.telephony.SmsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSMSManagerFactory implements Factory<SmsManager> {
  private final AppModule module;

  public AppModule_ProvidesSMSManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SmsManager get() {
    return providesSMSManager(module);
  }

  public static AppModule_ProvidesSMSManagerFactory create(AppModule module) {
    return new AppModule_ProvidesSMSManagerFactory(module);
  }

  public static SmsManager providesSMSManager(AppModule module) {
    // A null SmsManager from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.providesSMSManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
