/*
 * Runs a three-step sign-up from one screen. It checks the entered name, number and gender, asks
 * the view model whether the number is already registered, requests an OTP, then registers the
 * user and opens the OTP screen. Each step is started only from the observer of the previous
 * step's LiveData, and only when that response carries the expected JSON code, so the chain stops
 * at the first failure. The progress bar and register button are switched around every call, and
 * the entered details and session data are saved through the injected SharedPreferences editor
 * along the way.
 */
package com.ixnebex.satarkindia.ui.auth;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.ui.auth.dialog.AlreadyRegisteredDialogFragment;
import com.ixnebex.satarkindia.ui.auth.viewmodels.RegisterViewModel;
import com.ixnebex.satarkindia.ui.main.dialog.NoInternetDialogFragment;
import com.ixnebex.satarkindia.utils.Utils;
import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the click listener handed to AlreadyRegisteredDialogFragment, which calls
 * onOkayClick back.
 */
public class RegisterFragment extends DaggerFragment implements AlreadyRegisteredDialogFragment.AlreadyRegsisteredDialogClickListener {

    ProgressBar progressBar;
    NavController navController;
    TextView member_login_tv;
    MaterialButton register_bt , women_bt , men_bt;
    EditText name_et , number_et;

    /**
     * gender starts as the sentinel "na", which the register click rejects; the toggle buttons set
     * it to "women" or "men". phoneNumber is captured on click and reused for the OTP request.
     */
    private String fullName , phoneNumber, gender = "na";

    RegisterViewModel registerViewModel;

    /**
     * Set by Dagger through RegisterFragment_MembersInjector when the fragment attaches, so it is
     * ready before initViews builds the view model.
     */
    @Inject
    ViewModelProvidersFactory viewModelProvidersFactory;

    /**
     * Shared editor; apply() commits in memory at once and writes to disk in the background.
     */
    @Inject
    SharedPreferences.Editor editor;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first: the listeners and observers use the views and the view model
        // it assigns.
        initViews(view);
        setListeners();
        subscribeObservers();
    }

    private void initViews(View view) {

        navController = Navigation.findNavController(view);

        member_login_tv = view.findViewById(R.id.member_login_tv);

        progressBar = view.findViewById(R.id.progressBar3);
        // Hidden until a request starts; each observer hides it again when its response arrives.
        progressBar.setVisibility(View.INVISIBLE);

        register_bt = view.findViewById(R.id.register_bt);
        women_bt = view.findViewById(R.id.women_bt);
        men_bt = view.findViewById(R.id.men_bt);

        name_et = view.findViewById(R.id.name_et);
        number_et = view.findViewById(R.id.number_et);

        // Scoped to this fragment, so the same RegisterViewModel instance is returned while the
        // fragment lives, including across configuration changes.
        registerViewModel = new ViewModelProvider(this , viewModelProvidersFactory).get(RegisterViewModel.class);
    }

    private void setListeners() {
        member_login_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navController.navigate(R.id.action_registerFragment_to_loginFragment);
            }
        });

        women_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "#00ffffff" has alpha 00, so the unselected button becomes fully transparent.
                // Setting both buttons on every tap keeps exactly one highlighted.
                men_bt.setBackgroundColor(Color.parseColor("#00ffffff"));
                women_bt.setBackgroundColor(Color.parseColor("#ffcc69"));
                gender = "women";
            }
        });

        men_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                men_bt.setBackgroundColor(Color.parseColor("#ffcc69"));
                women_bt.setBackgroundColor(Color.parseColor("#00ffffff"));
                gender = "men";
            }
        });

        register_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toasts, the network check and dialogs need the host activity; with the fragment
                // detached the tap is ignored.
                if (getActivity() == null)
                    return;
                // The connection is checked before the fields, so without a network the dialog
                // appears even when the fields are empty.
                if (Utils.isNetworkAvailable(getActivity())) {
                    // TextUtils.isEmpty rejects only zero-length text; a name of spaces passes
                    // here and is trimmed when saved below.
                    if (TextUtils.isEmpty(name_et.getText().toString())) {
                        Toast.makeText(getActivity(), "Please Enter Name", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(number_et.getText().toString())) {
                        Toast.makeText(getActivity(), "Please Enter Number", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(gender.equals("na"))
                    {
                        Toast.makeText(getActivity(), "Please Select Gender", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    fullName = name_et.getText().toString();
                    phoneNumber = number_et.getText().toString();

                    // Blocks further taps until the check observer responds and re-enables the
                    // button.
                    progressBar.setVisibility(View.VISIBLE);
                    register_bt.setEnabled(false);

                    // The result arrives asynchronously through getCheckUserRegisteredLiveData,
                    // handled in subscribeObservers.
                    registerViewModel.makeAPICallForCheckUserRegistered(phoneNumber);

                    // Saved as soon as the check starts, before any answer; a successful OTP
                    // response writes these keys again.
                    editor.putString("sharedPreferenceUserName", fullName.trim());
                    editor.putString("sharedPreferenceMobileNumber", phoneNumber.trim());
                    editor.putString("sharedPreferenceGender", gender);
                    editor.apply();
                }
                else {
                    openNoInternetDialog();
                }
            }
        });
    }

    /**
     * Removing any dialog with the same tag in the same transaction before showing keeps repeated
     * taps from stacking copies.
     */
    private void openNoInternetDialog() {

        if (getActivity() != null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("NoInternetDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }

            DialogFragment dialogFragment = new NoInternetDialogFragment();
            dialogFragment.show(ft, "NoInternetDialogFragment");
        }
    }

    private void subscribeObservers() {

        // Bound to the view lifecycle, so it stops when the view is destroyed; a re-created view
        // is sent the latest stored value again.
        registerViewModel.getCheckUserRegisteredLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String checkUserRegistered) {
                progressBar.setVisibility(View.INVISIBLE);
                register_bt.setEnabled(true);
                // A response equal to "Error", ignoring case, is shown as a slow-network message;
                // anything else is parsed as JSON with "code" and "msg" fields.
                if (checkUserRegistered.equalsIgnoreCase("Error")) {
                    Toast.makeText(getActivity(), "Sorry, your network seems to be having slow response. Please try again..!!", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(checkUserRegistered);
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        // Both fields must equal "Success", ignoring case. Then user_exist 1 opens
                        // the already-registered dialog and 0 requests an OTP; any other value
                        // does nothing and leaves the button enabled.
                        if (code.equalsIgnoreCase("Success") && msg.equalsIgnoreCase("Success")) {

                            // getInt throws JSONException if the field is missing or not numeric;
                            // the catch below only logs it, so the user sees no message.
                            int user_exist = jsonObject.getInt("user_exist");

                            if (user_exist == 1) {

                                openAlreadyRegisteredDialogFragment();

                            } else if(user_exist == 0){
                                // The flow continues, so the progress bar and button lock are
                                // restored right after being cleared above.
                                progressBar.setVisibility(View.VISIBLE);
                                register_bt.setEnabled(false);
                                registerViewModel.makeAPICallForSendOTP(phoneNumber);
                            }

                        } else if (code.equalsIgnoreCase("Failed")) {
                            Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        });


        // Second step: the OTP response decides whether to start registration.
        registerViewModel.getSendOTPResponseLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String sendOTPResponse) {
                progressBar.setVisibility(View.INVISIBLE);
                register_bt.setEnabled(true);

                if(sendOTPResponse != null) {
                    // Unlike the first observer, this uses case-sensitive contains, so any
                    // response text that includes "Error" anywhere gets the network message
                    // instead of being parsed.
                    if (sendOTPResponse.contains("Error")) {
                        Toast.makeText(getActivity(), "Sorry, your network seems to be having slow response. Please try again..!!", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        try {
                            JSONObject jsonObject = new JSONObject(sendOTPResponse);
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");

                            // Only "code" is checked here, case-sensitively; "msg" is read but
                            // must merely be present, or the catch below fires.
                            if (code.equals("Success")) {
                                String authSessionId = jsonObject.getString("auth_session_id");
                                String otp = jsonObject.getString("otp");

                                // Stores the session id and OTP with the user details for the next
                                // screen; here the number is saved as typed, without trimming.
                                editor.putString("auth_id", authSessionId.trim());
                                editor.putString("sharedPreferenceMobileNumber", number_et.getText().toString());
                                editor.putString("sharedPreferenceUserName", name_et.getText().toString().trim());
                                editor.putString("sharedPreferenceGender", gender);
                                editor.putString("otp_prefs", otp);
                                editor.apply();

                                progressBar.setVisibility(View.VISIBLE);
                                register_bt.setEnabled(false);
                                // Arguments in order: content type, trimmed session id, the number
                                // passed through Utils.encodeToBase64String, the trimmed plain
                                // number, the untrimmed name, and gender.
                                registerViewModel.makeAPICallForRegisterNewUser("application/json", authSessionId.trim(), Utils.encodeToBase64String(number_et.getText().toString()).trim(),
                                        number_et.getText().toString().trim(), name_et.getText().toString(), gender);
                            }
                            else
                            {
                                Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }
        });


        // Final step: the registration response decides whether to move on to OTP entry.
        registerViewModel.getRegisterNewUserLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String response) {
                progressBar.setVisibility(View.INVISIBLE);
                register_bt.setEnabled(true);

                if(response != null) {
                    if (response.contains("Error"))
                    {
                        Toast.makeText(getActivity(), "Sorry, your network seems to be having slow response. Please try again..!!", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String msg = jsonObject.getString("msg");
                            String code = jsonObject.getString("code");
                            // Navigation depends only on "msg" being exactly "Success"; "code" is
                            // not checked on this path.
                            if (msg.equals("Success")) {

                                navController.navigate(R.id.action_registerFragment_to_OTPFragment);

                            }
                            else if(code.equals("Failed"))
                            {
                                // Only this exact message shows the session-expired dialog; other
                                // failure messages end silently with the button re-enabled.
                                if (msg.equals("Authentication failed")) {

                                    if (getActivity() == null)
                                        return;

                                    // The dialog builder needs an activity context, hence the null
                                    // check above.
                                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity() , R.style.MyDialogTheme);
                                    builder.setMessage("Your session has expired. Please login again.");
                                    builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

            }
        });

    }

    /**
     * Same remove-then-show pattern as the no-internet dialog, passing this fragment as the
     * listener for its OK button.
     */
    private void openAlreadyRegisteredDialogFragment() {

        if (getActivity() != null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("AlreadyRegisteredDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }

            DialogFragment dialogFragment = new AlreadyRegisteredDialogFragment(this);
            dialogFragment.show(ft, "AlreadyRegisteredDialogFragment");
        }
    }

    @Override
    public void onOkayClick() {
        // Confirming the already-registered dialog sends the user to the login screen.
        navController.navigate(R.id.action_registerFragment_to_loginFragment);
    }
}
