/*
 * Posts a Request to fcm/send with fixed JSON content-type and Authorization headers, returning
 * the parsed MyResponse through an RxJava Observable.
 */
package com.ixnebex.satarkindia.network.fcm;

import com.ixnebex.satarkindia.model.fcm_model.MyResponse;
import com.ixnebex.satarkindia.model.fcm_model.Request;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FCMAndroidAPI {
    @Headers( {

            "Content-type:application/json",

            "Authorization:key=YOUR_FCM_SERVER_KEY"
    })
    @POST("fcm/send")
    Observable<MyResponse> sendFriendRequestToUser(@Body Request body);
}
