/*
 * Sets the six injected members of a HomeFragment from Providers. The DaggerFragment base gets its
 * dispatching injector first. The ViewModel factory, the two emergency DAOs, the location client
 * and SharedPreferences follow. Each injectMembers call asks every Provider once, so whether
 * fragments share instances depends on the bindings behind the Providers. The static inject
 * methods set one field each from a value the caller already has.
 */
package com.ixnebex.satarkindia.ui.main;

import android.content.SharedPreferences;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.ixnebex.satarkindia.database.dao.MedicalemergencyDao;
import com.ixnebex.satarkindia.database.dao.OtherEmergencyDao;
import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * One Provider per injected member. Each is held but only resolved when injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider;

  private final Provider<MedicalemergencyDao> medicalemergencyDaoProvider;

  private final Provider<OtherEmergencyDao> otherEmergencyDaoProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Only stores the providers. Their order here must match the order used by create.
   */
  public HomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider,
      Provider<MedicalemergencyDao> medicalemergencyDaoProvider,
      Provider<OtherEmergencyDao> otherEmergencyDaoProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvidersFactoryProvider = viewModelProvidersFactoryProvider;
    this.medicalemergencyDaoProvider = medicalemergencyDaoProvider;
    this.otherEmergencyDaoProvider = otherEmergencyDaoProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static factory that forwards its arguments to the constructor unchanged.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider,
      Provider<MedicalemergencyDao> medicalemergencyDaoProvider,
      Provider<OtherEmergencyDao> otherEmergencyDaoProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new HomeFragment_MembersInjector(
        androidInjectorProvider,
        viewModelProvidersFactoryProvider,
        medicalemergencyDaoProvider,
        otherEmergencyDaoProvider,
        fusedLocationProviderClientProvider,
        preferencesProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The base class's injector is set through DaggerFragment's own injector before this class's
    // fields are assigned.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    instance.viewModelProvidersFactory = viewModelProvidersFactoryProvider.get();
    // These assignments require the fields to be non-private and in the same package, which
    // HomeFragment's package-private @Inject fields provide.
    instance.medicalemergencyDao = medicalemergencyDaoProvider.get();
    instance.otherEmergencyDao = otherEmergencyDaoProvider.get();
    instance.fusedLocationProviderClient = fusedLocationProviderClientProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Each of these helpers replaces exactly one field and leaves the others as they were.
   */
  public static void injectViewModelProvidersFactory(
      HomeFragment instance, ViewModelProvidersFactory viewModelProvidersFactory) {
    instance.viewModelProvidersFactory = viewModelProvidersFactory;
  }

  public static void injectMedicalemergencyDao(
      HomeFragment instance, MedicalemergencyDao medicalemergencyDao) {
    instance.medicalemergencyDao = medicalemergencyDao;
  }

  public static void injectOtherEmergencyDao(
      HomeFragment instance, OtherEmergencyDao otherEmergencyDao) {
    instance.otherEmergencyDao = otherEmergencyDao;
  }

  public static void injectFusedLocationProviderClient(
      HomeFragment instance, FusedLocationProviderClient fusedLocationProviderClient) {
    instance.fusedLocationProviderClient = fusedLocationProviderClient;
  }

  public static void injectPreferences(
      HomeFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
