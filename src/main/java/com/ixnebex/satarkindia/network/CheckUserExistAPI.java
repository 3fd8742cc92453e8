/*
 * Retrofit POST to check_user_exist.php that hands back the raw response body for the caller to
 * parse.
 */
package com.ixnebex.satarkindia.network;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CheckUserExistAPI {
    /**
     * The Accept header and both auth headers are supplied by each caller.
     */
    @POST("check_user_exist.php")
    Call<ResponseBody> makeAPICallCheckUserExist(@Header("Accept") String type, @Header("auth_session_id") String auth_session_id,@Header("auth_mobile_no") String auth_mobile_no,@Body Map<String, String> parameters);
}
