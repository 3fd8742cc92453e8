/*
 * Runs the home screen's two emergency buttons. Each button checks, in order, for an attached
 * activity, a SIM, a non-empty contacts table and the SEND_SMS permission, then asks the shared
 * HomeViewModel to send SMS. When the contacts table is empty, the button opens the contacts
 * screen for that category instead. A missing permission is requested under code 90 or 70, and
 * onRequestPermissionsResult replays the matching button once it is granted. On view creation the
 * screen also stores the last known location in Constants and replays a button chosen by the
 * launching intent's notification action.
 */
package com.ixnebex.satarkindia.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.database.dao.MedicalemergencyDao;
import com.ixnebex.satarkindia.database.dao.OtherEmergencyDao;
import com.ixnebex.satarkindia.ui.main.interfaces.HomeFragmentListener;
import com.ixnebex.satarkindia.ui.main.viewmodels.HomeViewModel;
import com.ixnebex.satarkindia.utils.Constants;
import com.ixnebex.satarkindia.utils.Defines;
import com.ixnebex.satarkindia.utils.Utils;
import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class HomeFragment extends DaggerFragment {

    @Inject
    ViewModelProvidersFactory viewModelProvidersFactory;
    Button stop_bt;
    NavController navController;
    View other_view, medi_view;
    /**
     * Static, so it is shared by every HomeFragment instance. It is replaced each time a view is
     * created.
     */
    public static HomeViewModel homeViewModel;
    //SHARED PREFS
    @Inject
    SharedPreferences preferences;
    //DAOs
    @Inject
    MedicalemergencyDao medicalemergencyDao;
    @Inject
    OtherEmergencyDao otherEmergencyDao;
    @Inject
    FusedLocationProviderClient fusedLocationProviderClient;

    Context mCtx;
    private TextView content_tv;
    HomeFragmentListener homeFragmentListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement HomeFragmentListener, or this cast throws
        // ClassCastException on attach.
        homeFragmentListener = (HomeFragmentListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: views must exist before listeners are set, and listeners must be set
        // before the notification replay below calls performClick.
        initViews(view);
        setListeners();
        callMethods();

        // The notification's SOS and Medical buttons open Main with their action: take the Home
        // button's path once, then clear the action so a later return to Home does not send again.
        Intent intent = requireActivity().getIntent();
        if (Defines.NOTIFICATION_ACTIONS.NOTIFICATION_ACTION_SOS_BTN_CLICK.equals(intent.getAction())) {
            other_view.performClick();
        } else if (Defines.NOTIFICATION_ACTIONS.NOTIFICATION_ACTION_MEDICAL_EMERGENCY_BTN_CLICK.equals(intent.getAction())) {
            medi_view.performClick();
        }
        intent.setAction(null);

    }

    private void initViews(View view) {

        this.mCtx = view.getContext();
        navController = Navigation.findNavController(view);

        // The injected factory builds the HomeViewModel, which is scoped to this fragment.
        homeViewModel = new ViewModelProvider(this, viewModelProvidersFactory).get(HomeViewModel.class);

        other_view = view.findViewById(R.id.other_view);
        medi_view = view.findViewById(R.id.medi_view);
        content_tv = view.findViewById(R.id.content_tv);
        // The flags overload of Html.fromHtml exists only from API 24 (N), so older devices use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            content_tv.setText(Html.fromHtml("Tap on <b>\"Medical Emergency\"</b> for Medical Help &<br><b>\"Other Emergency\"</b> for any terror situation", Html.FROM_HTML_MODE_LEGACY));
        } else {
            content_tv.setText(Html.fromHtml("Tap on <b>\"Medical Emergency\"</b> for Medical Help &<br><b>\"Other Emergency\"</b> for any terror situation"));
        }

    }

    private void callMethods() {
        // Without any location permission the last location is not fetched
        if (ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mCtx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The result arrives asynchronously. A null location, meaning none is cached, leaves the
        // previous Constants values unchanged.
        fusedLocationProviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {

                if (location != null) {
                    Constants.LAST_LON = location.getLongitude();
                    Constants.LAST_LAT = location.getLatitude();
                    System.out.println("Alex : HomeFragment : Location Fetch : " + location.getLatitude() + "," + location.getLongitude());

                }
            }
        });
    }

    private void setListeners() {

        // The Other Emergency path sends repeated SMS, and it is the only path gated by the "oep"
        // preference.
        other_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getActivity() != null) {
                    if (Utils.isSimSupport(getActivity())) {

                        if (!otherEmergencyDao.getAllDataFromOtherEmergencyTable().isEmpty()) {

                            if (smsPermissionGranted()) {
                                //got permissions
                                if (preferences.getString("oep", "NA").equals("NA")) {
                                    Toast.makeText(getActivity(), "Please enable this feature from 'Settings' tab", Toast.LENGTH_SHORT).show();

                                } else {
                                    homeViewModel.sendRepeatedSMSOtherEmergency();
                                    Toast.makeText(getActivity(), "Sending Other Emergency SMS to your OTHER EMERGENCY CONTACTS", Toast.LENGTH_SHORT).show();

                                }
                            } else {
                                // Request code 90 is how onRequestPermissionsResult knows to
                                // replay this button. READ_PHONE_STATE is requested too, but only
                                // SEND_SMS is checked afterwards.
                                requestPermissions(new String[]{Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE},
                                        90);

                            }
                        } else {
                            Toast.makeText(getActivity(), "Add OTHER EMERGENCY contacts", Toast.LENGTH_SHORT).show();
                            HomeFragmentDirections.ActionHomeFragmentToContactsFragment actionHomeFragmentToContactsFragment = HomeFragmentDirections.actionHomeFragmentToContactsFragment();
                            // Passes the category so the contacts screen opens on the matching
                            // list. Leaving it unset would default to "other_emergency".
                            actionHomeFragmentToContactsFragment.setCat("other_emergency");
                            navController.navigate(actionHomeFragmentToContactsFragment);
                            homeFragmentListener.onMedicalorEmergencyClickListener();

                        }

                    } else {
                        Toast.makeText(getActivity(), "SIM Card Not Found", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        medi_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    if (Utils.isSimSupport(getActivity())) {

                        // Unlike the other button, the medical path has no preference check. It
                        // sends once, through sendNonRepeatedSMSMedicalEmergency.
                        if (!medicalemergencyDao
                                .getAllDataFromMedicalEmergencyTable()
                                .isEmpty()) {

                            if (smsPermissionGranted()) {

                                homeViewModel.sendNonRepeatedSMSMedicalEmergency();
                                Toast.makeText(getActivity(), "Sending Medical Emergency SMS to your MEDICAL EMERGENCY CONTACTS", Toast.LENGTH_SHORT).show();


                            } else {

                                // Code 70 marks the medical button for replay after the permission
                                // result.
                                requestPermissions(new String[]{Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE},
                                        70);

                            }
                        } else {
                            Toast.makeText(getActivity(), "Add MEDICAL EMERGENCY contacts", Toast.LENGTH_SHORT).show();

                            HomeFragmentDirections.ActionHomeFragmentToContactsFragment actionHomeFragmentToContactsFragment = HomeFragmentDirections.actionHomeFragmentToContactsFragment();
                            actionHomeFragmentToContactsFragment.setCat("medical_emergency");
                            navController.navigate(actionHomeFragmentToContactsFragment);
                            homeFragmentListener.onMedicalorEmergencyClickListener();
                        }
                    } else {

                        Toast.makeText(getActivity(), "SIM Card Not Found", Toast.LENGTH_SHORT).show();

                    }
                }

            }
        });

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once SEND_SMS is granted, the button that asked for it takes its path again.
        if (smsPermissionGranted()) {
            // The check reads the current permission state rather than grantResults. A denial
            // therefore falls through, and nothing is replayed.
            if (requestCode == 90) {
                other_view.performClick();
            } else if (requestCode == 70) {
                medi_view.performClick();
            }
        }
    }

    private boolean smsPermissionGranted() {

        // Returns true when no activity is attached. In that case a replayed click stops at the
        // click handler's own getActivity() check.
        return getActivity() == null || (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED);
    }

}
