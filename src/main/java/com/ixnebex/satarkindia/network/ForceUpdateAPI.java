/*
 * Retrofit POST to force_update.php whose body is a ready-made OkHttp RequestBody, sent as given,
 * with JSON accepted.
 */
package com.ixnebex.satarkindia.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ForceUpdateAPI {
    @POST("force_update.php")
    @Headers("Accept:application/json")
    Call<ResponseBody> makeAPICallForForceUpdate(@Body RequestBody parameters);
}
