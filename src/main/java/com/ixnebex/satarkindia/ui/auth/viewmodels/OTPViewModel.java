/*
 * Drives the OTP screen through two LiveData streams: one carries the outcome of the register
 * call, and the other carries the seconds left on a countdown. The register call runs through
 * Retrofit's enqueue. Every outcome, whether success, an unreadable body or a network failure,
 * ends in exactly one postValue on the response stream. The countdown is an RxJava interval whose
 * subscription is kept in the static Constants.compositeDisposableOTPTimer, which all instances
 * share. So stopCountDownTimer cancels every countdown registered there, and startCountDownTimer
 * swaps in a new container after such a stop.
 */
package com.ixnebex.satarkindia.ui.auth.viewmodels;

import android.app.Application;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.ixnebex.satarkindia.network.RegisterAPI;
import com.ixnebex.satarkindia.network.SendOTPAPI;
import com.ixnebex.satarkindia.utils.Constants;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The OTP request is RegisterViewModel's; register.php posts, as there, the response body text,
 * null when the body is absent, or the literal "Error" on failure. The OTP countdown starts as
 * soon as the view model is made.
 */
public class OTPViewModel extends RegisterViewModel {

    // Seconds the OTP may be entered before RESEND is allowed
    private static final long OTP_TIMEOUT_SECONDS = 60;

    /**
     * Set once in the constructor and not passed to the parent constructor, so this class keeps
     * its own reference for makeAPICallForRegister.
     */
    RegisterAPI registerAPI;
    /**
     * Holds the latest register outcome as text; LiveData keeps only the most recent value for new
     * observers.
     */
    MutableLiveData<String> responseRegisterAPILiveData = new MutableLiveData<>();
    /**
     * Seconds left on the countdown: 60 at the start and 0 at the end.
     */
    MutableLiveData<Integer> timeLeftLiveData = new MutableLiveData<>();

    @Inject
    public OTPViewModel(Application application, RegisterAPI registerAPI, SendOTPAPI sendOTPAPI) {
        super(application, sendOTPAPI, null, null);
        this.registerAPI = registerAPI;
        // Runs last, after registerAPI is set, so each new instance starts a fresh countdown that
        // adds its subscription to the shared container.
        startCountDownTimer();
    }

    /**
     * The headers go through unchanged; the body carries "mobile_no", "flag", "fcm_id",
     * "app_version" and "os_name".
     */
    public void makeAPICallForRegister(String type, String authId, String authMobileNo, String mobileNo, String flag, String fcmId, String appVersion, String osName) {

        // A new map is built on each call, so no field carries over from an earlier request.
        Map<String, String> map = new HashMap<>();
        map.put("mobile_no", mobileNo);
        map.put("flag", flag);
        map.put("fcm_id", fcmId);
        map.put("app_version", appVersion);
        map.put("os_name", osName);
        // type, authId and authMobileNo are passed as separate arguments and kept out of the body
        // map.
        Call<ResponseBody> call = registerAPI.makeAPICallForRegister(type, authId, authMobileNo, map);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String string = null;
                try {
                    // Retrofit gives a null body for non-2xx statuses, so such replies post null;
                    // string() reads the whole stream once and can throw IOException partway.
                    string = (response.body() != null ? response.body().string() : null);
                    responseRegisterAPILiveData.postValue(string);
                } catch (IOException e) {
                    // Uses the same "Error" marker as onFailure, so observers cannot tell a read
                    // failure from a network failure.
                    responseRegisterAPILiveData.postValue("Error");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(application.getApplicationContext(), "Sorry, your network seems to be having slow response. Please try again..!!", Toast.LENGTH_SHORT).show();
                // Posted after the toast, so observers still get one value for this call.
                responseRegisterAPILiveData.postValue("Error");
            }
        });
    }

    /**
     * Posts the seconds left once a second, from OTP_TIMEOUT_SECONDS down to 0, then completes.
     */
    public void startCountDownTimer() {
        // A disposed CompositeDisposable drops anything added later, so it is replaced after a stop.
        if (Constants.compositeDisposableOTPTimer.isDisposed()) {
            Constants.compositeDisposableOTPTimer = new CompositeDisposable();
        }
        // With an initial delay of 0, the first tick comes at once. take(61) keeps ticks 0 to 60,
        // and the map turns tick n into 60 - n. So after 15 seconds tick 15 posts 45, and the last
        // tick posts 0 about 60 seconds after the start.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(OTP_TIMEOUT_SECONDS + 1)
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        // Ticks stay in 0..60 here, so the cast to int cannot overflow.
                        return (int) (OTP_TIMEOUT_SECONDS - aLong);
                    }
                })
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription in the shared container is what lets
                        // stopCountDownTimer cancel it.
                        Constants.compositeDisposableOTPTimer.add(d);
                    }

                    @Override
                    public void onNext(Integer seconds) {
                        // postValue is needed because interval emits on RxJava's computation
                        // scheduler, not the main thread; values posted in quick succession can be
                        // merged, leaving only the latest.
                        timeLeftLiveData.postValue(seconds);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Nothing is posted on completion, so timeLeftLiveData keeps 0 until a new
                    // countdown starts.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Disposes the shared container, which cancels every countdown registered in it from any
     * instance. A second call finds it already disposed and does nothing.
     */
    public void stopCountDownTimer() {
        if (Constants.compositeDisposableOTPTimer != null && !Constants.compositeDisposableOTPTimer.isDisposed()) {
            Constants.compositeDisposableOTPTimer.dispose();
        }
    }

    /**
     * Returns the MutableLiveData itself, so callers can both observe it and post to it.
     */
    public MutableLiveData<String> getResponseRegisterAPILiveData() {
        return responseRegisterAPILiveData;
    }

    public MutableLiveData<Integer> getTimeLeftLiveData() {
        return timeLeftLiveData;
    }
}
