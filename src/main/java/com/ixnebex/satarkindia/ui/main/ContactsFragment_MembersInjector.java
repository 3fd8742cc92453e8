/*
 * Fills a ContactsFragment's injected fields from two Providers. Dagger calls injectMembers once
 * per fragment. That call first hands over the base fragment's dispatching injector and then sets
 * the ViewModel factory.
 */
package com.ixnebex.satarkindia.ui.main;

import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider;

  public ContactsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvidersFactoryProvider = viewModelProvidersFactoryProvider;
  }

  public static MembersInjector<ContactsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider) {
    // Only stores the providers. Nothing is resolved until injectMembers runs.
    return new ContactsFragment_MembersInjector(
        androidInjectorProvider, viewModelProvidersFactoryProvider);
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    // The base DaggerFragment's injector is set first, through its own injector, and this class's
    // field comes after it.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    instance.viewModelProvidersFactory = viewModelProvidersFactoryProvider.get();
  }

  /**
   * Sets just the factory field from a value the caller already holds, without asking a Provider.
   */
  public static void injectViewModelProvidersFactory(
      ContactsFragment instance, ViewModelProvidersFactory viewModelProvidersFactory) {
    instance.viewModelProvidersFactory = viewModelProvidersFactory;
  }
}
