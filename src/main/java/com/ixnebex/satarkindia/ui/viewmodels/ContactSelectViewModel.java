/*
 * Backs a contact-picking screen. It reads phone entries from the device contacts provider into a
 * list published through LiveData, republishes search text in lower case, and saves chosen
 * contacts into one of two emergency tables through the injected DAOs. fetchAllContacts does
 * nothing unless READ_CONTACTS is held, so contactListLiveData gets no value until the permission
 * exists and the method is called again. Both add methods strip whitespace from each number, look
 * for an existing row with the same name and number, insert only when none is found, and report
 * all skipped names in one toast.
 */
package com.ixnebex.satarkindia.ui.viewmodels;

import android.Manifest;
import android.app.Application;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixnebex.satarkindia.database.dao.MedicalemergencyDao;
import com.ixnebex.satarkindia.database.dao.OtherEmergencyDao;
import com.ixnebex.satarkindia.database.entity.MedicalEmergencyEntity;
import com.ixnebex.satarkindia.database.entity.OtherEmergencyEntity;
import com.ixnebex.satarkindia.model.ContactModel;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Injection supplies the application, used for the permission check, the content resolver and
 * toasts, along with the two DAOs used for the duplicate checks and inserts.
 */
public class ContactSelectViewModel extends ViewModel {

    // LiveData to store contact list
    public MutableLiveData<ArrayList<ContactModel>> contactListLiveData = new MutableLiveData<>();
    private Application application;
    /**
     * Only sendDataToBeSearched sets this value, and observers receive each posted query on the
     * main thread.
     */
    private MutableLiveData<String> mutableLiveDataqueryToBeSearched;
    OtherEmergencyDao otherEmergencyDao;
    MedicalemergencyDao medicalemergencyDao;
    /**
     * Holds every search subscription that sendDataToBeSearched creates.
     */
    CompositeDisposable mCompositeDisposable;

    public MutableLiveData<String> getMutableLiveDataqueryToBeSearched() {
        return mutableLiveDataqueryToBeSearched;
    }

    @Inject
    public ContactSelectViewModel(Application application,OtherEmergencyDao otherEmergencyDao, MedicalemergencyDao medicalemergencyDao) {
        this.application = application;
        this.otherEmergencyDao=otherEmergencyDao;
        this.medicalemergencyDao=medicalemergencyDao;
        mCompositeDisposable=new CompositeDisposable();
        mutableLiveDataqueryToBeSearched=new MutableLiveData<>();

    }

    // Getter for the LiveData
    public MutableLiveData<ArrayList<ContactModel>> getLiveDataContactModel() {
        return contactListLiveData;
    }

    // Method to fetch contacts from the device
    public void fetchAllContacts() {
        // The permission is checked on every call, so a grant given after an earlier call takes
        // effect on the next one.
        boolean isReadContactsPermissionGranted = ContextCompat.checkSelfPermission(
                application.getApplicationContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;

        if (isReadContactsPermissionGranted) {
            ContentResolver contentResolver = application.getContentResolver();
            // The query reads the phone-number table, not the contacts table, so a contact with
            // two numbers yields two rows and two list entries. A null projection returns all
            // columns, and the rows are sorted by display name in ascending order.
            Cursor cursor = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    null,
                    null,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");

            // Each call builds a new list. postValue lets this method run off the main thread and
            // delivers only the latest list if several are posted before dispatch.
            ArrayList<ContactModel> contactList = new ArrayList<>();
            // A null cursor skips the loop, so an empty list is still posted.
            if(cursor!=null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                    ContactModel contact = new ContactModel(name, phoneNumber, false);
                    contactList.add(contact);
                }
                // The cursor is closed only after every row has been copied into the list.
                cursor.close();
            }

            // Post the contacts to the LiveData
            contactListLiveData.postValue(contactList);
        }
    }

    /**
     * Each call builds a new one-item stream that lower-cases the query on an io thread, so "Ram"
     * is posted as "ram".
     */
    public void sendDataToBeSearched(String queryTobeSearched) {
        // Lower-case the query and debounce it before publishing it for searching
        mCompositeDisposable.add(Observable.just(queryTobeSearched)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String queryTobeSearched) throws Exception {
                        // toLowerCase() without arguments uses the device's default locale.
                        return queryTobeSearched.toLowerCase();
                    }
                })
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String query) {
                        // postValue is required here because this callback runs on an io thread,
                        // not the main thread.
                        mutableLiveDataqueryToBeSearched.postValue(query);
                    }

                    // If the map step throws, for example on a null query, the stream ends here
                    // and nothing is posted.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }


                }));

    }

    // Method to add contacts to the Other Emergency Table
    public void addOtherEmergencyContacts(List<ContactModel> selectedContacts) {
        // A null list does nothing and shows no toast.
        if(selectedContacts!=null) {
            List<String> list =new ArrayList<>();
            for (int i = 0; i < selectedContacts.size(); i++) {

                ContactModel otherEmergencyContactModel = selectedContacts.get(i);
                OtherEmergencyEntity table = new OtherEmergencyEntity();
                table.setContact_name(otherEmergencyContactModel.getName());
                // All whitespace is removed before the duplicate check, so "98765 43210" is stored
                // and compared as "9876543210".
                table.setContact_number(otherEmergencyContactModel.getNumber().replaceAll("\\s",""));
                // A match needs both the name and the stripped number, so the same name with a
                // different number is still inserted.
                List<OtherEmergencyEntity> list2 = otherEmergencyDao.checkIfThisContactAlreadyExists(table.getContact_name(), table.getContact_number());
                if (list2.size()==0) {
                    long insertIntoTable = otherEmergencyDao.insertIntoOtherEmergencyTable(table);
                    System.out.println("Dev : ContactSelectActivity : Emergency Table Insert : "+insertIntoTable);
                } else {
                    // The names of skipped contacts are gathered so they can be reported together
                    // after the loop.
                    list.add(table.getContact_name());
                }
            }
            if(list.size()>0){
                // list.toString() formats the names as, for example, "[Asha, Ravi]", followed by
                // the message text.
                Toast.makeText(application.getApplicationContext(),list.toString()+ " already present in your OTHER EMERGENCY CONTACTS", Toast.LENGTH_SHORT).show();
                list.clear();
            }


        }

    }
    /**
     * Works the same way as addOtherEmergencyContacts but uses the medical DAO and table, and it
     * also logs each skipped name.
     */
    public void addMedicalEmergencyContacts(List<ContactModel> selectedContacts) {
        if(selectedContacts!=null) {
            List<String> list =new ArrayList<>();
            for (int i = 0; i < selectedContacts.size(); i++) {

                ContactModel medicalEmergencyContactModel = selectedContacts.get(i);
                MedicalEmergencyEntity table = new MedicalEmergencyEntity();
                table.setContact_name(medicalEmergencyContactModel.getName());
                table.setContact_number(medicalEmergencyContactModel.getNumber().replaceAll("\\s",""));
                // As in the other-emergency path, a duplicate means the same name and the same
                // whitespace-stripped number.
                List<MedicalEmergencyEntity> list2 = medicalemergencyDao.checkIfThisContactAlreadyExists(table.getContact_name(), table.getContact_number());
                if (list2.size()==0) {
                    long insertIntoTable = medicalemergencyDao.insertIntoMedicalEmergencyTable(table);
                    System.out.println("Dev : ContactSelectActivity : Medical Table Insert : "+insertIntoTable);
                } else {
                    list.add(table.getContact_name());
                    System.out.println("Dev : ContactSelectActivity : Exists : "+table.getContact_name());
                }
            }
            if(list.size()>0){
                Toast.makeText(application.getApplicationContext(),list.toString()+ " already present in your MEDICAL CONTACTS", Toast.LENGTH_SHORT).show();
                list.clear();
            }


        }

    }
}
