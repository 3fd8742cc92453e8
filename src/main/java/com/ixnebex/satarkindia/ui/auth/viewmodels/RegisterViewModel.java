/*
 * Runs three Retrofit requests for the registration flow: sending an OTP to a mobile number,
 * registering a new user, and checking whether a number is already registered. Each result goes to
 * its own LiveData. Each make method builds a string map, enqueues the call asynchronously, and on
 * a response posts the body text, or null when there is no body. A failed body read or a failed
 * call posts the literal "Error", so observers must tell null, "Error" and real response text
 * apart. The Application is used only to show a Toast when a call fails.
 */
package com.ixnebex.satarkindia.ui.auth.viewmodels;

import android.app.Application;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixnebex.satarkindia.network.CheckUserRegisteredAPI;
import com.ixnebex.satarkindia.network.RegisterNewUserAPI;
import com.ixnebex.satarkindia.network.SendOTPAPI;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterViewModel extends ViewModel {

    SendOTPAPI sendOTPAPI;
    Application application;
    RegisterNewUserAPI registerNewUserAPI;
    CheckUserRegisteredAPI checkUserRegisteredAPI;
    /**
     * Each LiveData is fed by postValue from a callback, so values arrive later and
     * asynchronously. A repeated call to the same method overwrites the earlier result, and if
     * several values are posted before dispatch, observers see only the latest.
     */
    MutableLiveData<String> sendOTPResponseLiveData = new MutableLiveData<>();
    MutableLiveData<String> registerNewUserLiveData = new MutableLiveData<>();
    MutableLiveData<String> checkUserRegisteredLiveData = new MutableLiveData<>();

    /**
     * RegisterViewModel_Factory calls this constructor with the four dependencies in exactly this
     * order.
     */
    @Inject
    public RegisterViewModel(Application application, SendOTPAPI sendOTPAPI, RegisterNewUserAPI registerNewUserAPI, CheckUserRegisteredAPI checkUserRegisteredAPI) {
        this.sendOTPAPI = sendOTPAPI;
        this.application = application;
        this.registerNewUserAPI = registerNewUserAPI;
        this.checkUserRegisteredAPI = checkUserRegisteredAPI;
    }

    /**
     * Sends {"mobile_no": mobileNo} and reports through sendOTPResponseLiveData; because LiveData
     * keeps its last value, an observer attached after the call still receives the result.
     */
    public void makeAPICallForSendOTP(String mobileNo) {

        System.out.println("Dev : RegisterViewModel : Method Call");

        Map<String, String> map = new HashMap<>();
        map.put("mobile_no", mobileNo);
        Call<ResponseBody> call = sendOTPAPI.makeAPICallToGetOTP(map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String string = null;
                try {
                    // Retrofit's body() is null for non-2xx responses, so an error status posts
                    // null rather than "Error"; string() reads and closes the body and can throw
                    // the IOException handled below.
                    string = (response.body() != null ? response.body().string() : null);
                    sendOTPResponseLiveData.postValue(string);
                } catch (IOException e) {
                    sendOTPResponseLiveData.postValue("Error");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The Throwable is not inspected; every failure gets the same short toast and then
                // posts "Error".
                Toast.makeText(application.getApplicationContext(), "Sorry, your network seems to be having slow response. Please try again..!!", Toast.LENGTH_SHORT).show();
                sendOTPResponseLiveData.postValue("Error");
            }
        });
    }

    /**
     * The map carries only mobile_no, name and gender; type, authId and authMobileNo go to the API
     * method as separate arguments. Results follow the same null/"Error" rules on
     * registerNewUserLiveData.
     */
    public void makeAPICallForRegisterNewUser(String type, String authId, String authMobileNo , String mobileNo, String userName, String gender) {

        Map<String, String> map = new HashMap<>();
        map.put("mobile_no", mobileNo);
        map.put("name", userName);
        map.put("gender", gender);
        Call<ResponseBody> call = registerNewUserAPI.makeAPICallForRegisterNewUser( type, authId, authMobileNo, map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String string = null;
                try {
                    string = (response.body() != null ? response.body().string() : null);
                    registerNewUserLiveData.postValue(string);
                } catch (IOException e) {
                    registerNewUserLiveData.postValue("Error");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(application.getApplicationContext(), "Sorry, your network seems to be having slow response. Please try again..!!", Toast.LENGTH_SHORT).show();
                registerNewUserLiveData.postValue("Error");
            }
        });


    }

    /**
     * Returns the same instance on every call, so an observer registered once keeps receiving
     * later results.
     */
    public MutableLiveData<String> getSendOTPResponseLiveData() {
        return sendOTPResponseLiveData;
    }

    public MutableLiveData<String> getRegisterNewUserLiveData() {
        return registerNewUserLiveData;
    }

    /**
     * The map key here is "user_mobile_no", not "mobile_no". Unlike the other two calls, a failure
     * posts "Error" without showing a toast.
     */
    public  void makeAPICallForCheckUserRegistered(String userMobileNo){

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

    public MutableLiveData<String> getCheckUserRegisteredLiveData() {
        return checkUserRegisteredLiveData;
    }
}
