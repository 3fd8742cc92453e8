/*
 * Retrofit POST to register_new_user.php with caller-supplied Accept, session and mobile-number
 * headers and a string map body, returning the raw ResponseBody.
 */
package com.ixnebex.satarkindia.network;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface RegisterNewUserAPI {
    @POST("register_new_user.php")
    Call<ResponseBody> makeAPICallForRegisterNewUser(@Header("Accept") String type, @Header("auth_session_id") String auth_session_id,@Header("auth_mobile_no") String auth_mobile_no,@Body Map<String, String> parameters);
}
