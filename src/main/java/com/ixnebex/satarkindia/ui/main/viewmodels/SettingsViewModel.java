/*
 * Stores one password string under the key "oep" in SharedPreferences, exposes it through
 * LiveData, and asks the server to send a forgot-password OTP. The constructor loads the stored
 * value once. savePasswordToPreferences writes the value but posts nothing, so
 * loadOtherEmergencyPasswordFromPrefs must be called again to refresh passwordLiveData. The OTP
 * request reports its outcome asynchronously on forgotPasswordLiveData, either as the raw body or
 * as "Error".
 */
package com.ixnebex.satarkindia.ui.main.viewmodels;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixnebex.satarkindia.network.SendOTPAPI;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsViewModel extends ViewModel {

    SharedPreferences.Editor editor;
    SharedPreferences preferences;
    MutableLiveData<String> passwordLiveData = new MutableLiveData<>();
    MutableLiveData<String> forgotPasswordLiveData = new MutableLiveData<>();
    SendOTPAPI sendOTPAPI;

    @Inject
    public SettingsViewModel(SharedPreferences.Editor editor, SharedPreferences preferences, SendOTPAPI sendOTPAPI) {

        this.editor = editor;
        this.preferences = preferences;
        this.sendOTPAPI = sendOTPAPI;
        loadOtherEmergencyPasswordFromPrefs();
    }

    public void loadOtherEmergencyPasswordFromPrefs(){

        // "NA" is returned when nothing has been saved, so observers get "NA" on first run rather
        // than null.
        String password = preferences.getString("oep","NA");
        passwordLiveData.postValue(password);

    }

    public void savePasswordToPreferences(String password){

        // The same "oep" key is read in loadOtherEmergencyPasswordFromPrefs; the two must stay in
        // step.
        editor.putString("oep",password);
        editor.apply();
    }

    public MutableLiveData<String> getPasswordLiveData() {
        return passwordLiveData;
    }

    public void makeAPICallForForgotPassword(String number){

        // The request uses the map format SendOTPAPI accepts, with is_forgot_pwd set to "1"; the
        // number is sent unchanged.
        Map<String,String> payloadJSONMap = new HashMap<>();
        payloadJSONMap.put("mobile_no",number);
        payloadJSONMap.put("is_forgot_pwd","1");

        // The call returns at once, and the result arrives later on forgotPasswordLiveData.
        sendOTPAPI.makeAPICallToGetOTP(payloadJSONMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Error responses carry no body
                    if (response.body() == null) {
                        // Posting "Error" here means observers never receive null from this call.
                        forgotPasswordLiveData.postValue("Error");
                        return;
                    }
                    String responseString = response.body().string();
                    forgotPasswordLiveData.postValue(responseString);
                } catch (IOException e) {
                    forgotPasswordLiveData.postValue("Error");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures post the same "Error" as HTTP errors and read failures, so
                // observers cannot tell these cases apart.
                forgotPasswordLiveData.postValue("Error");
            }
        });
    }

    public MutableLiveData<String> getForgotPasswordLiveData() {
        return forgotPasswordLiveData;
    }
}
