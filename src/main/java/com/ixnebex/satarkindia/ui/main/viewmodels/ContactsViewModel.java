/*
 * Loads contacts from two DAO tables and turns each row into a ContactModel. Each model carries
 * the row's id, name and number, with checked set to false. Each table's list is published through
 * its own LiveData. The constructor loads only the other-emergency table, so the medical LiveData
 * holds no value until getAllMedicalTableContacts is called. A delete rebuilds an entity from a
 * ContactModel, deletes it through the matching DAO, then reloads that whole table so observers
 * receive the new list. DAO work runs synchronously on the calling thread, and results are handed
 * out through postValue.
 */
package com.ixnebex.satarkindia.ui.main.viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixnebex.satarkindia.database.dao.MedicalemergencyDao;
import com.ixnebex.satarkindia.database.dao.OtherEmergencyDao;
import com.ixnebex.satarkindia.database.entity.MedicalEmergencyEntity;
import com.ixnebex.satarkindia.database.entity.OtherEmergencyEntity;
import com.ixnebex.satarkindia.model.ContactModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContactsViewModel extends ViewModel {

    OtherEmergencyDao otherEmergencyDao;
    MedicalemergencyDao medicalemergencyDao;
    Application application;

    /**
     * Each holds the latest mapped list for one table; nothing is set until the matching load
     * method runs, so an observer attached earlier sees no value at first.
     */
    MutableLiveData<List<ContactModel>> contactListEmergencyLivedata = new MutableLiveData<>();
    MutableLiveData<List<ContactModel>> contactListMedicalLivedata = new MutableLiveData<>();

    @Inject
    public ContactsViewModel(Application application,
                             MedicalemergencyDao medicalemergencyDao,
                             OtherEmergencyDao otherEmergencyDao) {
        this.application = application;
        this.medicalemergencyDao = medicalemergencyDao;
        this.otherEmergencyDao = otherEmergencyDao;

        // The DAO query runs synchronously inside the constructor, so creating this ViewModel
        // blocks its caller for that query.
        getAllEmergencyTableContacts();
    }

    /**
     * Copies id, name and number from every row and resets checked to false, so checkbox state
     * from an earlier list is never carried over; an empty table posts an empty list.
     */
    public void getAllEmergencyTableContacts()
    {
        List<OtherEmergencyEntity> otherEmergencyEntities = otherEmergencyDao.getAllDataFromOtherEmergencyTable();
        System.out.println("Kavi : ContactsViewModel : otherEmergencyEntities : " + otherEmergencyEntities.size());

        List<ContactModel> contactModels = new ArrayList<>();

        if (otherEmergencyEntities != null) {
            for (int i = 0; i < otherEmergencyEntities.size(); i++) {

                ContactModel contactModel = new ContactModel();
                contactModel.setName(otherEmergencyEntities.get(i).getContact_name());
                contactModel.setNumber(otherEmergencyEntities.get(i).getContact_number());
                contactModel.setChecked(false);
                contactModel.setId(otherEmergencyEntities.get(i).getId());

                contactModels.add(contactModel);
            }
            // postValue can be called from any thread and delivers on the main thread; if several
            // posts happen before that, only the last list reaches observers.
            contactListEmergencyLivedata.postValue(contactModels);
        }

    }

    public MutableLiveData<List<ContactModel>> getContactListEmergencyLivedata()
    {
        return contactListEmergencyLivedata;
    }

    public MutableLiveData<List<ContactModel>> getContactListMedicalLivedata()
    {
        return contactListMedicalLivedata;
    }

    /**
     * Same mapping as the emergency load but for the medical table; callers must invoke it
     * themselves before the medical LiveData has any value.
     */
    public void getAllMedicalTableContacts()
    {
        List<MedicalEmergencyEntity> medicalEmergencyEntities = medicalemergencyDao.getAllDataFromMedicalEmergencyTable();
        System.out.println("Kavi : ContactsViewModel : medicalEmergencyEntities : " + medicalEmergencyEntities.size());

        List<ContactModel> contactModels = new ArrayList<>();

        if (medicalEmergencyEntities != null) {
            for (int i = 0; i < medicalEmergencyEntities.size(); i++) {

                ContactModel contactModel = new ContactModel();
                contactModel.setName(medicalEmergencyEntities.get(i).getContact_name());
                contactModel.setNumber(medicalEmergencyEntities.get(i).getContact_number());
                contactModel.setChecked(false);
                contactModel.setId(medicalEmergencyEntities.get(i).getId());

                contactModels.add(contactModel);
            }
            contactListMedicalLivedata.postValue(contactModels);
        }
    }

    /**
     * The id is copied along with name and number so the DAO delete receives the row's identity;
     * afterward the table is reloaded and reposted instead of removing the item from the current
     * list.
     */
    public void deleteEmergencyEntity(ContactModel contactModel)
    {
        OtherEmergencyEntity emergencyEntity = new OtherEmergencyEntity();
        emergencyEntity.setContact_name(contactModel.getName());
        emergencyEntity.setContact_number(contactModel.getNumber());
        emergencyEntity.setId(contactModel.getId());

        otherEmergencyDao.deleteFromOtherEmergencyTable(emergencyEntity);

        getAllEmergencyTableContacts();
    }

    /**
     * Mirror of deleteEmergencyEntity for the medical table; it reloads only the medical list and
     * leaves the emergency LiveData untouched.
     */
    public void deleteMedicalEntity(ContactModel contactModel) {
        MedicalEmergencyEntity emergencyEntity = new MedicalEmergencyEntity();
        emergencyEntity.setId(contactModel.getId());
        emergencyEntity.setContact_name(contactModel.getName());
        emergencyEntity.setContact_number(contactModel.getNumber());

        medicalemergencyDao.deleteFromMedicalEmergencyTable(emergencyEntity);

        getAllMedicalTableContacts();
    }

}
