/*
 * Dagger members injector for ContactSelectActivity. It sets the base DaggerAppCompatActivity's
 * injector and then the activity's viewModelProvidersFactory field, reading each value from its
 * provider when injection runs. The static helper writes the package-private field directly, which
 * is why the class sits in the activity's package.
 */
package com.ixnebex.satarkindia.ui;

import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("deprecation")
public final class ContactSelectActivity_MembersInjector implements MembersInjector<ContactSelectActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider;

  public ContactSelectActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvidersFactoryProvider = viewModelProvidersFactoryProvider;
  }

  public static MembersInjector<ContactSelectActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider) {
    return new ContactSelectActivity_MembersInjector(androidInjectorProvider, viewModelProvidersFactoryProvider);
  }

  @Override
  public void injectMembers(ContactSelectActivity instance) {
    // The superclass field is filled before the subclass field, so base-class setup sees its
    // injector first.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelProvidersFactory(instance, viewModelProvidersFactoryProvider.get());
  }

  public static void injectViewModelProvidersFactory(ContactSelectActivity instance,
      ViewModelProvidersFactory viewModelProvidersFactory) {
    // A direct field write, so the activity's field must stay non-private for this class to
    // compile.
    instance.viewModelProvidersFactory = viewModelProvidersFactory;
  }
}
