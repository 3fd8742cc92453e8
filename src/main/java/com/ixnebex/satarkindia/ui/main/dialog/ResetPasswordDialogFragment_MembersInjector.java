/*
 * Fills a ResetPasswordDialogFragment's injected fields from providers: the Android injector
 * first, then preferences and editor. Each injectMembers call reads all three providers afresh.
 */
package com.ixnebex.satarkindia.ui.main.dialog;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class ResetPasswordDialogFragment_MembersInjector implements MembersInjector<ResetPasswordDialogFragment> {
  /**
   * Supplies the injector that the DaggerDialogFragment parent holds.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  public ResetPasswordDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesProvider = preferencesProvider;
    this.editorProvider = editorProvider;
  }

  /**
   * Static factory that only stores the providers; nothing is read until injectMembers runs.
   */
  public static MembersInjector<ResetPasswordDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    return new ResetPasswordDialogFragment_MembersInjector(androidInjectorProvider, preferencesProvider, editorProvider);
  }

  @Override
  public void injectMembers(ResetPasswordDialogFragment instance) {
    // The parent's field is set before this class's two fields.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectEditor(instance, editorProvider.get());
  }

  /**
   * Writes this single field directly, with no provider involved.
   */
  public static void injectPreferences(ResetPasswordDialogFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  /**
   * Same direct assignment, for the editor.
   */
  public static void injectEditor(ResetPasswordDialogFragment instance, SharedPreferences.Editor editor) {
    instance.editor = editor;
  }
}
