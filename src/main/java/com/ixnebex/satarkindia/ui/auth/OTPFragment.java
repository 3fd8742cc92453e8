/*
 * Runs the OTP step of sign-in: it shows the stored mobile number, checks the typed code against
 * the OTP saved in shared preferences, and on a match calls the register API through OTPViewModel.
 * Three LiveData observers drive the rest. The register reply sends the user to
 * AddLovedOnesActivity or MainActivity, or back to login if the session expired. The send-OTP
 * reply stores a new session id and OTP and restarts the countdown. The countdown ticks update the
 * timer text and the allowResend flag. onViewCreated must build views and the view model before
 * listeners and observers use them.
 */
package com.ixnebex.satarkindia.ui.auth;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.ui.auth.dialog.InvalidDetailsDialogFragment;
import com.ixnebex.satarkindia.ui.auth.dialog.TimeoutDialogFragment;
import com.ixnebex.satarkindia.ui.auth.viewmodels.OTPViewModel;
import com.ixnebex.satarkindia.ui.main.AddLovedOnesActivity;
import com.ixnebex.satarkindia.ui.main.MainActivity;
import com.ixnebex.satarkindia.ui.main.dialog.NoInternetDialogFragment;
import com.ixnebex.satarkindia.utils.LocationHandler;
import com.ixnebex.satarkindia.utils.Utils;
import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class OTPFragment extends DaggerFragment{

    EditText otp_et;
    MaterialButton submit_bt;

    TextView header_tv,resend_tv;
    TextView timer_tv;
    private String mobile_no;
    ProgressBar progressBar2 ;
    @Inject
    SharedPreferences.Editor editor;
    @Inject
    SharedPreferences preferences;
    @Inject
    LocationHandler locationHandler;
    @Inject
    ViewModelProvidersFactory viewModelProvidersFactory;
    OTPViewModel otpViewModel;
    /**
     * Session id sent with the register call; read from preferences at start and replaced when a
     * resend succeeds.
     */
    private String auth_id;
    /**
     * Base64 form of mobile_no, computed once in initViews and sent alongside the plain number.
     */
    private String auth_mobile_no;

    NavController navController;

    ImageView back_iv;

    /**
     * Gates the resend link: false while the countdown runs, set true when it reaches zero, goes
     * negative, or the fragment detaches.
     */
    private boolean allowResend=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_otp, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: initViews creates otpViewModel and finds every view that setListeners and
        // subscribeObservers then dereference.
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setListeners();
        callMethods();
        subscribeObservers();

    }

    /**
     * Fetches the Firebase instance-id token asynchronously and saves it as "fcm_id". If submit
     * runs before this completes, the register call reads the "99" fallback instead.
     */
    private void callMethods() {

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String newToken = instanceIdResult.getToken();
                        editor.putString("fcm_id",newToken);
                        editor.apply();
                    }
                });
    }
    private void initViews(View view){
        navController = Navigation.findNavController(view);
        progressBar2 = view.findViewById(R.id.progressBar2);
        otp_et = view.findViewById(R.id.otp_et);
        // Scoped to this fragment, so the view model and its countdown survive configuration
        // changes but not removal of the fragment.
        otpViewModel = new ViewModelProvider(this, viewModelProvidersFactory).get(OTPViewModel.class);
        // Fallbacks "99" and "00" are used only when the login step stored nothing under these
        // keys.
        mobile_no = preferences.getString("sharedPreferenceMobileNumber","99");
        auth_id = preferences.getString("auth_id","00");
        auth_mobile_no = Utils.encodeToBase64String(mobile_no);
        timer_tv = view.findViewById(R.id.timer_tv);
        header_tv = view.findViewById(R.id.header_tv);
        submit_bt = view.findViewById(R.id.submit_bt);
        resend_tv = view.findViewById(R.id.resend_tv);
        back_iv = view.findViewById(R.id.back_arrow_iv);
        // From API 24 the flag-taking fromHtml overload is used; older devices only have the
        // single-argument form, which parses with legacy rules.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            header_tv.setText(Html.fromHtml("We have sent you the <b>OTP</b> on your<br><b>"+mobile_no+"</b> mobile number", Html.FROM_HTML_MODE_LEGACY));
        } else {
            header_tv.setText(Html.fromHtml("We have sent you the <b>OTP</b> on your<br><b>"+mobile_no+"</b> mobile number"));

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resend_tv.setText(Html.fromHtml("If you din't receive a code! <font color=\"red\"><b>RESEND</b></font>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            resend_tv.setText(Html.fromHtml("If you din't receive a code! <font color=\"red\">RESEND</font>"));
        }



    }


    /**
     * Wires the submit, resend and back controls. Each check of getActivity() guards against
     * clicks arriving after the fragment has detached.
     */
    private void setListeners(){

        submit_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs in this order: empty input gives a toast, no network opens the
                // no-internet dialog, a mismatch with the saved OTP opens the invalid-details
                // dialog, and only a match reaches the register call.
                String typed_otp = otp_et.getText().toString().trim();
                String otp_saved = preferences.getString("otp_prefs","99");

                if(TextUtils.isEmpty(typed_otp)){
                    Toast.makeText(getActivity(),"Please enter OTP",Toast.LENGTH_SHORT).show();
                }else{
                    if(getActivity()!=null){
                        if(Utils.isNetworkAvailable(getActivity())){
                            if(otp_saved.equals(typed_otp)) {
                                // Disabled until the register observer fires, which blocks
                                // duplicate submissions while the request is in flight.
                                submit_bt.setEnabled(false);
                                progressBar2.setVisibility(View.VISIBLE);
                                String mobileNumber = preferences.getString("sharedPreferenceMobileNumber", "99");
                                String fcm_id = preferences.getString("fcm_id", "99");
                                // Network is checked a second time, and if it is gone the button
                                // and progress bar are restored here because no observer callback
                                // will come.
                                if (Utils.isNetworkAvailable(getActivity())) {
                                    // The client version and the platform are passed as fixed
                                    // literals.
                                    otpViewModel.makeAPICallForRegister("application/json", auth_id.trim(), auth_mobile_no.trim(), mobileNumber, "1", fcm_id, "1.15.08.20", "android");
                                } else {
                                    openNoInternetDialog();
                                    submit_bt.setEnabled(true);
                                    progressBar2.setVisibility(View.INVISIBLE);
                                }
                            }else{
                                showIncorrectOTPDialog();
                            }
                        }else{
                            openNoInternetDialog();
                        }
                    }
                }

            }
        });

        resend_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity()!=null){
                    if(Utils.isNetworkAvailable(getActivity())){
                        if(allowResend){
                            progressBar2.setVisibility(View.VISIBLE);
                            // A reply arrives through getSendOTPResponseLiveData, which hides the
                            // progress bar and restarts the timer on success.
                            otpViewModel.makeAPICallForSendOTP(mobile_no);
                        }else{
                            Toast.makeText(getActivity(), "Please wait for the timer to finish", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        openNoInternetDialog();
                    }
                }

            }
        });

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navController.navigate(R.id.action_OTPFragment_to_loginFragment);
            }
        });
    }

    /**
     * Removes any dialog already shown under the same tag in the same transaction before showing a
     * new one, so repeated wrong codes keep only one dialog on screen; showTimeoutDialog and
     * openNoInternetDialog follow the same pattern.
     */
    private void showIncorrectOTPDialog(){
        if(getActivity()!=null){
            FragmentTransaction loginTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prevMsg = getActivity().getSupportFragmentManager().findFragmentByTag("InvalidDetailsDialogFragment");
            if (prevMsg != null) {
                loginTransaction.remove(prevMsg);
            }
            InvalidDetailsDialogFragment dialogFragment = new InvalidDetailsDialogFragment();
            dialogFragment.show(loginTransaction, "InvalidDetailsDialogFragment");
        }

    }
    private void showTimeoutDialog(){
        if(getActivity()!=null){
            FragmentTransaction loginTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prevMsg = getActivity().getSupportFragmentManager().findFragmentByTag("TimeoutDialogFragment");
            if (prevMsg != null) {
                loginTransaction.remove(prevMsg);
            }
            TimeoutDialogFragment dialogFragment = new TimeoutDialogFragment();
            dialogFragment.show(loginTransaction, "TimeoutDialogFragment");
        }

    }




    /**
     * Observers are bound to the view lifecycle, so they stop when the view is destroyed even if
     * the fragment instance lives on in the back stack.
     */
    private void subscribeObservers(){
        otpViewModel.getResponseRegisterAPILiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Progress and the button are reset before parsing, so they are restored even when
                // the reply is an error string or malformed JSON.
                progressBar2.setVisibility(View.INVISIBLE);
                submit_bt.setEnabled(true);
                if(s!=null){
                    // Failures are recognised by substring, so any reply containing "Error" or
                    // "timeout", including a JSON body, takes the toast path.
                    if(s.contains("Error")){
                        Toast.makeText(getActivity(), "Sorry, your network seems to be having slow response. Please try again..!!", Toast.LENGTH_SHORT).show();
                    }else if(s.contains("timeout")){
                        Toast.makeText(getActivity(), "Sorry, your network seems to be having slow response. Please try again..!!", Toast.LENGTH_SHORT).show();
                    } else{

                        try {
                            JSONObject rootOBJ = new JSONObject(s);
                             String msg = rootOBJ.getString("msg");
                             // getString throws JSONException when a key is missing; the catch
                             // below only prints the trace, leaving the user on this screen.
                             String code = rootOBJ.getString("code");

                             // An existing account counts as success too. Both login flags are
                             // set, then the "hl" flag picks the next screen: AddLovedOnesActivity
                             // when it is false or absent, otherwise MainActivity. The host
                             // activity is finished so back does not return here.
                             if(msg.equals("Success")||msg.equals("User already exists")){

                                 editor.putBoolean("has_loggedin",true);
                                 editor.putBoolean("hr",true);
                                 editor.apply();
                                 System.out.println("Kiran : OTPFragment : RegisterAPI : msg : "+msg);
                                 boolean has_lovedones = preferences.getBoolean("hl",false);
                                 if(!has_lovedones){
                                     if(getActivity()!=null){
                                         Intent intent = new Intent(getActivity(), AddLovedOnesActivity.class);
                                         startActivity(intent);
                                         getActivity().finish();
                                     }
                                 }else{
                                     if(getActivity()!=null){
                                         Intent intent = new Intent(getActivity(), MainActivity.class);
                                         startActivity(intent);
                                         getActivity().finish();
                                     }
                                 }
                             }else{
                                 // Only this exact code and message pair shows the expired-session
                                 // dialog. Any other non-success reply is silently ignored.
                                 if(code.equals("Failed")&&msg.equals("Authentication failed")){
                                     if(getActivity()!=null){
                                         MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity(),R.style.MyDialogTheme);
                                         builder.setMessage("Your session has expired. Please login again.");
                                         builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                             @Override
                                             public void onClick(DialogInterface dialogInterface, int i) {
                                                 dialogInterface.dismiss();
                                                 // Clears the logged-in flag before navigating back,
                                                 // so the login screen starts a fresh session.
                                                 editor.putBoolean("has_loggedin",false);
                                                 editor.apply();
                                                 navController.navigate(R.id.action_OTPFragment_to_loginFragment);
                                             }
                                         });
                                         AlertDialog alertDialog = builder.create();
                                         alertDialog.show();
                                     }
                                 }

                             }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });

        // Handles replies to a resend request. Only a "Success" code changes state; anything else
        // shows a generic toast.
        otpViewModel.getSendOTPResponseLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
               progressBar2.setVisibility(View.INVISIBLE);
                if(s!=null){
                    if(s.contains("Error")){

                        Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
                    }else {

                        try {
                            JSONObject rootOBJ = new JSONObject(s);
                            String code = rootOBJ.getString("code");
                            String msg = rootOBJ.getString("msg");

                            if(code.equals("Success")){
                                // The OTP field is shown again because the timeout branch of the
                                // timer observer hides it.
                                otp_et.setVisibility(View.VISIBLE);
                                otp_et.setText("");
                                timer_tv.setText("00:00 Time Left");
                                allowResend = false;
                                otpViewModel.startCountDownTimer();
                                // Both the field and preferences take the new session id and OTP,
                                // so the next submit validates against the freshly sent code.
                                String authSessionID = rootOBJ.getString("auth_session_id");
                                String otp = rootOBJ.getString("otp");
                                auth_id = authSessionID.trim();
                                editor.putString("auth_id",authSessionID.trim());
                                editor.putString("sharedPreferenceMobileNumber",mobile_no);
                                editor.putString("otp_prefs",otp);
                                editor.apply();
                            }else {
                                Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                }
            }
        });

        // Receives the seconds remaining from the view model's countdown and keeps allowResend and
        // timer_tv in step with it.
        otpViewModel.getTimeLeftLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer seconds) {
                System.out.println("Kiran : OTPFragment : TimeLeft : "+seconds);


                // At zero, resend is unlocked, the timer is stopped, the timeout dialog opens and
                // the OTP field is hidden until a resend succeeds.
                if(seconds == 0){
                    allowResend = true;
                    otpViewModel.stopCountDownTimer();
                    showTimeoutDialog();
                    if((convertSecondsToHMmSs(seconds)+" Time Left").contains("-")){
                        otpViewModel.stopCountDownTimer();
                        allowResend = true;
                        timer_tv.setText("00:00 Time Left");
                    }else{
                        timer_tv.setText(convertSecondsToHMmSs(seconds)+" Time Left");
                    }
                    otp_et.setVisibility(View.GONE);
                }else{
                    allowResend = false;
                    // A negative count formats with a minus sign, for example -5 gives "00:-5".
                    // That case is treated as expired: the timer stops, resend is unlocked and the
                    // text is pinned to "00:00".
                    if((convertSecondsToHMmSs(seconds)+" Time Left").contains("-")){
                        otpViewModel.stopCountDownTimer();
                        allowResend = true;
                        timer_tv.setText("00:00 Time Left");
                    }else{
                        timer_tv.setText(convertSecondsToHMmSs(seconds)+" Time Left");
                    }
                }


            }
        });


    }

    /**
     * Formats seconds as minutes and seconds only; whole hours are dropped from the output. For
     * 3725, h=1, 3725 % 3600 = 125, so m=2 and s=5, giving "02:05". For 125, h=0, m=2 and s=5,
     * which also gives "02:05".
     */
    public String convertSecondsToHMmSs(long seconds) {
        long s = seconds % 60;
        long m;
        long h = seconds / (60 * 60);
        if(h>0){
            m = (seconds % (3600*h)) / 60;
        }else{
            m = seconds/60;
        }

        System.out.println("Kiran : TimeTest : OTPFragment : convertSecondsToHMmSs : h :"+h);
        System.out.println("Kiran : TimeTest : OTPFragment : convertSecondsToHMmSs : m :"+m);
        return String.format("%02d:%02d", m, s);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Stops the countdown whenever the fragment leaves its activity, so the view model does not
     * keep ticking for a screen that is gone.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        timer_tv.setText("00:00 Time Left");
        otpViewModel.stopCountDownTimer();
        allowResend = true;

    }

    private void openNoInternetDialog(){
        if(getActivity()!=null){
            FragmentTransaction loginTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prevMsg = getActivity().getSupportFragmentManager().findFragmentByTag("NoInternetDialogFragment");
            if (prevMsg != null) {
                loginTransaction.remove(prevMsg);
            }
            NoInternetDialogFragment noInternetFragment = new NoInternetDialogFragment();
            noInternetFragment.show(loginTransaction, "NoInternetDialogFragment");
        }

    }


}
