/*
 * Keeps a user's profile fields in SharedPreferences, mirrors them into LiveData, and sends the
 * same fields to a remote user record. The constructor reads the five stored strings once and
 * posts each one to its own LiveData, so observers see the stored profile as soon as they
 * subscribe. saveDetails writes the fields back through the editor but posts nothing, so the
 * LiveData keep the values loaded at construction. makeAPICallToSaveDataToMasterUser builds a
 * nested payload, enqueues the request and reports the outcome as a string on
 * updateMSTUsersResponseLiveData.
 */
package com.ixnebex.satarkindia.ui.main.viewmodels;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixnebex.satarkindia.network.UpdateMSTUsersAPI;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileViewModel extends ViewModel {

    /**
     * Writes go through the editor and reads through preferences, so both must refer to the same
     * preference file for saved values to be read back.
     */
    private final SharedPreferences.Editor editor;
    private final SharedPreferences preferences;
    Application application;
    /**
     * Each field starts with no value until the constructor posts the stored string.
     */
    MutableLiveData<String> nameMutableLiveData = new MutableLiveData<>();
    MutableLiveData<String> numberMutableLiveData = new MutableLiveData<>();
    MutableLiveData<String> emailMutableLiveData = new MutableLiveData<>();
    MutableLiveData<String> ageMutableLiveData = new MutableLiveData<>();
    MutableLiveData<String> genderMutableLiveData = new MutableLiveData<>();
    /**
     * Holds the raw response body of the update call, null when the response has no body, or
     * "Error" when the read or the network call fails.
     */
    MutableLiveData<String> updateMSTUsersResponseLiveData = new MutableLiveData<>();
    UpdateMSTUsersAPI updateMSTUsersAPI;

    @Inject
    public ProfileViewModel(Application application, SharedPreferences preferences, SharedPreferences.Editor editor, UpdateMSTUsersAPI updateMSTUsersAPI) {
        this.editor = editor;
        this.application = application;
        this.preferences = preferences;
        this.updateMSTUsersAPI = updateMSTUsersAPI;
        // Loading here means the LiveData already have a pending value before any getter can be
        // called.
        loadDataFromPrefs();
    }

    /**
     * Parameters come in the order name, mobile, email, gender, age, so callers must pass gender
     * fourth and age fifth. apply() updates the in-memory preferences at once and writes them to
     * disk asynchronously.
     */
    public void saveDetails(String name, String mobileNumber, String email, String gender, String age) {
        editor.putString("sharedPreferenceUserName", name);
        editor.putString("sharedPreferenceMobileNumber", mobileNumber);
        editor.putString("sharedPreferenceEmailId", email);
        editor.putString("sharedPreferenceAge", age);
        editor.putString("sharedPreferenceGender", gender);
        editor.apply();
    }

    private void loadDataFromPrefs() {
        // A missing key reads as the empty string, so a fresh install shows blank fields rather
        // than null.
        String name = preferences.getString("sharedPreferenceUserName", "");
        String mobile = preferences.getString("sharedPreferenceMobileNumber", "");
        String email = preferences.getString("sharedPreferenceEmailId", "");
        String age = preferences.getString("sharedPreferenceAge", "");
        String gender = preferences.getString("sharedPreferenceGender", "");
        // postValue can run off the main thread and delivers on the main thread later; if two
        // posts happen before dispatch, only the last value reaches observers.
        nameMutableLiveData.postValue(name);
        numberMutableLiveData.postValue(mobile);
        emailMutableLiveData.postValue(email);
        ageMutableLiveData.postValue(age);
        genderMutableLiveData.postValue(gender);
    }

    public MutableLiveData<String> getNameMutableLiveData() {
        return nameMutableLiveData;
    }

    public MutableLiveData<String> getNumberMutableLiveData() {
        return numberMutableLiveData;
    }

    public MutableLiveData<String> getEmailMutableLiveData() {
        return emailMutableLiveData;
    }

    public MutableLiveData<String> getAgeMutableLiveData() {
        return ageMutableLiveData;
    }

    public MutableLiveData<String> getGenderMutableLiveData() {
        return genderMutableLiveData;
    }

    /**
     * The columns map holds only name, age, gender, fcmId, lat, lng, email, appVersion and osName.
     * type, authId and authMobileNo go as separate call arguments, and mobileNumber identifies the
     * record at the top level. The body is therefore {"mobile_no": mobileNumber,
     * "cols_to_be_updated": {"name": name, ...}}. HashMap accepts null values, so a null argument
     * is stored in the map as is.
     */
    public void makeAPICallToSaveDataToMasterUser(String type, String authId, String authMobileNo, String mobileNumber, String name, String age, String fcmId, String lat, String lng, String email, String appVersion, String osName, String gender) {
        Map<String, String> updateColumnsMap = new HashMap<>();
        updateColumnsMap.put("name", name);
        updateColumnsMap.put("age", age);
        updateColumnsMap.put("gender", gender);
        updateColumnsMap.put("fcm_id", fcmId);
        updateColumnsMap.put("lat", lat);
        updateColumnsMap.put("lng", lng);
        updateColumnsMap.put("email_id", email);
        updateColumnsMap.put("app_version", appVersion);
        updateColumnsMap.put("os_name", osName);
        Map<String, Object> payloadJSONMap = new HashMap<>();
        payloadJSONMap.put("mobile_no", mobileNumber);
        payloadJSONMap.put("cols_to_be_updated", updateColumnsMap);
        // enqueue is asynchronous, so this method returns before any reply and the result must be
        // read from getUpdateMSTUsersResponseLiveData.
        updateMSTUsersAPI.makeAPICallToUpdateMasterUsers(type,authId,authMobileNo,payloadJSONMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String responseString = null;
                    // Retrofit leaves body() null for non-2xx responses. In that case null is
                    // posted, which observers can tell apart from "Error".
                    if (response.body() != null) {
                        // string() reads and closes the body, so it can be consumed only once; a
                        // failed read goes to the catch below.
                        responseString = response.body().string();
                    }
                    System.out.println("Mira : ProfileViewModel : Response : " + responseString);
                    updateMSTUsersResponseLiveData.postValue(responseString);
                } catch (IOException e) {
                    updateMSTUsersResponseLiveData.postValue("Error");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                System.out.println("Mira : ProfileViewModel : Error : " + t.toString());
                // onFailure covers transport failures such as a timeout or no connection. HTTP
                // error codes arrive in onResponse instead.
                Toast.makeText(application.getApplicationContext(), "Sorry, your network seems to be having slow response. Please try again..!!", Toast.LENGTH_SHORT).show();
                updateMSTUsersResponseLiveData.postValue("Error");
            }
        });
    }

    public MutableLiveData<String> getUpdateMSTUsersResponseLiveData() {
        return updateMSTUsersResponseLiveData;
    }
}
