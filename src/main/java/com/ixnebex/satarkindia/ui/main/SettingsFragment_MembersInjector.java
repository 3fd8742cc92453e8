/*
 * Fills the four injectable fields of a SettingsFragment: the Android injector, the view-model
 * factory, the preference editor and the preferences. The providers are stored through the
 * constructor or create, and injectMembers takes one value from each and assigns them in that
 * order, setting the Android injector through DaggerFragment_MembersInjector. Injection has to
 * finish before onViewCreated, because SettingsFragment.initViews reads viewModelProvidersFactory
 * there.
 */
package com.ixnebex.satarkindia.ui.main;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider;

  private final Provider<Editor> editorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public SettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider,
      Provider<Editor> editorProvider, Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvidersFactoryProvider = viewModelProvidersFactoryProvider;
    this.editorProvider = editorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider,
      Provider<Editor> editorProvider, Provider<SharedPreferences> preferencesProvider) {
    return new SettingsFragment_MembersInjector(androidInjectorProvider, viewModelProvidersFactoryProvider, editorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Hands the field declared in the DaggerFragment base to that class's own injector.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelProvidersFactory(instance, viewModelProvidersFactoryProvider.get());
    injectEditor(instance, editorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectViewModelProvidersFactory(SettingsFragment instance,
      ViewModelProvidersFactory viewModelProvidersFactory) {
    instance.viewModelProvidersFactory = viewModelProvidersFactory;
  }

  /**
   * Sets the editor that SettingsFragment uses for its put calls, each followed by apply().
   */
  public static void injectEditor(SettingsFragment instance, Editor editor) {
    instance.editor = editor;
  }

  public static void injectPreferences(SettingsFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
