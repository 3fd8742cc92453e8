/*
 * Injects a ShareLocationDialogFragment with the Android injector first and then the preferences
 * field. Both are read from providers on each injectMembers call.
 */
package com.ixnebex.satarkindia.ui.main.dialog;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class ShareLocationDialogFragment_MembersInjector implements MembersInjector<ShareLocationDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ShareLocationDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Only stores the providers; their values are fetched in injectMembers.
   */
  public static MembersInjector<ShareLocationDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ShareLocationDialogFragment_MembersInjector(androidInjectorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ShareLocationDialogFragment instance) {
    // The parent's field is set before this class's own field.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Sets the field directly from a value the caller already holds, bypassing the providers.
   */
  public static void injectPreferences(ShareLocationDialogFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
