/*
 * Performs three Retrofit requests: user details, tracking sessions and a force-update check. Each
 * call publishes its raw response body as a String on its own LiveData. Every call is asynchronous
 * through enqueue. The callbacks post the body text, or the literal string "Error" when the body
 * is null, reading it fails or the request fails, so observers detect failure by comparing against
 * that sentinel. Nothing is retried, and each LiveData keeps only its latest value, so a new call
 * overwrites what an earlier one posted.
 */
package com.ixnebex.satarkindia.ui.main.viewmodels;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixnebex.satarkindia.network.ForceUpdateAPI;
import com.ixnebex.satarkindia.network.GetTrackingSessionsAPI;
import com.ixnebex.satarkindia.network.GetUserDetailsAPI;
import com.ixnebex.satarkindia.utils.Utils;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivityViewModel extends ViewModel
{
    GetUserDetailsAPI getUserDetailsAPI;
    SharedPreferences.Editor editor;
    GetTrackingSessionsAPI getTrackingSessionsAPI;
    ForceUpdateAPI forceUpdateAPI;

    /**
     * Each carries body text on success or "Error" otherwise; a server body that is literally
     * Error cannot be told apart from a failure.
     */
    MutableLiveData<String> responseGetUserDetailsLiveData = new MutableLiveData<>();
    MutableLiveData<String> responseTrackingSessionsLiveData = new MutableLiveData<>();
    MutableLiveData<String> responseForceUpdateLiveData = new MutableLiveData<>();

    @Inject
    public MainActivityViewModel(ForceUpdateAPI forceUpdateAPI,
                                 GetUserDetailsAPI getUserDetailsAPI,
                                 SharedPreferences.Editor editor,
                                 GetTrackingSessionsAPI getTrackingSessionsAPI) {
        this.getUserDetailsAPI = getUserDetailsAPI;
        this.editor = editor;
        this.getTrackingSessionsAPI = getTrackingSessionsAPI;
        this.forceUpdateAPI = forceUpdateAPI;
    }

    /**
     * The session id and encoded number are trimmed before sending, so null values throw here
     * before any request is made.
     */
    public void makeAPICallGetTheUserDetails(String type,
                                             String authId,
                                             String authMobileNo,
                                             String mobileNo) {

        // The number travels in the body map under mobile_no, while type, authId and authMobileNo
        // are passed as separate arguments to the API method.
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile_no", mobileNo);

        System.out.println("Kavi : MainActivityModel : Method Call");
        getUserDetailsAPI.makeAPICallToGetUserDetails(type,
                authId.trim(),
                authMobileNo.trim(),
                map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        try {
                            // Retrofit returns a null body for non-2xx responses, so HTTP errors
                            // end up here and post "Error" instead of the error payload.
                            ResponseBody body = response.body();
                            if (body == null) {
                                responseGetUserDetailsLiveData.postValue("Error");
                                return;
                            }
                            // string() reads and closes the body stream, so it can be called only
                            // once per response.
                            String responseServer = body.string();
                            System.out.println("Kavi : MainActivityViewModel : Response : " + responseServer);

                            responseGetUserDetailsLiveData.postValue(responseServer);
                        } catch (IOException e) {
                            System.out.println("Kavi : MainActivityViewModel : Response(e) : " + e.toString());

                            responseGetUserDetailsLiveData.postValue("Error");

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network and conversion failures both land here; the cause is only
                        // printed, and observers see just "Error".
                        responseGetUserDetailsLiveData.postValue("Error");
                        System.out.println("Kavi : MainActivityViewModel : Fail : " + t.toString());
                    }
                });
    }

    public MutableLiveData<String> getResponseGetUserDetailsLiveData() {
        return responseGetUserDetailsLiveData;
    }

    public MutableLiveData<String> getResponseTrackingSessionsLiveData() {
        return responseTrackingSessionsLiveData;
    }

    /**
     * Unlike the user-details call, authId and authMobileNo are passed untrimmed, while fcmId is
     * trimmed, so a null fcmId throws a NullPointerException before the request is built; HashMap
     * stores a null mobileNo without complaint.
     */
    public void makeAPICallTrackingSessions(String type,
                                            String authId,
                                            String authMobileNo,
                                            String mobileNo,
                                            String fcmId)
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile_no", mobileNo);
        map.put("fcm_id", fcmId.trim());

        getTrackingSessionsAPI.makeAPICallGetTrackingSessions(type,
                authId,
                authMobileNo,
                map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Same null-body and read-failure handling as the user-details
                            // callback, posting to the tracking-sessions LiveData.
                            ResponseBody body = response.body();
                            if (body == null) {
                                responseTrackingSessionsLiveData.postValue("Error");
                                return;
                            }
                            String responseServer = body.string();
                            System.out.println("Kavi : MainActivityViewModel : TrackingSessions : Response : " + responseServer);

                            responseTrackingSessionsLiveData.postValue(responseServer);

                        } catch (IOException e) {
                            responseTrackingSessionsLiveData.postValue("Error");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        System.out.println("Kavi : MainActivityViewModel : TrackingSessions : Failure : " + t.toString());
                        responseTrackingSessionsLiveData.postValue("Error");
                    }
                });
    }

    /**
     * Builds the request from fixed data: a JSON object with os set to android, Base64-encoded
     * through Utils, prefixed with the literal 123 and sent as a text/plain body.
     */
    public void makeAPICallForForceUpdate(String version) {

        JSONObject jsonObject = new JSONObject();
        // The key is a non-null literal, so put does not throw here; the catch exists only because
        // JSONException is checked.
        try {
            jsonObject.put("os", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // E.g. the JSON text {"os":"android"} is encoded first and the result appended after 123,
        // so the body is 123 followed by the Base64 text.
        String str = "123" + Utils.encodeToBase64String(jsonObject.toString());
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), str);

        forceUpdateAPI.makeAPICallForForceUpdate(requestBody)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        try {
                            // Non-2xx responses have a null body and post "Error", so observers
                            // never see the server's error text.
                            ResponseBody body = response.body();
                            if (body == null) {
                                responseForceUpdateLiveData.postValue("Error");
                                return;
                            }
                            String resServer = body.string();
                            responseForceUpdateLiveData.postValue(resServer);
                        } catch (IOException e) {
                            responseForceUpdateLiveData.postValue("Error");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Failures post only "Error", and unlike the other two calls nothing is
                        // logged.
                        responseForceUpdateLiveData.postValue("Error");
                    }
                });
    }

    public MutableLiveData<String> getResponseForceUpdateLiveData() {
        return responseForceUpdateLiveData;
    }
}
