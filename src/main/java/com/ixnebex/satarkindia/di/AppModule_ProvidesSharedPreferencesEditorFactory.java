/*
 * Gives Dagger a SharedPreferences.Editor by passing the SharedPreferences from
 * preferencesProvider to AppModule.providesSharedPreferencesEditor. Each get() resolves the
 * preferences and calls the module again. Whether two injection sites share one Editor therefore
 * depends on the module and any scoping, not on this class.
 */
package com.ixnebex.satarkindia.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSharedPreferencesEditorFactory implements Factory<SharedPreferences.Editor> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public AppModule_ProvidesSharedPreferencesEditorFactory(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPreferences.Editor get() {
    return providesSharedPreferencesEditor(module, preferencesProvider.get());
  }

  public static AppModule_ProvidesSharedPreferencesEditorFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new AppModule_ProvidesSharedPreferencesEditorFactory(module, preferencesProvider);
  }

  public static SharedPreferences.Editor providesSharedPreferencesEditor(AppModule module,
      SharedPreferences preferences) {
    // Stops a null Editor with NullPointerException before it can be injected.
    return Preconditions.checkNotNull(module.providesSharedPreferencesEditor(preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
