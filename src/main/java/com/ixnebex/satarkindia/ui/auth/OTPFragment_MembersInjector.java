/*
 * Dagger member injector for OTPFragment, which fills its @Inject fields from providers supplied
 * at construction. Each injectMembers call takes a fresh get() from every provider, so scoping is
 * decided by how those providers were bound.
 */
package com.ixnebex.satarkindia.ui.auth;

import android.content.SharedPreferences;

import com.ixnebex.satarkindia.utils.LocationHandler;
import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class OTPFragment_MembersInjector implements MembersInjector<OTPFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  private final Provider<LocationHandler> locationHandlerProvider;

  private final Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider;

  public OTPFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<LocationHandler> locationHandlerProvider,
      Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferencesProvider = preferencesProvider;
    this.editorProvider = editorProvider;
    this.locationHandlerProvider = locationHandlerProvider;
    this.viewModelProvidersFactoryProvider = viewModelProvidersFactoryProvider;
  }

  public static MembersInjector<OTPFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<LocationHandler> locationHandlerProvider,
      Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider) {
    return new OTPFragment_MembersInjector(androidInjectorProvider, preferencesProvider, editorProvider, locationHandlerProvider, viewModelProvidersFactoryProvider);
  }

  @Override
  public void injectMembers(OTPFragment instance) {
    // The DaggerFragment base field is filled first, then this class's fields. All of them are set
    // before onViewCreated reads preferences or the view-model factory.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectEditor(instance, editorProvider.get());
    injectLocationHandler(instance, locationHandlerProvider.get());
    injectViewModelProvidersFactory(instance, viewModelProvidersFactoryProvider.get());
  }

  /**
   * These static setters write the package-private fields directly; making any of those fields
   * private would break this access.
   */
  public static void injectPreferences(OTPFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectEditor(OTPFragment instance, SharedPreferences.Editor editor) {
    instance.editor = editor;
  }

  public static void injectLocationHandler(OTPFragment instance, LocationHandler locationHandler) {
    instance.locationHandler = locationHandler;
  }

  public static void injectViewModelProvidersFactory(OTPFragment instance,
      ViewModelProvidersFactory viewModelProvidersFactory) {
    instance.viewModelProvidersFactory = viewModelProvidersFactory;
  }
}
