/*
 * Shows and edits the user's profile and handles logout. After the view is inflated, onViewCreated
 * gets the ProfileViewModel, binds the widgets, attaches click listeners and then starts observing
 * LiveData. Observers fill the form from the view model, and the gender buttons share the gender
 * field with the observers. Saving validates the form, stores it locally through the view model
 * and, when a network is available, sends it to the server. The reply comes back through an
 * observer that clears the progress bar and shows success or forces a new login. Logout clears
 * preferences and the three DAO tables, then opens AuthActivity.
 */
package com.ixnebex.satarkindia.ui.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.database.dao.FollowerDao;
import com.ixnebex.satarkindia.database.dao.FollowingDao;
import com.ixnebex.satarkindia.database.dao.MasterDao;
import com.ixnebex.satarkindia.ui.auth.AuthActivity;
import com.ixnebex.satarkindia.ui.main.dialog.CanNotChangeMobileNumberDialogFragment;
import com.ixnebex.satarkindia.ui.main.dialog.NoInternetDialogFragment;
import com.ixnebex.satarkindia.ui.main.viewmodels.ProfileViewModel;
import com.ixnebex.satarkindia.utils.Constants;
import com.ixnebex.satarkindia.utils.Utils;
import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends DaggerFragment {
    /**
     * Created in onViewCreated through the injected factory, not injected directly, so it is
     * scoped to this fragment.
     */
    ProfileViewModel profileViewModel;
    @Inject
    ViewModelProvidersFactory viewModelProvidersFactory;
    MaterialButton women_bt,men_bt,save_bt;
    EditText name_et,number_et,mail_et,age_et;
    ImageView mobileInfo_iv,logout_iv;
    @Inject
    SharedPreferences.Editor editor;
    @Inject
    SharedPreferences preferences;
    /**
     * "NA" means no gender chosen yet. Save refuses to proceed until a button click or the gender
     * observer sets "men" or "women".
     */
    String gender="NA";
    ProgressBar progressBar4;
    String auth_id;
    private String fcm_id;
    @Inject
    FollowingDao followingDao;
    @Inject
    FollowerDao followerDao;
    @Inject
    MasterDao masterDao;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before subscribeObservers, which dereferences profileViewModel.
        // viewModelProvidersFactory is already injected by this point.
        profileViewModel=new ViewModelProvider(this,viewModelProvidersFactory).get(ProfileViewModel.class);
        initViews(view);
        setListeners();
        subscribeObservers();
    }

    private void initViews(View view) {
        mobileInfo_iv=view.findViewById(R.id.mobileInfo_iv);
        women_bt=view.findViewById(R.id.women_bt);
        men_bt=view.findViewById(R.id.men_bt);
        name_et=view.findViewById(R.id.name_et);
        number_et=view.findViewById(R.id.number_et);
        age_et=view.findViewById(R.id.age_et);
        mail_et=view.findViewById(R.id.mail_et);
        save_bt=view.findViewById(R.id.save_bt);
        logout_iv=view.findViewById(R.id.logout_iv);
        progressBar4=view.findViewById(R.id.progressBar4);
        // Hidden until a server save starts; the response observer hides it again.
        progressBar4.setVisibility(View.INVISIBLE);
        // Both ids are read once when the view is built. A value written to preferences later only
        // takes effect when the view is recreated.
        auth_id=preferences.getString("auth_id","99");
        fcm_id=preferences.getString("fcm_id","99");
    }

    private void setListeners() {
        // The two gender buttons act as a toggle. Each click swaps the background, text and icon
        // colours of both buttons and then records the choice in gender.
        women_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                men_bt.setBackgroundColor(Color.parseColor("#ffffff"));
                women_bt.setBackgroundColor(Color.parseColor("#e03876"));
                men_bt.setTextColor(Color.parseColor("#121212"));
                women_bt.setTextColor(Color.parseColor("#ffffff"));
                men_bt.setIconTint(ColorStateList.valueOf(Color.parseColor("#121212")));
                women_bt.setIconTint(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                gender="women";
            }
        });
        men_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                men_bt.setBackgroundColor(Color.parseColor("#e03876"));
                women_bt.setBackgroundColor(Color.parseColor("#ffffff"));
                men_bt.setTextColor(Color.parseColor("#ffffff"));
                women_bt.setTextColor(Color.parseColor("#121212"));
                men_bt.setIconTint(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                women_bt.setIconTint(ColorStateList.valueOf(Color.parseColor("#121212")));
                gender="men";
            }
        });
        // Checks run in order and stop at the first failure with a single toast. Name, number and
        // email must be non-empty, the email must pass Utils.isValidEmail, a gender must be
        // chosen, and age must be non-empty. Emptiness is tested on the untrimmed text, so "  "
        // passes and is later trimmed to "".
        save_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(name_et.getText().toString())){
                    Toast.makeText(getActivity(),"Please enter name",Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(number_et.getText().toString())){
                    Toast.makeText(getActivity(),"Please enter mobile number",Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(mail_et.getText().toString())){
                    Toast.makeText(getActivity(),"Please enter email",Toast.LENGTH_SHORT).show();
                }else if (!Utils.isValidEmail(mail_et.getText().toString())){
                    Toast.makeText(getActivity(),"Please enter a valid email",Toast.LENGTH_SHORT).show();
                }else if (gender.equals("NA")){
                    Toast.makeText(getActivity(),"Please select gender",Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(age_et.getText().toString())){
                    Toast.makeText(getActivity(),"Please enter age",Toast.LENGTH_SHORT).show();
                }else {
                    // A number starting with "+91" is rejected before anything is saved. A number
                    // such as "9198..." without the plus passes.
                    if (number_et.getText().toString().startsWith("+91")){
                        Toast.makeText(getActivity(),"Please dont use +91",Toast.LENGTH_SHORT).show();
                    }else {
                        // Values are trimmed only after validation. For example, " Asha " is saved
                        // as "Asha".
                        String name=name_et.getText().toString().trim();
                        String number=number_et.getText().toString().trim();
                        String mail=mail_et.getText().toString().trim();
                        String gender_l=gender;
                        String age=age_et.getText().toString().trim();
                        // The local save happens before the network check, so the view model
                        // receives the details even when the server call below is skipped.
                        profileViewModel.saveDetails(name,number,mail,gender_l,age);
                        // getActivity() can be null if the fragment was detached between the click
                        // and this point; then the server call and the dialog are both skipped.
                        if (getActivity()!=null) {
                            if (Utils.isNetworkAvailable(getActivity())){
                                progressBar4.setVisibility(View.VISIBLE);
                                // The server call sends the same trimmed values as the local save.
                                // The number is sent twice: once Base64-encoded, and once as plain
                                // text. The last known coordinates are turned into strings with +"".
                                profileViewModel.makeAPICallToSaveDataToMasterUser("application/json",auth_id.trim(),Utils.encodeToBase64String(number).trim(),number,
                                        name, age,fcm_id, Constants.LAST_LAT+"", Constants.LAST_LON+"",mail,"1.15.08.20","android",gender_l);

                            }else {
                                openNoInternetDialog();
                            }
                        }
                    }

                }
            }
        });
        // The mobile number can't be edited from here; the info icon only opens an explanatory
        // dialog.
        mobileInfo_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCantChangeNumberDialog();
            }
        });
        // Logout marks the user as logged out, empties the following, follower and master tables,
        // and resets the stored profile. It then opens AuthActivity and finishes the host activity
        // so that Back does not return here.
        logout_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity()!=null){
                    // This flag is written and applied before the tables are cleared and before
                    // clearDataFromPrefs applies its own batch of edits.
                    editor.putBoolean("has_loggedin",false);
                    editor.apply();
                    followingDao.deleteFromFollowingTable();
                    followerDao.deleteFromFollowerTable();
                    masterDao.deleteFromMasterTable();
                    clearDataFromPrefs();
                    startActivity(new Intent(getActivity(), AuthActivity.class));
                    getActivity().finish();

                }
            }
        });
    }

    /**
     * Overwrites the profile, auth_id and otp_prefs keys with placeholder values instead of
     * removing them. Later reads therefore get these placeholders, not the defaults passed to
     * getString.
     */
    private void clearDataFromPrefs() {
        editor.putString("sharedPreferenceUserName"," ");
        editor.putString("sharedPreferenceMobileNumber"," ");
        editor.putString("sharedPreferenceGender","women");
        editor.putString("sharedPreferenceEmailId"," ");
        editor.putString("sharedPreferenceAge"," ");
        editor.putString("auth_id"," ");
        editor.putString("otp_prefs"," ");
        editor.apply();
    }

    /**
     * Removes any earlier dialog with this tag before showing a new one, in the same transaction.
     */
    private void openNoInternetDialog() {
        if (getActivity()!=null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("NoInternetDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            NoInternetDialogFragment noInternetDialogFragment = new NoInternetDialogFragment();
            noInternetDialogFragment.show(ft, "NoInternetDialogFragment");
        }
    }

    /**
     * Follows the same replace-by-tag pattern as openNoInternetDialog, under its own tag.
     */
    private void openCantChangeNumberDialog() {
        if (getActivity()!=null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("CanNotChangeMobileNumberDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            CanNotChangeMobileNumberDialogFragment canNotChangeMobileNumberDialogFragment = new CanNotChangeMobileNumberDialogFragment();
            canNotChangeMobileNumberDialogFragment.show(ft, "CanNotChangeMobileNumberDialogFragment");
        }
    }

    /**
     * Uses getViewLifecycleOwner so observers stop when the view is destroyed, even if the
     * fragment instance lives on. Each onChanged writes straight into the widgets bound in
     * initViews.
     */
    private void subscribeObservers() {
        profileViewModel.getNameMutableLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String name) {
                // null, "" and the literal string "null" all clear the field, so a value stored as
                // the text "null" never shows up in the form.
                if (name==null){
                    name_et.setText("");
                }else if (name.isEmpty()){
                    name_et.setText("");
                }else if (name.equals("null")){
                    name_et.setText("");
                }else {
                    name_et.setText(name);
                }
            }
        });
        profileViewModel.getNumberMutableLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String number) {
                if (number==null){
                    number_et.setText("");
                }else if(number.isEmpty()){
                    number_et.setText("");
                }else if (number.equals("null")){
                    number_et.setText("");
                }else {
                    number_et.setText(number);
                }
            }
        });
        profileViewModel.getEmailMutableLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String email) {
                if (email==null){
                    mail_et.setText("");
                }else if(email.isEmpty()){
                    mail_et.setText("");
                }else if (email.equals("null")){
                    mail_et.setText("");
                }else {
                    mail_et.setText(email);
                }
            }
        });
        // Also updates the gender field, so a gender loaded here satisfies the save check without
        // a click. A value other than "men" or "women" leaves the buttons and gender as they were.
        profileViewModel.getGenderMutableLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String gender_l) {
                if(gender_l.equals("men")) {
                    men_bt.setBackgroundColor(Color.parseColor("#e03876"));
                    women_bt.setBackgroundColor(Color.parseColor("#ffffff"));
                    men_bt.setTextColor(Color.parseColor("#ffffff"));
                    women_bt.setTextColor(Color.parseColor("#121212"));
                    men_bt.setIconTint(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                    women_bt.setIconTint(ColorStateList.valueOf(Color.parseColor("#121212")));
                    gender="men";
                }else if (gender_l.equals("women")){
                    men_bt.setBackgroundColor(Color.parseColor("#ffffff"));
                    women_bt.setBackgroundColor(Color.parseColor("#e03876"));
                    men_bt.setTextColor(Color.parseColor("#121212"));
                    women_bt.setTextColor(Color.parseColor("#ffffff"));
                    men_bt.setIconTint(ColorStateList.valueOf(Color.parseColor("#121212")));
                    women_bt.setIconTint(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                    gender="women";
                }

            }
        });
        profileViewModel.getAgeMutableLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String age) {
                if (age==null){
                    age_et.setText("");
                }else if(age.isEmpty()){
                    age_et.setText("");
                }else if (age.equals("null")){
                    age_et.setText("");
                }else {
                    age_et.setText(age);
                }
            }
        });
        // Carries the server reply as a raw string. A null value is ignored, and any text
        // containing "Error" is treated as a network failure before JSON parsing is tried.
        profileViewModel.getUpdateMSTUsersResponseLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String json) {
                // Hidden on every reply, including null, so the spinner never stays on once a
                // response arrives.
                progressBar4.setVisibility(View.INVISIBLE);
                if (json!=null){
                    if (json.contains("Error")){
                        Toast.makeText(getActivity(),"Sorry, your network seems to be having slow response. Please try again..!!",Toast.LENGTH_SHORT).show();
                    }else {
                        try {
                            JSONObject jsonObject=new JSONObject(json);
                            String code=jsonObject.getString("code");
                            String msg=jsonObject.getString("msg");
                            // Only an exact "Success"/"Success" or "Failed"/"Authentication
                            // failed" pair is acted on. Other pairs do nothing; a missing key
                            // (JSONException) or malformed JSON shows "Error".
                            if (code.equals("Success")&&msg.equals("Success")){
                                Toast.makeText(getActivity(),"Saved",Toast.LENGTH_SHORT).show();
                            }else if (code.equals("Failed")&&msg.equals("Authentication failed")){
                                if (getActivity()!=null) {
                                    // Shown only for the expired-session reply. The Okay button is
                                    // the only action the builder defines.
                                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getActivity(),R.style.MyDialogTheme);
                                    materialAlertDialogBuilder.setMessage("Your session has expired. Please login again.");
                                    materialAlertDialogBuilder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Unlike a normal logout, this path sets "hr" to true
                                            // and passes hasRegistered=true. It also leaves the
                                            // tables and stored profile untouched, so AuthActivity
                                            // gets a registered but logged-out user.
                                            editor.putBoolean("has_loggedin", false);
                                            editor.putBoolean("hr",true);
                                            editor.apply();
                                            Intent intent = new Intent(getActivity(), AuthActivity.class);
                                            intent.putExtra("hasLoggedIn", false);
                                            intent.putExtra("hasRegistered", true);
                                            dialog.dismiss();
                                            startActivity(intent);
                                            getActivity().finish();
                                        }
                                    });
                                    AlertDialog alertDialog = materialAlertDialogBuilder.create();
                                    alertDialog.show();
                                }

                            }
                        } catch (JSONException e) {
                            // Any JSON failure, such as a missing "code" or "msg" key, ends with a
                            // generic "Error" toast.
                            e.printStackTrace();
                            Toast.makeText(getActivity(),"Error",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }


}
