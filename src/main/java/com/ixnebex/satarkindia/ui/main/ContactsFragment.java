/*
 * Lists emergency contacts in one of two categories, "other_emergency" or "medical_emergency", and
 * lets the user switch category, add a contact, or delete one by tapping it. selectedCategory is
 * the shared state. It starts as other emergency, may be replaced by the navigation argument,
 * changes on each tab tap, and decides which load runs, which of the two observed lists may update
 * the adapter, and which delete runs. Loads are requested in initViews, on each tab tap, and in
 * onResume, so returning from ContactSelectActivity refreshes the list.
 */
package com.ixnebex.satarkindia.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.adapter.ContactsFragmentRecyclerAdapter;
import com.ixnebex.satarkindia.model.ContactModel;
import com.ixnebex.satarkindia.ui.ContactSelectActivity;
import com.ixnebex.satarkindia.ui.main.viewmodels.ContactsViewModel;
import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContactsFragment extends DaggerFragment implements ContactsFragmentRecyclerAdapter.OnItemClickListener {

    ImageView other_iv, medical_iv, add_contact_iv, boys_iv;
    RecyclerView contacts_rv;
    ContactsFragmentRecyclerAdapter contactsFragmentRecyclerAdapter;
    List<ContactModel> contactModelList = new ArrayList<>();
    @Inject
    ViewModelProvidersFactory viewModelProvidersFactory;
    ContactsViewModel contactsViewModel;
    String selectedCategory;
    TextView content_tv;


    public ContactsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contacts, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setListeners();
        subscribeObservers();

        System.out.println("Dev : ContactsFragment : onViewCreated()");

    }

    private void initViews(View view) {

        // Set before arguments are read, so the category is non-null when the fragment is opened
        // without arguments.
        selectedCategory = "other_emergency";

        boys_iv=view.findViewById(R.id.boys_iv);
        content_tv = view.findViewById(R.id.content_tv);

        other_iv = view.findViewById(R.id.other_iv);
        medical_iv = view.findViewById(R.id.medical_iv);

        add_contact_iv = view.findViewById(R.id.add_contact_iv);

        contacts_rv = view.findViewById(R.id.contacts_fragment_rv);

        // Disabling item animations
        contacts_rv.setItemAnimator(null);
        contacts_rv.setHasFixedSize(true);
        // WrapContentLinearLayoutManager, defined at the end of this class, catches
        // IndexOutOfBoundsException during layout.
        contacts_rv.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter receives this fragment as its click listener, so row taps reach onItemClick.
        contactsFragmentRecyclerAdapter = new ContactsFragmentRecyclerAdapter(contactModelList, this);
        contacts_rv.setAdapter(contactsFragmentRecyclerAdapter);

        // Scoped to this fragment and built by the injected factory; it must exist before the
        // category branch below calls it.
        contactsViewModel = new ViewModelProvider(ContactsFragment.this, viewModelProvidersFactory).get(ContactsViewModel.class);

        // receiving any arguments, if received will be done by Navigation Component
        if (getArguments() != null) {
            ContactsFragmentArgs contactsFragmentArgs = ContactsFragmentArgs.fromBundle(getArguments());
            selectedCategory = contactsFragmentArgs.getCat();
        }

        /*
         * if arguments were received the category is set accordingly, otherwise
         * the default other emergency category is displayed
         * */

        if (selectedCategory.equals("other_emergency")) {

            other_iv.setImageResource(R.drawable.other_sel);
            medical_iv.setImageResource(R.drawable.medical_unsel);

            // Clearing adapter list
            contactsFragmentRecyclerAdapter.clearContactList();

            // Loading contacts depending upon category
            contactsViewModel.getAllEmergencyTableContacts();

        } else if (selectedCategory.equals("medical_emergency")) {

            other_iv.setImageResource(R.drawable.other_unsel);
            medical_iv.setImageResource(R.drawable.medical_sel);
            // Clearing adapter list
            contactsFragmentRecyclerAdapter.clearContactList();

            // Loading contacts depending upon category
            contactsViewModel.getAllMedicalTableContacts();

        }

    }

    private void setListeners() {

        // The icons and selectedCategory are updated before loading, because the observers drop
        // any result whose category no longer matches selectedCategory.
        other_iv.setOnClickListener(v->{

            other_iv.setImageResource(R.drawable.other_sel);
            medical_iv.setImageResource(R.drawable.medical_unsel);
            selectedCategory = "other_emergency";

            // Clearing adapter list
            contactsFragmentRecyclerAdapter.clearContactList();

            contactsViewModel.getAllEmergencyTableContacts();

        });


        medical_iv.setOnClickListener(v->{

            other_iv.setImageResource(R.drawable.other_unsel);
            medical_iv.setImageResource(R.drawable.medical_sel);

            selectedCategory = "medical_emergency";

            // Clearing adapter list
            contactsFragmentRecyclerAdapter.clearContactList();

            contactsViewModel.getAllMedicalTableContacts();

        });

        add_contact_iv.setOnClickListener(v->{

            if (getActivity() != null) {

                // Passes the current category as "parent_category"; onResume reloads that category
                // when the user comes back.
                startActivity(new Intent(getActivity(), ContactSelectActivity.class).putExtra("parent_category", selectedCategory));

            }

        });


    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs after onViewCreated on first display, so the initial load is
        // requested twice: once in initViews and once here.
        if (selectedCategory.equals("other_emergency")) {

            System.out.println("Dev : ContactsFragment : onResume : other");

            // Clearing adapter list
            contactsFragmentRecyclerAdapter.clearContactList();

            // Loading contacts depending upon category
            contactsViewModel.getAllEmergencyTableContacts();

        } else if (selectedCategory.equals("medical_emergency")) {

            System.out.println("Dev : ContactsFragment : onResume : medical");

            // Clearing adapter list
            contactsFragmentRecyclerAdapter.clearContactList();

            // Loading contacts depending upon category
            contactsViewModel.getAllMedicalTableContacts();

        }

    }

    private void subscribeObservers() {

        // Tied to the view lifecycle, so observers are removed when the view is destroyed; this
        // must run after initViews because it uses contactsViewModel.
        contactsViewModel.getContactListEmergencyLivedata().observe(getViewLifecycleOwner(), new Observer<List<ContactModel>>() {
            @Override
            public void onChanged(List<ContactModel> contactModels) {

                System.out.println("Dev : ContactsFragment : onChanged() : EMERGENCY");

                // Both lists may post at any time; only the one matching the current tab touches
                // the adapter. For example, an emergency result that arrives after switching to
                // medical is ignored.
                if (selectedCategory.equals("other_emergency")) {

                    if (contactModels != null) {

                        System.out.println("Dev : ContactsFragment : List Not Null : " + contactModels.size());

                        // Clearing adapter list
                        contactsFragmentRecyclerAdapter.clearContactList();
                        contactsFragmentRecyclerAdapter.setContactList(contactModels);

                        if(contactModels.isEmpty())
                        {
                            content_tv.setVisibility(View.VISIBLE);
                            boys_iv.setVisibility(View.VISIBLE);
                            // The two-argument Html.fromHtml exists from API 24 (N); older
                            // versions use the single-argument form, which renders the same legacy
                            // way.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                content_tv.setText(Html.fromHtml("<font color=\"#101010\">You haven't added any contacts</font><br><font color=\"#e43168\">Add Other Emergency Contacts</font>", Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                content_tv.setText(Html.fromHtml("<font color=\"#101010\">You haven't added any contacts</font><br><font color=\"#e43168\">Add Other Emergency Contacts</font>"));
                            }
                        }else {
                            content_tv.setVisibility(View.INVISIBLE);
                            boys_iv.setVisibility(View.INVISIBLE);
                        }

                    } else {

                        System.out.println("Dev : ContactsFragments : List Null");

                    }

                }

            }
        });

        // Mirrors the emergency observer, gated on "medical_emergency" and showing the medical
        // empty-state text.
        contactsViewModel.getContactListMedicalLivedata().observe(getViewLifecycleOwner(), new Observer<List<ContactModel>>() {
            @Override
            public void onChanged(List<ContactModel> contactModels) {

                System.out.println("Dev : ContactsFragment : onChanged() : MEDICAL");

                if (selectedCategory.equals("medical_emergency")) {

                    if (contactModels != null) {

                        System.out.println("Dev : ContactsFragment : List Not Null : " + contactModels.size());

                        // Clearing adapter list
                        contactsFragmentRecyclerAdapter.clearContactList();
                        contactsFragmentRecyclerAdapter.setContactList(contactModels);

                        if(contactModels.isEmpty())
                        {
                            content_tv.setVisibility(View.VISIBLE);
                            boys_iv.setVisibility(View.VISIBLE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                content_tv.setText(Html.fromHtml("<font color=\"#101010\">You haven't added any contacts</font><br><font color=\"#e43168\">Add Medical Emergency Contacts</font>", Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                content_tv.setText(Html.fromHtml("<font color=\"#101010\">You haven't added any contacts</font><br><font color=\"#e43168\">Add Medical Emergency Contacts</font>"));
                            }
                        }else {
                            content_tv.setVisibility(View.INVISIBLE);
                            boys_iv.setVisibility(View.INVISIBLE);
                        }

                    } else {

                        System.out.println("Dev : ContactsFragments : List Null");

                    }

                }

            }
        });


    }

    /**
     * Deletes the tapped contact from the table of the current category; the row disappears only
     * when the ViewModel posts a new list to the observed LiveData.
     */
    @Override
    public void onItemClick(ContactModel contactModel, int pos) {

        if(selectedCategory.equals("other_emergency"))
        {
            contactsViewModel.deleteEmergencyEntity(contactModel);

        }else if(selectedCategory.equals("medical_emergency"))
        {
            contactsViewModel.deleteMedicalEntity(contactModel);
        }

    }


    /**
     * Wraps the layout pass in try/catch, so an IndexOutOfBoundsException is logged instead of
     * crashing the app. RecyclerView can throw it when adapter data changes without matching
     * notifications, and that layout pass is then abandoned.
     */
    class WrapContentLinearLayoutManager extends LinearLayoutManager {
        public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Log.e("TAG", "meet a IOOBE in RecyclerView");
            }
        }
    }

}
