/*
 * Retrofit POST to send_otp.php with a fixed JSON Accept header, no auth headers and a string map
 * body.
 */
package com.ixnebex.satarkindia.network;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SendOTPAPI {
    @Headers("Accept:application/json")
    @POST("send_otp.php")
    Call<ResponseBody> makeAPICallToGetOTP(@Body Map<String, String> parameters);
}
