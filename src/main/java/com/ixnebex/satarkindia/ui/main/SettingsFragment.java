/*
 * Settings screen for the "other emergency" password: the user can share the app, set or disable
 * the password, stop emergency SMS that are being sent, and ask for a temporary password by phone
 * number. The password is kept in SharedPreferences under "oep", where "NA" means none, and
 * SettingsViewModel exposes it as LiveData that shows or hides the stop-sending button. Buttons
 * open dialog fragments, which call back into this fragment through the listener interfaces it
 * implements. onViewCreated must run initViews before setListeners and subscribeObservers, because
 * both use the views and the view model that initViews creates.
 */
package com.ixnebex.satarkindia.ui.main;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.material.button.MaterialButton;
import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.ui.main.dialog.ForgotPasswordDialogFragment;
import com.ixnebex.satarkindia.ui.main.dialog.IncorrectPasswordDialogFragment;
import com.ixnebex.satarkindia.ui.main.dialog.PasswordDialogFragment;
import com.ixnebex.satarkindia.ui.main.dialog.PasswordSetSuccessfullyDialogFragment;
import com.ixnebex.satarkindia.ui.main.dialog.ResetPasswordDialogFragment;
import com.ixnebex.satarkindia.ui.main.dialog.SubmitPasswordDialogFragment;
import com.ixnebex.satarkindia.ui.main.viewmodels.SettingsViewModel;
import com.ixnebex.satarkindia.utils.Utils;
import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsFragment extends DaggerFragment implements
        PasswordDialogFragment.OnPassWordDialogListener,
        SubmitPasswordDialogFragment.OnSubmitPassWordDialogListener,
        ForgotPasswordDialogFragment.OnSubmitPassWordDialogListener
{

    /**
     * Every write made here is followed by apply(), which changes the in-memory values at once and
     * saves them to disk in the background.
     */
    @Inject
    SharedPreferences.Editor editor;
    @Inject
    SharedPreferences preferences;
    MaterialButton yes_bt;
    MaterialButton share_app_bt;
    MaterialButton no_bt;
    MaterialButton stop_sending_bt;
    /**
     * Created in initViews, so it is null until onViewCreated has run.
     */
    SettingsViewModel settingsViewModel;
    @Inject
    ViewModelProvidersFactory viewModelProvidersFactory;

    ProgressBar progressBar;
    TextView sos_tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setListeners();
        subscribeObservers();
    }

    private void initViews(View view) {
        progressBar = view.findViewById(R.id.progressBar5);
        // INVISIBLE keeps the bar's space in the layout, so nothing shifts when
        // onNumberSubmitClick shows it.
        progressBar.setVisibility(View.INVISIBLE);
        // Scoped to this fragment, so the same view model instance comes back across configuration
        // changes while the fragment lives.
        settingsViewModel = new ViewModelProvider(this, viewModelProvidersFactory).get(SettingsViewModel.class);
        sos_tv = view.findViewById(R.id.sos_tv);
        yes_bt = view.findViewById(R.id.yes_bt);
        share_app_bt = view.findViewById(R.id.share_app_bt);
        no_bt = view.findViewById(R.id.no_bt);
        stop_sending_bt = view.findViewById(R.id.stop_sending_bt);
        // From API 24 (N) the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used; older
        // devices get the one-argument form, which is deprecated from N on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sos_tv.setText(Html.fromHtml("On clicking OTHER EMERGENCY button in case of emergency, your contacts will be sent repeated alerts till you disable by entering <b>your secret password or till phone switches off.</b>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            sos_tv.setText(Html.fromHtml("On clicking OTHER EMERGENCY button in case of emergency, your contacts will be sent repeated alerts till you disable by entering <b>your secret password or till phone switches off.</b>"));

        }
    }

    private void setListeners() {
        share_app_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() is null while the fragment is detached, and the share is skipped
                // then.
                if (getActivity() != null) {
                    Utils.shareText(getActivity(), "Share Satark India", "Safety is a choice you make.\n\nKeep yourself & your loved ones safe and connected at a tap of a button, download SATARK INDIA\n\nBe Satark - Be Safe.\nhttp://app.example/app_store.php");
                }
            }
        });
        yes_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPasswordDialogFragment();
            }
        });
        no_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the stored password to "NA", which turns the feature off, then has the view
                // model reload it from preferences.
                editor.putString("oep", "NA");
                editor.apply();
                settingsViewModel.loadOtherEmergencyPasswordFromPrefs();
                Toast.makeText(getActivity(), "Feature Disabled", Toast.LENGTH_SHORT).show();

            }
        });
        stop_sending_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // is_sending_sms reads as false if it was never written, so the password prompt
                // appears only while that flag is true.
                if(preferences.getBoolean("is_sending_sms",false)) {
                    openSubmitPasswordDialogFragment();
                }else{
                    Toast.makeText(getActivity(), "No SMS are being sent at present", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Removing an earlier dialog with the same tag in the same transaction keeps at most one copy
     * on screen; show(ft, tag) adds the new dialog and commits ft. The other dialog methods below
     * use the same pattern.
     */
    private void openSubmitPasswordDialogFragment() {
        if(getActivity()!=null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("SubmitPasswordDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            // Create and show the dialog.
            DialogFragment newFragment = new SubmitPasswordDialogFragment(this);
            newFragment.show(ft, "SubmitPasswordDialogFragment");
        }
    }

    private void subscribeObservers() {
        // Tied to the view's lifecycle owner, so the observer is dropped in onDestroyView and
        // registered again on each onViewCreated without duplicates.
        settingsViewModel.getPasswordLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Expects a non-null value: "NA" (no password) hides the stop-sending button, and
                // any other value shows it.
                if(s.equals("NA")){
                    stop_sending_bt.setVisibility(View.GONE);
                }else{
                    stop_sending_bt.setVisibility(View.VISIBLE);
                }

            }
        });
        settingsViewModel.getForgotPasswordLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // "Error" marks a failed request; any other value is parsed as JSON with code and
                // msg, plus otp on success. For example,
                // {"code":"Success","msg":"ok","otp":"4821"} stores "4821" under oep.
                if(s.equals("Error")){
                    progressBar.setVisibility(View.INVISIBLE);
                }else {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        if(code.equals("Success")){
                            String otp = jsonObject.getString("otp");
                            // The temporary password overwrites the saved one under the same key,
                            // so onPasswordSubmitClick will accept it afterwards.
                            editor.putString("oep",otp);
                            editor.apply();
                            progressBar.setVisibility(View.INVISIBLE);
                            Toast.makeText(getActivity(), "Temporary Password Sent", Toast.LENGTH_SHORT).show();

                        }else {
                            progressBar.setVisibility(View.INVISIBLE);
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.INVISIBLE);
                        Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void showPasswordSetSuccessfullyDialogFragment() {
        if(getActivity()!=null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("PasswordSetSuccessfullyDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            // Create and show the dialog.
            DialogFragment newFragment = new PasswordSetSuccessfullyDialogFragment();
            newFragment.show(ft, "PasswordSetSuccessfullyDialogFragment");
        }
    }

    private void showIncorrectPasswordDialogFragment() {
        if(getActivity()!=null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("IncorrectPasswordDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            // Create and show the dialog.
            DialogFragment newFragment = new IncorrectPasswordDialogFragment();
            newFragment.show(ft, "IncorrectPasswordDialogFragment");
        }
    }

    private void showPasswordDialogFragment() {
        if(getActivity()!=null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("PasswordDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            // Create and show the dialog.
            DialogFragment newFragment = new PasswordDialogFragment(this);
            newFragment.show(ft, "PasswordDialogFragment");
        }
    }
    private void openResetPasswordDialogFragment() {
        if(getActivity()!=null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("ResetPasswordDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            // Create and show the dialog.
            DialogFragment newFragment = new ResetPasswordDialogFragment();
            newFragment.show(ft, "ResetPasswordDialogFragment");
        }
    }
    private void openForgotPasswordDialogFragment() {
        if(getActivity()!=null) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("ForgotPasswordDialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            // Create and show the dialog.
            DialogFragment newFragment = new ForgotPasswordDialogFragment(this);
            newFragment.show(ft, "ForgotPasswordDialogFragment");
        }
    }

    @Override
    public void onPasswordSaveClick(String password) {
        // Saves the password, shows the confirmation dialog, then reloads the view model's copy
        // from preferences.
        settingsViewModel.savePasswordToPreferences(password);
        showPasswordSetSuccessfullyDialogFragment();
        settingsViewModel.loadOtherEmergencyPasswordFromPrefs();
    }

    @Override
    public void onPasswordSubmitClick(String password) {
        // Exact, case-sensitive match against the stored password, which may also be a temporary
        // one stored by the forgot-password flow.
        if(preferences.getString("oep","NA").equals(password)) {
            // Goes through the view model held in a static field of HomeFragment.
            HomeFragment.homeViewModel.stopOtherEmergencySMSSending();
            Toast.makeText(getActivity(), "SMS Sending Stopped", Toast.LENGTH_SHORT).show();
        }else{
            showIncorrectPasswordDialogFragment();
        }

    }

    @Override
    public void onResetorForgotClick(String type) {
        // Any other type value does nothing.
        if(type.equals("forgot_password")){
            openForgotPasswordDialogFragment();
        }else if(type.equals("reset_password")){
            openResetPasswordDialogFragment();
        }
    }

    @Override
    public void onNumberSubmitClick(String number) {
        if(getActivity()!=null) {
            // The spinner is shown only once the request has started; the forgot-password observer
            // hides it again on every result.
            if (Utils.isNetworkAvailable(getActivity())) {
                settingsViewModel.makeAPICallForForgotPassword(number);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(getActivity(), "Please connect to Internet", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
