/*
 * Retrofit POST to update_tracking_session.php with caller-supplied auth headers; map values are
 * typed Object, so non-string values go to the configured converter.
 */
package com.ixnebex.satarkindia.network;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface UpdateTrackingSessionsAPI {
    @POST("update_tracking_session.php")
    Call<ResponseBody> makeAPICallUpdateTrackingSession(@Header("Accept") String type, @Header("auth_session_id") String auth_session_id, @Header("auth_mobile_no") String auth_mobile_no, @Body Map<String, Object> parameters);
}
