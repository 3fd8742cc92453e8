/*
 * Supplies ContactSelectViewModel instances for dependency injection by holding one provider for
 * each constructor argument. get() asks every provider for a value on each call and passes the
 * three values to newInstance. Whether two view models share the same DAOs therefore depends on
 * the providers passed in. create() and newInstance() are static shortcuts that build the factory
 * or the view model directly.
 */
package com.ixnebex.satarkindia.ui.viewmodels;

import android.app.Application;

import com.ixnebex.satarkindia.database.dao.MedicalemergencyDao;
import com.ixnebex.satarkindia.database.dao.OtherEmergencyDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactSelectViewModel_Factory implements Factory<ContactSelectViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<OtherEmergencyDao> otherEmergencyDaoProvider;

  private final Provider<MedicalemergencyDao> medicalemergencyDaoProvider;

  public ContactSelectViewModel_Factory(Provider<Application> applicationProvider,
      Provider<OtherEmergencyDao> otherEmergencyDaoProvider,
      Provider<MedicalemergencyDao> medicalemergencyDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.otherEmergencyDaoProvider = otherEmergencyDaoProvider;
    this.medicalemergencyDaoProvider = medicalemergencyDaoProvider;
  }

  @Override
  public ContactSelectViewModel get() {
    // The arguments must follow the constructor's order: application, other-emergency DAO, then
    // medical DAO.
    return newInstance(applicationProvider.get(), otherEmergencyDaoProvider.get(), medicalemergencyDaoProvider.get());
  }

  public static ContactSelectViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<OtherEmergencyDao> otherEmergencyDaoProvider,
      Provider<MedicalemergencyDao> medicalemergencyDaoProvider) {
    return new ContactSelectViewModel_Factory(applicationProvider, otherEmergencyDaoProvider, medicalemergencyDaoProvider);
  }

  public static ContactSelectViewModel newInstance(Application application,
      OtherEmergencyDao otherEmergencyDao, MedicalemergencyDao medicalemergencyDao) {
    return new ContactSelectViewModel(application, otherEmergencyDao, medicalemergencyDao);
  }
}
