/*
 * Fills a SkipDialogFragment's injected fields for Dagger. injectMembers sets the Android injector
 * first, through the DaggerDialogFragment injector, and then the SharedPreferences editor, through
 * injectEditor. Each value comes from a provider given to the constructor or to create, and is
 * fetched with get only at injection time, so the provider decides whether one instance is shared.
 */
package com.ixnebex.satarkindia.ui.main.dialog;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class SkipDialogFragment_MembersInjector implements MembersInjector<SkipDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  public SkipDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.editorProvider = editorProvider;
  }

  public static MembersInjector<SkipDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    return new SkipDialogFragment_MembersInjector(androidInjectorProvider, editorProvider);
  }

  @Override
  public void injectMembers(SkipDialogFragment instance) {
    // The base fragment's injector is set first, then this class's own field.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectEditor(instance, editorProvider.get());
  }

  /**
   * Static so that callers can set the editor directly without a provider; it writes straight into
   * the fragment's field.
   */
  public static void injectEditor(SkipDialogFragment instance, SharedPreferences.Editor editor) {
    instance.editor = editor;
  }
}
