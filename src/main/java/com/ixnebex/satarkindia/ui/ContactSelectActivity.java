/*
 * Lists the phone's contacts through ContactSelectViewModel and filters them as the user types.
 * onCreate reads two intent extras, builds the views, wires the listeners and observers, and only
 * then either loads contacts or asks for READ_CONTACTS. A granted request loads them from
 * onRequestPermissionsResult. Taps arrive in onContactClick, which either records ticks for the
 * save button or forwards one contact to tracking. Search text goes out through the view model's
 * LiveData and comes back to the current adapter's filter.
 */
package com.ixnebex.satarkindia.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.adapter.ContactsRecyclerAdapter;
import com.ixnebex.satarkindia.model.ContactModel;
import com.ixnebex.satarkindia.ui.track.TrackMeActivity;
import com.ixnebex.satarkindia.ui.viewmodels.ContactSelectViewModel;
import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Phone contact picker. With "parent_category" the ticked contacts are saved into that emergency
 * list; with "parentActivity" = "TrackMe" one tap hands the contact to a new TrackMeActivity.
 */
public class ContactSelectActivity extends DaggerAppCompatActivity implements ContactsRecyclerAdapter.OnContactClick {

    /**
     * Tags the contacts permission request, so onRequestPermissionsResult acts only on results
     * carrying this code.
     */
    private static final int READ_CONTACTS_REQUEST_CODE = 30;

    @Inject
    ViewModelProvidersFactory viewModelProvidersFactory;
    ContactSelectViewModel contactSelectViewModel;
    ContactsRecyclerAdapter contactsRecyclerAdapter;
    /**
     * Holds the contacts ticked in list mode. ContactModel has no equals override, so remove()
     * finds the exact object that was added. Example: tick A, tick B, untick A leaves [B].
     */
    List<ContactModel> selectedContacts = new ArrayList<>();
    RecyclerView contacts_rv;
    EditText search_et;
    MaterialButton save_bt;
    /**
     * Null when the extra is missing; each comparison puts the literal first, so null matches no
     * branch and throws nothing.
     */
    String parentCategory, parentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_select);

        parentCategory = getIntent().getStringExtra("parent_category");
        parentActivity = getIntent().getStringExtra("parentActivity");

        // Order matters: initViews creates the view model and views that setListeners and
        // subscribeObservers dereference.
        initViews();
        setListeners();
        subscribeObservers();

        // Contacts are loaded only with the permission held; otherwise the permission result
        // decides whether they load.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            contactSelectViewModel.fetchAllContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, READ_CONTACTS_REQUEST_CODE);
        }
    }

    private void initViews() {
        // The injected factory builds the view model, and ViewModelProvider returns the same
        // instance to this activity across configuration changes.
        contactSelectViewModel = new ViewModelProvider(this, viewModelProvidersFactory).get(ContactSelectViewModel.class);
        search_et = findViewById(R.id.search_et);
        save_bt = findViewById(R.id.save_bt);
        contacts_rv = findViewById(R.id.contacts_rv);
        contacts_rv.setLayoutManager(new LinearLayoutManager(this));
        // An empty adapter is attached at once, so the list has one before any contacts arrive;
        // the observer replaces it later.
        contactsRecyclerAdapter = new ContactsRecyclerAdapter(new ArrayList<ContactModel>(), this);
        contacts_rv.setAdapter(contactsRecyclerAdapter);
        // Picking for TrackMe takes a single tap, so there is nothing to save.
        if ("TrackMe".equals(parentActivity)) {
            save_bt.setVisibility(View.GONE);
        }
    }

    private void setListeners() {
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change is sent to the view model; the query observer applies it to
                // whichever adapter is current.
                contactSelectViewModel.sendDataToBeSearched(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        save_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves whatever is ticked, even an empty list. A missing or unknown category
                // saves nothing, and the screen closes in every case.
                if ("other_emergency".equals(parentCategory)) {
                    contactSelectViewModel.addOtherEmergencyContacts(selectedContacts);
                } else if ("medical_emergency".equals(parentCategory)) {
                    contactSelectViewModel.addMedicalEmergencyContacts(selectedContacts);
                }
                finish();
            }
        });
    }

    private void subscribeObservers() {
        contactSelectViewModel.getLiveDataContactModel().observe(this, new Observer<ArrayList<ContactModel>>() {
            @Override
            public void onChanged(ArrayList<ContactModel> contactModels) {
                // A new adapter over the fresh list; a search already typed is applied to it again.
                contactsRecyclerAdapter = new ContactsRecyclerAdapter(contactModels, ContactSelectActivity.this);
                contacts_rv.setAdapter(contactsRecyclerAdapter);
                contactsRecyclerAdapter.getFilter().filter(search_et.getText().toString());
            }
        });

        contactSelectViewModel.getMutableLiveDataqueryToBeSearched().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String query) {
                // Reads the field at call time, so the filter reaches the adapter the contacts
                // observer may have just swapped in.
                contactsRecyclerAdapter.getFilter().filter(query);
            }
        });
    }

    @Override
    public void onContactClick(ContactModel contactModel, boolean checked) {
        if ("TrackMe".equals(parentActivity)) {
            // TrackMeActivity finished itself before opening this screen, so a new one is started.
            Intent intent = new Intent(this, TrackMeActivity.class);
            intent.putExtra("contactName", contactModel.getName());
            intent.putExtra("contactNumber", contactModel.getNumber());
            startActivity(intent);
            finish();
        } else if (checked) {
            // In save mode the checked flag decides membership; with no category set, the list is
            // collected but never saved.
            selectedContacts.add(contactModel);
        } else {
            selectedContacts.remove(contactModel);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == READ_CONTACTS_REQUEST_CODE) {
            // An empty result array means the request was interrupted, and it is handled the same
            // as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                contactSelectViewModel.fetchAllContacts();
            } else {
                Toast.makeText(this, "Contacts permission is needed to pick contacts", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
