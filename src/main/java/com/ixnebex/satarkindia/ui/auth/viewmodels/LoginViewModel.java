package com.ixnebex.satarkindia.ui.auth.viewmodels;

import android.app.Application;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixnebex.satarkindia.network.CheckUserRegisteredAPI;
import com.ixnebex.satarkindia.network.SendOTPAPI;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * As RegisterViewModel: each request posts the response body text, null when the body is absent,
 * or the literal "Error" on failure.
 */
public class LoginViewModel extends ViewModel {

    Application application;
    SendOTPAPI sendOTPAPI;
    CheckUserRegisteredAPI checkUserRegisteredAPI;
    MutableLiveData<String> sendOTPResponseLiveData = new MutableLiveData<>();
    MutableLiveData<String> checkUserRegisteredLiveData = new MutableLiveData<>();

    @Inject
    public LoginViewModel(Application application, SendOTPAPI sendOTPAPI, CheckUserRegisteredAPI checkUserRegisteredAPI) {
        this.application = application;
        this.sendOTPAPI = sendOTPAPI;
        this.checkUserRegisteredAPI = checkUserRegisteredAPI;
    }

    public void makeAPICallForCheckUserRegistered(String userMobileNo) {

        Map<String, String> map = new HashMap<>();
        map.put("user_mobile_no", userMobileNo);
        Call<ResponseBody> call = checkUserRegisteredAPI.makeAPICallToCheckUserRegistered(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String string = null;
                try {
                    string = (response.body() != null ? response.body().string() : null);
                    checkUserRegisteredLiveData.postValue(string);
                } catch (IOException e) {
                    checkUserRegisteredLiveData.postValue("Error");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                checkUserRegisteredLiveData.postValue("Error");
            }
        });
    }

    public void makeAPICallForSendOTP(String mobileNo) {

        Map<String, String> map = new HashMap<>();
        map.put("mobile_no", mobileNo);
        Call<ResponseBody> call = sendOTPAPI.makeAPICallToGetOTP(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String string = null;
                try {
                    string = (response.body() != null ? response.body().string() : null);
                    sendOTPResponseLiveData.postValue(string);
                } catch (IOException e) {
                    sendOTPResponseLiveData.postValue("Error");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(application.getApplicationContext(), "Sorry, your network seems to be having slow response. Please try again..!!", Toast.LENGTH_SHORT).show();
                sendOTPResponseLiveData.postValue("Error");
            }
        });
    }

    public MutableLiveData<String> getCheckUserRegisteredLiveData() {
        return checkUserRegisteredLiveData;
    }

    public MutableLiveData<String> getSendOTPResponseLiveData() {
        return sendOTPResponseLiveData;
    }
}
