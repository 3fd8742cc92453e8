/*
 * Sets AuthActivity's injected fields from three providers. injectMembers first gives the base
 * activity its Android injector, then fills editor and preferences. Each provider's get() is
 * called once per injection. The static inject methods assign the package-private fields directly,
 * which is why those fields in AuthActivity cannot be private.
 */
package com.ixnebex.satarkindia.ui.auth;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public AuthActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.editorProvider = editorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new AuthActivity_MembersInjector(androidInjectorProvider, editorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // The base-class injector is filled first, through the parent's own members injector.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectEditor(instance, editorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Works only because AuthActivity.editor has package access in this same package.
   */
  public static void injectEditor(AuthActivity instance, SharedPreferences.Editor editor) {
    instance.editor = editor;
  }

  public static void injectPreferences(AuthActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
