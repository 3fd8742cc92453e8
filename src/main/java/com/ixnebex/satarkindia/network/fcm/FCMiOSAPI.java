/*
 * Posts a RequestiOS to fcm/send with fixed JSON content-type and Authorization headers, returning
 * the parsed MyResponseiOS through an RxJava Observable.
 */
package com.ixnebex.satarkindia.network.fcm;

import com.ixnebex.satarkindia.model.fcm_model.MyResponseiOS;
import com.ixnebex.satarkindia.model.fcm_model.RequestiOS;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FCMiOSAPI {
    @Headers({
            "Content-Type:application/json",
            "Authorization:key=YOUR_FCM_SERVER_KEY"
    })
    @POST("fcm/send")
    Observable<MyResponseiOS> sendFriendRequestToUseriOS(@Body RequestiOS body);
}
