/*
 * Dagger members injector for SplashActivity. It sets the base activity's injector, then the
 * editor, then the preferences, each read from its provider at injection time. The static helpers
 * write the activity's package-private fields directly, so those fields must stay non-private for
 * this class to compile.
 */
package com.ixnebex.satarkindia.ui;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.editorProvider = editorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new SplashActivity_MembersInjector(androidInjectorProvider, editorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The superclass field comes first, followed by the two SharedPreferences fields in
    // declaration order.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectEditor(instance, editorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Can also be called alone to set just the editor, without touching the other fields.
   */
  public static void injectEditor(SplashActivity instance, SharedPreferences.Editor editor) {
    instance.editor = editor;
  }

  /**
   * Can also be called alone to set just the preferences, without touching the other fields.
   */
  public static void injectPreferences(SplashActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
