/*
 * Fills a ShareLocationNotifyDialogFragment's injected fields from two providers, the Android
 * injector before preferences.
 */
package com.ixnebex.satarkindia.ui.main.dialog;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class ShareLocationNotifyDialogFragment_MembersInjector implements MembersInjector<ShareLocationNotifyDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ShareLocationNotifyDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Wraps the providers without reading them.
   */
  public static MembersInjector<ShareLocationNotifyDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ShareLocationNotifyDialogFragment_MembersInjector(androidInjectorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ShareLocationNotifyDialogFragment instance) {
    // Each injection reads both providers again, so the fields get the values current at injection
    // time.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Writes the field directly, for callers that already hold a SharedPreferences.
   */
  public static void injectPreferences(ShareLocationNotifyDialogFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
