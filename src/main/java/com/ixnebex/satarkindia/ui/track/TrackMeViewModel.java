/*
 * Holds the state for the tracking screen. It reads the follower and following tables into
 * LiveData and runs RxJava interval timers for a one-second counter, a three-second relay of the
 * last known location and a five-second location poll. It also wraps several REST calls and FCM
 * pushes and posts their results to LiveData for the UI to observe. Each timer's subscription goes
 * into a static CompositeDisposable on Constants, so any instance's stop call cancels what that
 * container holds, and a start after a stop first swaps in a fresh container. Results arrive on
 * background threads and are always delivered with postValue, never setValue.
 */
package com.ixnebex.satarkindia.ui.track;

import android.app.Application;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixnebex.satarkindia.database.dao.FollowerDao;
import com.ixnebex.satarkindia.database.dao.FollowingDao;
import com.ixnebex.satarkindia.database.entity.TrackingSessionFollowerEntity;
import com.ixnebex.satarkindia.database.entity.TrackingSessionFollowingEntity;
import com.ixnebex.satarkindia.model.fcm_model.MyResponse;
import com.ixnebex.satarkindia.model.fcm_model.MyResponseiOS;
import com.ixnebex.satarkindia.model.fcm_model.Request;
import com.ixnebex.satarkindia.model.fcm_model.RequestiOS;
import com.ixnebex.satarkindia.network.CheckUserExistAPI;
import com.ixnebex.satarkindia.network.GetLatLngByTrackerAPI;
import com.ixnebex.satarkindia.network.GetTrackingSessionsAPI;
import com.ixnebex.satarkindia.network.UpdateTrackingSessionsAPI;
import com.ixnebex.satarkindia.network.fcm.FCMAndroidAPI;
import com.ixnebex.satarkindia.network.fcm.FCMiOSAPI;
import com.ixnebex.satarkindia.utils.Constants;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackMeViewModel extends ViewModel {

    /**
     * Used only to get the application context for the Toast messages shown on network failure.
     */
    Application application;
    CheckUserExistAPI checkUserExistAPI;
    FCMAndroidAPI fcmAndroidAPI;
    FCMiOSAPI fcMiOSAPI;
    UpdateTrackingSessionsAPI updateTrackingSessionsAPI;
    GetTrackingSessionsAPI getTrackingSessionsAPI;
    GetLatLngByTrackerAPI getLatLngByTrackerAPI;

    //DAOs
    FollowerDao followerDao;
    FollowingDao followingDao;

    /**
     * Stores the dependencies, then runs both DAO reads on the calling thread before returning, so
     * the two list LiveData already hold a pending value when the screen first observes them. The
     * follower timer starts last and keeps running until stopFollowerTimer disposes its container.
     */
    @Inject
    public TrackMeViewModel(Application application, GetLatLngByTrackerAPI getLatLngByTrackerAPI, GetTrackingSessionsAPI getTrackingSessionsAPI, CheckUserExistAPI checkUserExistAPI, FCMAndroidAPI fcmAndroidAPI, FCMiOSAPI fcMiOSAPI, UpdateTrackingSessionsAPI updateTrackingSessionsAPI, FollowerDao followerDao, FollowingDao followingDao) {
        super();
        this.application = application;
        this.checkUserExistAPI = checkUserExistAPI;
        this.fcmAndroidAPI = fcmAndroidAPI;
        this.fcMiOSAPI = fcMiOSAPI;
        this.updateTrackingSessionsAPI = updateTrackingSessionsAPI;
        this.getTrackingSessionsAPI = getTrackingSessionsAPI;
        this.getLatLngByTrackerAPI = getLatLngByTrackerAPI;
        this.followerDao = followerDao;
        this.followingDao = followingDao;

        getFollowerList();
        getFollowingList();

        startTimerToUpdateFollowersRV();
    }

    /**********************
     * Timer starts here
     **********************/
    //Follower Timer
    MutableLiveData<Long> followerTimerLiveData = new MutableLiveData<>();
    /**
     * Emits 0 at once, then 1, 2, 3 and so on each second on an io thread, posting every tick; the
     * flatMap only re-wraps the same value. Calling it again before a stop adds a second interval
     * to the same static container, and both then post.
     */
    private void startTimerToUpdateFollowersRV() {
        // A disposed CompositeDisposable disposes anything added to it straight away, so a fresh
        // container is needed before a restart can hold the new subscription.
        if(Constants.compositeDisposableFollower.isDisposed()) {
            Constants.compositeDisposableFollower = new CompositeDisposable();
        }
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Long aLong) throws Exception {
                        return Observable.just(aLong);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here is what lets stopFollowerTimer cancel
                        // the interval.
                        Constants.compositeDisposableFollower.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // postValue is needed because this runs on an io thread; the value reaches
                        // observers on the main thread.
                        followerTimerLiveData.postValue(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public MutableLiveData<Long> getFollowerTimerLiveData() {
        return followerTimerLiveData;
    }

    /**
     * Disposing the container cancels every subscription added to it. The container is static, so
     * this also stops a timer started by another instance.
     */
    public void stopFollowerTimer() {
        if(Constants.compositeDisposableFollower != null && !Constants.compositeDisposableFollower.isDisposed()) {
            Constants.compositeDisposableFollower.dispose();
        }
    }

    //User Marker Timer
    public void startSendingLatLngToUI() {
        if(Constants.compositeDisposableLatLngUserMarker.isDisposed()) {
            Constants.compositeDisposableLatLngUserMarker = new CompositeDisposable();
        }
        // At once and then every three seconds, reads the static last-known coordinates and posts
        // them as "lat,lon", so 12.5 and 77.25 become "12.5,77.25". It does not fetch a location
        // itself; it only relays whatever Constants holds at each tick.
        Observable.interval(0, 3, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Long aLong) throws Exception {
                        return Observable.just(aLong);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Constants.compositeDisposableLatLngUserMarker.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        double lat = Constants.LAST_LAT, lon = Constants.LAST_LON;
                        latlngLiveData.postValue(lat + "," + lon);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same pattern as stopFollowerTimer, applied to the location relay container;
     * startSendingLatLngToUI must be called again to resume.
     */
    public void stopSendingLatLngToUI() {
        if(Constants.compositeDisposableLatLngUserMarker != null && !Constants.compositeDisposableLatLngUserMarker.isDisposed()) {
            Constants.compositeDisposableLatLngUserMarker.dispose();
            System.out.println("Kiran : TrackMeViewModel : LatLng Timer Stopped");
        }
    }
    /**********************
     * Timer ends here
     **********************/

    //LatLng
    MutableLiveData<String> latlngLiveData = new MutableLiveData<>();
    public MutableLiveData<String> getLatlngLiveData() {
        return latlngLiveData;
    }

    //CheckUserExist
    MutableLiveData<String> responseCheckUserExistLivedata = new MutableLiveData<>();
    /**
     * Sends both mobile numbers, the FCM id and the timeout. type, authId and
     * authMobileNo go to the API method separately from the params map. The share flag is not
     * put into the request.
     */
    public void makeAPICallForCheckUserExist(String type, String authId, String authMobileNo, String user_mobile_no, String tracker_mobile_no, String firebase_user_id, String request_timeout, String share_flag) {
        HashMap<String , String> params =new HashMap<>();
        params.put("user_mobile_no",user_mobile_no);
        params.put("tracker_mobile_no",tracker_mobile_no);
        params.put("user_fcm_id",firebase_user_id);
        params.put("request_timeout",request_timeout);

        // The call is enqueued and this method returns at once. The LiveData later receives the
        // raw body text, null when the body is null, or "Error" on a read or network failure, so
        // observers must handle all three cases.
        Call<ResponseBody> call = checkUserExistAPI.makeAPICallCheckUserExist(type, authId, authMobileNo, params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String responseObject=null;
                try {
                    // For a response that is not successful, Retrofit's body() is null, so such
                    // replies post null rather than "Error".
                    if(response.body() != null)
                        responseObject=response.body().string();
                    System.out.println("Kiran : CHECKUSER_EXIST : " + responseObject);
                    responseCheckUserExistLivedata.postValue(responseObject);
                } catch (IOException e) {
                    responseCheckUserExistLivedata.postValue("Error");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Shows a short Toast through the application context, then posts "Error" so the
                // screen can leave its waiting state.
                Toast.makeText(application.getApplicationContext(), "Sorry, your network seems to be having slow response. Please try again..!!", Toast.LENGTH_SHORT).show();
                responseCheckUserExistLivedata.postValue("Error");
            }
        });
    }

    public MutableLiveData<String> getResponseCheckUserExistLivedata() {
        return responseCheckUserExistLivedata;
    }


    //FCM
    MutableLiveData<MyResponse> responseFCMAndroidLivedata = new MutableLiveData<>();
    /**
     * Sends the Android push through an Rx call on an io thread. type only decides whether a
     * success is forwarded: "accepted/declined" is sent silently and any other value posts the
     * response, so type must not be null. An error posts null whatever the type.
     */
    public void makeAPICallFCMNotificationToAndroid(Request request, String type) {
        printRequest(request);

        fcmAndroidAPI.sendFriendRequestToUser(request).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Consumer<MyResponse>() {
                    @Override
                    public void accept(MyResponse myResponse) throws Exception {
                        // If results is empty, get(0) throws inside accept; RxJava then routes
                        // that exception to the error consumer below, which posts null.
                        System.out.println("Kiran : TrackMeViewModel : FCM(And) : accept() : Value : " + myResponse.success + ", Results : " + myResponse.results.get(0).message_id );

                        //when type is accepted/declined then dont do anything or else return to UI
                        if(!type.equals("accepted/declined")) responseFCMAndroidLivedata.postValue(myResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.println("Kiran : TrackMeViewModel : FCM(And) : error : " + throwable.toString() );
                        // On this LiveData, null is the failure signal, unlike the "Error" string
                        // the REST calls use.
                        responseFCMAndroidLivedata.postValue(null);
                    }
                });
    }

    private void printRequest(Request request) {
        System.out.println("Kiran : ");
    }

    public MutableLiveData<MyResponse> getResponseFCMAndroidLivedata() {
        return responseFCMAndroidLivedata;
    }

    MutableLiveData<MyResponseiOS> responseFCMiOSLiveData = new MutableLiveData<>();
    /**
     * Same flow as the Android variant, but through the iOS API and response type, and no field of
     * the response is read before it is posted.
     */
    public void makeAPICallFCMNotificationToiOS(RequestiOS requestiOS, String type) {

        fcMiOSAPI.sendFriendRequestToUseriOS(requestiOS).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Consumer<MyResponseiOS>() {
                    @Override
                    public void accept(MyResponseiOS myResponseiOS) throws Exception {
                        System.out.println("Kiran : TrackMeViewModel : FCM(iOS) : accept()");
                        //when type is accepted/declined then dont do anything or else return to UI
                        if(!type.equals("accepted/declined")) responseFCMiOSLiveData.postValue(myResponseiOS);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        System.out.println("Kiran : TrackMeViewModel : FCM(iOS) : error : " + throwable.toString() );
                        responseFCMiOSLiveData.postValue(null);
                    }
                });

    }

    public MutableLiveData<MyResponseiOS> getResponseFCMiOSLiveData() {
        return responseFCMiOSLiveData;
    }


    //UpdateTrackingSessionLiveData
    MutableLiveData<String> responseUpdateTrackingSessionsLiveData = new MutableLiveData<>();
    /**
     * Builds a nested body. The two mobile numbers identify the session, and cols_to_be_updated
     * holds the single column to change, here tracker_accepted_status with the given value.
     */
    public void makeAPICallToUpdateTrackingSessions(String type, String authId, String authMobileNo, String tracker_accepted_status, String user_mobile_no, String tracker_mobile_no) {
        System.out.println("Kiran : TrackMeViewModel : makeAPICallToUpdateTrackingSessions : user_mobile_no - " + user_mobile_no + ", tracker_mobile_no - " + tracker_mobile_no);
        Map<String , String> colsToBeUpdatedMap=new HashMap<>();
        colsToBeUpdatedMap.put("tracker_accepted_status",tracker_accepted_status);

        // Object values let the nested column map sit next to the plain strings; how it is
        // serialized depends on the API interface.
        Map<String , Object> params=new HashMap<>();
        params.put("user_mobile_no",user_mobile_no);
        params.put("tracker_mobile_no",tracker_mobile_no);
        params.put("cols_to_be_updated",colsToBeUpdatedMap);

        // Replies follow the same rule as the user-exist call: body text, null for a null body, or
        // "Error" after a read or network failure with a Toast.
        Call<ResponseBody> call = updateTrackingSessionsAPI.makeAPICallUpdateTrackingSession(type, authId, authMobileNo, params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String responseObject = null;
                try {
                    if(response.body() != null) responseObject=response.body().string();
                    responseUpdateTrackingSessionsLiveData.postValue(responseObject);
                } catch (IOException e) {
                    responseUpdateTrackingSessionsLiveData.postValue("Error");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(application.getApplicationContext(), "Sorry, your network seems to be having slow response. Please try again..!!", Toast.LENGTH_SHORT).show();
                responseUpdateTrackingSessionsLiveData.postValue("Error");
            }
        });
    }

    public MutableLiveData<String> getResponseUpdateTrackingSessionsLiveData() {
        return responseUpdateTrackingSessionsLiveData;
    }


    //TrackingSessionsLiveData
    MutableLiveData<String> responseTrackingSessionsLiveData = new MutableLiveData<>();
    /**
     * Both values go into the request map. fcmId is trimmed and so must not be null. Unlike the
     * other REST calls, a network failure posts "Error" without a Toast.
     */
    public void makeAPICallTrackingSessions(String type, String authId, String authMobileNo, String mob, String fcmId) {
        HashMap<String, String> params=new HashMap<>();
        params.put("mobile_no", mob);
        params.put("fcm_id", fcmId.trim());

        Call<ResponseBody> call = getTrackingSessionsAPI.makeAPICallGetTrackingSessions(type, authId, authMobileNo, params);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String responseObject = null;
                try {
                    if(response.body() != null) {
                        responseObject=response.body().string();
                    }
                    responseTrackingSessionsLiveData.postValue(responseObject);
                } catch (IOException e) {
                    responseTrackingSessionsLiveData.postValue("Error");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                responseTrackingSessionsLiveData.postValue("Error");
            }
        });
    }

    public MutableLiveData<String> getResponseTrackingSessionsLiveData() {
        return responseTrackingSessionsLiveData;
    }


    //StopTrackingSessionLiveData
    MutableLiveData<String> responseStopTrackingSessionLiveData = new MutableLiveData<>();
    /**
     * Reuses the update-session endpoint with is_tracking_on set to "0" in place of an accepted
     * status. It reports on its own LiveData, so a stop result is never mistaken for an acceptance
     * update.
     */
    public void makeAPICallToStopTracking(String type, String authId, String authMobileNo, String user_mobile_no, String tracker_mobile_no) {
        Map<String , String> colsToBeUpdatedMap1=new HashMap<>();
        colsToBeUpdatedMap1.put("is_tracking_on","0");

        Map<String , Object> params=new HashMap<>();
        params.put("user_mobile_no",user_mobile_no);
        params.put("tracker_mobile_no",tracker_mobile_no);
        params.put("cols_to_be_updated",colsToBeUpdatedMap1);

        Call<ResponseBody> call = updateTrackingSessionsAPI.makeAPICallUpdateTrackingSession(type, authId, authMobileNo, params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String responseObject = null;
                try {
                    if(response.body() != null) responseObject=response.body().string();
                    responseStopTrackingSessionLiveData.postValue(responseObject);
                } catch (IOException e) {
                    responseStopTrackingSessionLiveData.postValue("Error");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(application.getApplicationContext(), "Sorry, your network seems to be having slow response. Please try again..!!", Toast.LENGTH_SHORT).show();
                responseStopTrackingSessionLiveData.postValue("Error");
            }
        });
    }

    public MutableLiveData<String> getResponseStopTrackingSessionLiveData() {
        return responseStopTrackingSessionLiveData;
    }

    /**
     * Each list LiveData receives a new ArrayList copy of the DAO result, so changes to that copy
     * do not touch the DAO's list.
     */
    MutableLiveData<List<TrackingSessionFollowerEntity>> followersList_livedata = new MutableLiveData<>();
    MutableLiveData<List<TrackingSessionFollowingEntity>> followingList_livedata = new MutableLiveData<>();

    //Following
    public void getFollowingList() {
        // Reads the whole following table on the caller's thread; call it again to refresh the
        // list after the table changes.
        List<TrackingSessionFollowingEntity> followingList = new ArrayList<>(followingDao.getAllDataFromFollowingTable());
        followingList_livedata.postValue(followingList);
    }

    //Followers
    public void getFollowerList() {
        // Same as getFollowingList, but for the follower table and its own LiveData.
        List<TrackingSessionFollowerEntity> followerList = new ArrayList<>(followerDao.getAllDataFromFollowerTable());
        followersList_livedata.postValue(followerList);
    }

    public MutableLiveData<List<TrackingSessionFollowerEntity>> getFollowersList_livedata() {
        return followersList_livedata;
    }

    public MutableLiveData<List<TrackingSessionFollowingEntity>> getFollowingList_livedata() {
        return followingList_livedata;
    }

    //GetLatlng : polls the tracked user's location every 5 seconds
    MutableLiveData<String> responseGetLatLngLiveData = new MutableLiveData<>();
    /**
     * Enqueues a location request for tracker_mobile_no at once and again on every tick. Each
     * reply posts the raw body, null for a null body, or "Error" on network failure. Ticks are
     * observed on the main thread, but each request is enqueued, so the network work stays off it.
     * The request map is built once and reused on every tick.
     */
    public void makeAPICallToGetLocationOfPeopleIAmFollowing(String type, String authId, String authMobileNo, String tracker_mobile_no) {
        System.out.println("Kiran : GET_LAT_LNG : ViewModel");
        // Replaced when disposed, for the same reason as in the follower timer, so a poll started
        // after stopFetchingForLatLng can be cancelled again.
        if(Constants.compositeDisposableLatLng.isDisposed()) {
            Constants.compositeDisposableLatLng = new CompositeDisposable();
        }

        HashMap<String, String> params1 = new HashMap<>();
        params1.put("tracker_mobile_no", tracker_mobile_no);

        Observable<String> timer = Observable.interval(0, 5, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Long aLong) throws Exception {
                        return Observable.just(tracker_mobile_no);
                    }
                });
        timer.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Constants.compositeDisposableLatLng.add(d);
                    }

                    @Override
                    public void onNext(String mobileNo) {
                        System.out.println("Kiran : GET_LAT_LNG : ViewModel : onNext()");
                        // authId and authMobileNo are trimmed on every tick. A null value
                        // throws inside onNext.
                        Call<ResponseBody> call = getLatLngByTrackerAPI.makeAPICallToGetLatLng(type, authId.trim(), authMobileNo.trim(), params1);
                        call.enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                String responseObject=null;
                                try {
                                    if(response.body() != null)
                                        responseObject=response.body().string();
                                    responseGetLatLngLiveData.postValue(responseObject);
                                } catch (IOException e) {
                                    // On a read failure nothing is posted, so observers keep the
                                    // last value they received.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                responseGetLatLngLiveData.postValue("Error");
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Cancels the poll. Requests already enqueued are not cancelled, so their replies can still
     * arrive and post after this returns.
     */
    public void stopFetchingForLatLng() {
        if(Constants.compositeDisposableLatLng != null && !Constants.compositeDisposableLatLng.isDisposed()) {
            Constants.compositeDisposableLatLng.dispose();
        }
    }

    public MutableLiveData<String> getResponseGetLatLngLiveData() {
        return responseGetLatLngLiveData;
    }
}
