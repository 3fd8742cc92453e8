/*
 * Retrofit POST to check_user_registered.php with a fixed JSON Accept header and no auth headers;
 * the string map becomes the request body.
 */
package com.ixnebex.satarkindia.network;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CheckUserRegisteredAPI {
    @POST("check_user_registered.php")
    @Headers("Accept:application/json")
    Call<ResponseBody> makeAPICallToCheckUserRegistered(@Body Map<String, String> parameters);
}
