/*
 * Creates HomeViewModel objects from seven providers covering the application, both contact DAOs,
 * SharedPreferences with its editor, the SMS manager and the location client. The providers are
 * stored unresolved. get() pulls one value from each provider every time it is called and forwards
 * them to newInstance, so each call builds a fresh ViewModel. Whether the dependencies themselves
 * are shared depends on how each provider is bound. The static create and newInstance methods let
 * callers build the factory, or a ViewModel, without going through get().
 */
package com.ixnebex.satarkindia.ui.main.viewmodels;

import android.app.Application;
import android.content.SharedPreferences;
import android.telephony.SmsManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.ixnebex.satarkindia.database.dao.MedicalemergencyDao;
import com.ixnebex.satarkindia.database.dao.OtherEmergencyDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * One provider per constructor parameter, kept so that values are resolved at get() time rather
   * than when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<OtherEmergencyDao> otherEmergencyDaoProvider;

  private final Provider<MedicalemergencyDao> medicalemergencyDaoProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SmsManager> smsManagerProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  public HomeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<OtherEmergencyDao> otherEmergencyDaoProvider,
      Provider<MedicalemergencyDao> medicalemergencyDaoProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<SmsManager> smsManagerProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    this.applicationProvider = applicationProvider;
    this.otherEmergencyDaoProvider = otherEmergencyDaoProvider;
    this.medicalemergencyDaoProvider = medicalemergencyDaoProvider;
    this.preferencesProvider = preferencesProvider;
    this.smsManagerProvider = smsManagerProvider;
    this.editorProvider = editorProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
  }

  @Override
  public HomeViewModel get() {
    // Arguments follow the HomeViewModel constructor order, with the other-emergency DAO before
    // the medical DAO, the reverse of the ContactsViewModel factory; a swap would not compile
    // because the types differ.
    return newInstance(applicationProvider.get(), otherEmergencyDaoProvider.get(), medicalemergencyDaoProvider.get(), preferencesProvider.get(), smsManagerProvider.get(), editorProvider.get(), fusedLocationProviderClientProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<OtherEmergencyDao> otherEmergencyDaoProvider,
      Provider<MedicalemergencyDao> medicalemergencyDaoProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<SmsManager> smsManagerProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider) {
    // Stores the providers only, so building the factory creates no DAO, preferences or SMS
    // manager instance.
    return new HomeViewModel_Factory(applicationProvider, otherEmergencyDaoProvider, medicalemergencyDaoProvider, preferencesProvider, smsManagerProvider, editorProvider, fusedLocationProviderClientProvider);
  }

  public static HomeViewModel newInstance(Application application,
      OtherEmergencyDao otherEmergencyDao, MedicalemergencyDao medicalemergencyDao,
      SharedPreferences sharedPreferences, SmsManager smsManager,
      SharedPreferences.Editor editor, FusedLocationProviderClient fusedLocationProviderClient) {
    // Direct constructor call for callers that already hold all seven dependencies.
    return new HomeViewModel(application, otherEmergencyDao, medicalemergencyDao, sharedPreferences, smsManager, editor, fusedLocationProviderClient);
  }
}
