/*
 * Performs field injection for AddLovedOnesActivity. injectMembers first gives the base activity
 * its DispatchingAndroidInjector, then assigns the editor field from its provider. injectEditor
 * writes the package-private field directly, which only works from the activity's own package.
 * Each injection asks the providers for values, so whether the editor is shared depends on its
 * provider's scope.
 */
package com.ixnebex.satarkindia.ui.main;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AddLovedOnesActivity_MembersInjector implements MembersInjector<AddLovedOnesActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  public AddLovedOnesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.editorProvider = editorProvider;
  }

  public static MembersInjector<AddLovedOnesActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    return new AddLovedOnesActivity_MembersInjector(androidInjectorProvider, editorProvider);
  }

  @Override
  public void injectMembers(AddLovedOnesActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Runs after the base injector, so both fields are set before the activity's onCreate body
    // continues.
    injectEditor(instance, editorProvider.get());
  }

  public static void injectEditor(AddLovedOnesActivity instance,
      SharedPreferences.Editor editor) {
    instance.editor = editor;
  }
}
