/*
 * Login screen that turns a typed mobile number into an OTP session. A button tap validates the
 * number, checks the network and asks the view model whether the user is registered. The first
 * observer reacts to that answer: it either requests an OTP or offers registration through a
 * dialog whose okay callback comes back here. The second observer stores the session id, OTP,
 * gender and number in preferences and moves to the OTP screen. onViewCreated must call initViews
 * before setting listeners and observers, because both use the fields it assigns.
 */
package com.ixnebex.satarkindia.ui.auth;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.button.MaterialButton;
import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.ui.auth.dialog.NotRegisteredDialogFragment;
import com.ixnebex.satarkindia.ui.auth.viewmodels.LoginViewModel;
import com.ixnebex.satarkindia.ui.main.dialog.NoInternetDialogFragment;
import com.ixnebex.satarkindia.utils.Utils;
import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dialog listener is passed to NotRegisteredDialogFragment through its constructor, so its
 * okay callback arrives in onOkayClick.
 */
public class LoginFragment extends DaggerFragment implements NotRegisteredDialogFragment.NotRegsisteredDialogClickListener {

    @Inject
    ViewModelProvidersFactory viewModelProvidersFactory;


    /**
     * Writes the login session data only when the OTP response reports success.
     */
    @Inject
    SharedPreferences.Editor editor;

    //Vars
    NavController navController;

    //UI
    EditText number_et;
    TextView register_tv;
    MaterialButton login_bt;

    ProgressBar progressBar;

    /**
     * Built in initViews through the injected factory and scoped to this fragment.
     */
    LoginViewModel loginViewModel;
    public LoginFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setListeners();
        subscribeObservers();
    }

    private void initViews(View view) {
        progressBar = view.findViewById(R.id.progressBar);
        login_bt = view.findViewById(R.id.login_bt);
        number_et = view.findViewById(R.id.number_et);
        // The view must sit inside a NavHostFragment, or no controller is found.
        navController = Navigation.findNavController(view);
        register_tv = view.findViewById(R.id.register_tv);

        // The fragment is the owner, so the same view model survives configuration changes while
        // the fragment exists.
        loginViewModel = new ViewModelProvider(this,viewModelProvidersFactory).get(LoginViewModel.class);
    }

    private void setListeners() {

        login_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows "Enter mobile number". A length under 10 shows the digits
                // toast; for example, "98765" has length 5. Any length of 10 or more goes on, and
                // the raw text is counted, spaces included.
                if(!number_et.getText().toString().isEmpty()){
                    if(number_et.getText().toString().length() < 10){
                        Toast.makeText(getActivity(), "Number should not be less than 10 digits", Toast.LENGTH_SHORT).show();
                    }
                    else if(getActivity() != null){
                        //checking for internet, if yes then call the API
                        if(Utils.isNetworkAvailable(getActivity())){
                            // Stays visible until one of the observers hides it.
                            progressBar.setVisibility(View.VISIBLE);
                            loginViewModel.makeAPICallForCheckUserRegistered(number_et.getText().toString());
                        }
                        else{
                            //if no internet
                            openNoInternetDialog();
                        }

                    }

                }
                else{
                    Toast.makeText(getActivity(), "Enter mobile number", Toast.LENGTH_SHORT).show();
                }
            }
        });

        register_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navController.navigate(R.id.action_loginFragment_to_registerFragment);
            }
        });
    }

    private void subscribeObservers() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed. The
        // whole response equal to "Error", ignoring case, means a network failure. Otherwise it is
        // parsed as JSON, and a missing key throws and is only printed, with the progress bar
        // already hidden.
        loginViewModel.getCheckUserRegisteredLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String response) {
                progressBar.setVisibility(View.INVISIBLE);
                if(response != null){
                    if(response.equalsIgnoreCase("Error")){
                        Toast.makeText(getActivity(), "Sorry, your network seems to be having slow response. Please try again..!!", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");

                            // Example: {"code":"success","msg":"SUCCESS","user_exist":1} matches
                            // because the comparison ignores case, and it goes on to request an
                            // OTP.
                            if(code.equalsIgnoreCase("Success") && msg.equalsIgnoreCase("Success")){
                                int userExists = jsonObject.getInt("user_exist");
                                if(userExists == 1){
                                    //user is registered, request the OTP
                                    progressBar.setVisibility(View.VISIBLE);

                                    // The number is trimmed for this call, unlike the registration
                                    // check above.
                                    loginViewModel.makeAPICallForSendOTP(number_et.getText().toString().trim());
                                }
                                else if(userExists == 0){
                                    //user is not registered in db
                                    openNotRegisteredDialogFragment();
                                }
                            }
                            else if(code.equalsIgnoreCase("Failed")){
                                Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        });

        // Here any response that contains "Error", case-sensitive, is a failure, whereas the check
        // observer needs the whole string to match.
        loginViewModel.getSendOTPResponseLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String response) {
                progressBar.setVisibility(View.INVISIBLE);
                if(response != null){
                    if(response.contains("Error")){
                        Toast.makeText(getActivity(), "Sorry, your network seems to be having slow response. Please try again..!!", Toast.LENGTH_SHORT).show();
                    }

                    else{
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");

                            // This compare is case-sensitive. msg must be present even though it
                            // goes unused, since getString throws when it is missing and nothing
                            // is saved.
                            if(code.equals("Success")){
                                String authSessionId = jsonObject.getString("auth_session_id");
                                String otpPrefs = jsonObject.getString("otp");
                                String userGender = jsonObject.getString("gender");



                              // Gender is lowercased and trimmed, the auth id and OTP are trimmed,
                              // and the number is stored as typed.
                              editor.putString("sharedPreferenceGender",userGender.toLowerCase().trim());
                               editor.putString("auth_id",authSessionId.trim());
                               editor.putString("sharedPreferenceMobileNumber",number_et.getText().toString());
                               editor.putString("otp_prefs",otpPrefs.trim());
                               // apply() updates the in-memory preferences immediately, so the OTP
                               // screen can read these values right after navigating.
                               editor.apply();
                               navController.navigate(R.id.action_loginFragment_to_OTPFragment);
                            }
                            else{
                                Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
 
            }
        });

    }

    /**
     * Does nothing when the fragment is detached. Otherwise it replaces any earlier dialog with
     * the same tag before showing a new one.
     */
    private void openNotRegisteredDialogFragment() {
        if(getActivity() != null){
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("NotRegisteredDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            // Create and show the dialog.
            NotRegisteredDialogFragment dialogFragment = new NotRegisteredDialogFragment(LoginFragment.this);
            dialogFragment.show(ft, "NotRegisteredDialogFragment");
        }
    }

    /**
     * Uses the same action as the register link, so both routes reach register in the same way.
     */
    @Override
    public void onOkayClick() {
        navController.navigate(R.id.action_loginFragment_to_registerFragment);
    }



    /**
     * Shown instead of the API call when Utils reports no network; the same tag is reused to avoid
     * stacked copies.
     */
    private void openNoInternetDialog(){
        if(getActivity() != null){
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("NoInternetDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            // Create and show the dialog.
            NoInternetDialogFragment dialogFragment = new NoInternetDialogFragment();
            dialogFragment.show(ft, "NoInternetDialogFragment");
        }

    }


}
