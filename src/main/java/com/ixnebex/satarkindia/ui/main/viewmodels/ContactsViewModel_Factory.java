/*
 * Builds ContactsViewModel instances from three providers: the application and the two contact
 * DAOs. get() asks each provider for a value on every call and passes the values to the
 * constructor. Each call therefore yields a new ViewModel, which in turn runs its initial
 * other-emergency query.
 */
package com.ixnebex.satarkindia.ui.main.viewmodels;

import android.app.Application;

import com.ixnebex.satarkindia.database.dao.MedicalemergencyDao;
import com.ixnebex.satarkindia.database.dao.OtherEmergencyDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MedicalemergencyDao> medicalemergencyDaoProvider;

  private final Provider<OtherEmergencyDao> otherEmergencyDaoProvider;

  public ContactsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MedicalemergencyDao> medicalemergencyDaoProvider,
      Provider<OtherEmergencyDao> otherEmergencyDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.medicalemergencyDaoProvider = medicalemergencyDaoProvider;
    this.otherEmergencyDaoProvider = otherEmergencyDaoProvider;
  }

  @Override
  public ContactsViewModel get() {
    // Provider order here must match the constructor's parameter order: application, medical DAO,
    // then other-emergency DAO.
    return newInstance(applicationProvider.get(), medicalemergencyDaoProvider.get(), otherEmergencyDaoProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved until get() is called.
   */
  public static ContactsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MedicalemergencyDao> medicalemergencyDaoProvider,
      Provider<OtherEmergencyDao> otherEmergencyDaoProvider) {
    return new ContactsViewModel_Factory(applicationProvider, medicalemergencyDaoProvider, otherEmergencyDaoProvider);
  }

  /**
   * Direct constructor call for callers that already hold resolved dependencies.
   */
  public static ContactsViewModel newInstance(Application application,
      MedicalemergencyDao medicalemergencyDao, OtherEmergencyDao otherEmergencyDao) {
    return new ContactsViewModel(application, medicalemergencyDao, otherEmergencyDao);
  }
}
