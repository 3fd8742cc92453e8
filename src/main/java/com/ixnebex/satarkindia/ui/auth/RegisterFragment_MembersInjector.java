/*
 * Fills RegisterFragment's injected fields from three providers: the Android injector used by
 * DaggerFragment, the view model factory and the SharedPreferences editor. injectMembers calls
 * each provider once per injection and assigns through static helpers that write the fragment's
 * fields directly from another class. That is why those fields in RegisterFragment must not be
 * private.
 */
package com.ixnebex.satarkindia.ui.auth;

import android.content.SharedPreferences;

import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  public RegisterFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvidersFactoryProvider = viewModelProvidersFactoryProvider;
    this.editorProvider = editorProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider,
      Provider<SharedPreferences.Editor> editorProvider) {
    return new RegisterFragment_MembersInjector(
        androidInjectorProvider, viewModelProvidersFactoryProvider, editorProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // The base class's injector goes in first, then the fragment's own fields; whether get()
    // returns a new or shared object depends on each binding's scope.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelProvidersFactory(instance, viewModelProvidersFactoryProvider.get());
    injectEditor(instance, editorProvider.get());
  }

  /**
   * Static so a component can set this single field without creating an injector instance.
   */
  public static void injectViewModelProvidersFactory(RegisterFragment instance,
      ViewModelProvidersFactory viewModelProvidersFactory) {
    instance.viewModelProvidersFactory = viewModelProvidersFactory;
  }

  public static void injectEditor(RegisterFragment instance, SharedPreferences.Editor editor) {
    instance.editor = editor;
  }
}
