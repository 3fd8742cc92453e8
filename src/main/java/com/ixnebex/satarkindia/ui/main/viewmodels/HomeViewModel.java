/*
 * Sends emergency SMS messages to contacts stored in two DAO tables. Each message embeds the last
 * coordinates from Constants as a maps link, a date string from Utils and the user name saved in
 * SharedPreferences. The other-emergency path repeats every 60 seconds on an RxJava interval and
 * registers its subscription in the shared Constants.compositeDisposable. An is_sending_sms
 * preference flag records whether repeating is active. stopOtherEmergencySMSSending disposes that
 * container and clears the flag, and the next start creates a new container. The medical path
 * sends one message per contact and keeps no handle to its subscription.
 */
package com.ixnebex.satarkindia.ui.main.viewmodels;

import android.app.Application;
import android.content.SharedPreferences;
import android.telephony.SmsManager;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.ixnebex.satarkindia.database.dao.MedicalemergencyDao;
import com.ixnebex.satarkindia.database.dao.OtherEmergencyDao;
import com.ixnebex.satarkindia.database.entity.MedicalEmergencyEntity;
import com.ixnebex.satarkindia.database.entity.OtherEmergencyEntity;
import com.ixnebex.satarkindia.utils.Constants;
import com.ixnebex.satarkindia.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class HomeViewModel extends ViewModel {

    OtherEmergencyDao otherEmergencyDao;
    MedicalemergencyDao medicalemergencyDao;
    Application application;
    /**
     * preferences supplies the user name for every message, while editor persists the
     * is_sending_sms flag that the start and stop methods toggle.
     */
    SharedPreferences preferences;
    SmsManager smsManager;
    SharedPreferences.Editor editor;
    FusedLocationProviderClient fusedLocationProviderClient;

    @Inject
    public HomeViewModel(Application application,
                         OtherEmergencyDao otherEmergencyDao,
                         MedicalemergencyDao medicalemergencyDao,
                         SharedPreferences sharedPreferences,
                         SmsManager smsManager,
                         SharedPreferences.Editor editor,
                         FusedLocationProviderClient fusedLocationProviderClient) {
        this.application = application;
        this.medicalemergencyDao = medicalemergencyDao;
        this.otherEmergencyDao = otherEmergencyDao;
        this.preferences = sharedPreferences;
        this.smsManager = smsManager;
        this.editor = editor;
        this.fusedLocationProviderClient = fusedLocationProviderClient;
    }

    //sendSmsForOtherEmergencyCategory
    public void sendRepeatedSMSOtherEmergency() {

        // Marks repeating as active before anything is scheduled; apply() persists the flag
        // asynchronously.
        editor.putBoolean("is_sending_sms", true);
        editor.apply();

        // A disposed CompositeDisposable immediately disposes anything added to it, so after a
        // stop the container must be replaced or the new interval would be cancelled as soon as it
        // subscribes.
        if (Constants.compositeDisposable.isDisposed())
        {
            System.out.println("Kavi : HomeViewModel : sendSmsForOtherEmergencyCategory: compositeDisposable disposed");
            Constants.compositeDisposable = new CompositeDisposable();
        }

        //Get the saved emergency contacts
        List<OtherEmergencyEntity> emergencyEntities = otherEmergencyDao.getAllDataFromOtherEmergencyTable();

        // The contacts were read once, on the calling thread, and every tick reuses that list, so
        // contacts added or removed while repeating are only picked up on the next start.
        // interval(0, 60, SECONDS) emits at once and then every 60 seconds, e.g. ticks at 0s, 60s
        // and 120s, and never completes on its own.
        Observable.interval(0,
                60L,
                TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<List<OtherEmergencyEntity>>>() {
                    @Override
                    public ObservableSource<List<OtherEmergencyEntity>> apply(Long aLong) throws Exception {
                        // Ignores the tick count and re-emits the captured list, so each tick
                        // sends to every saved contact.
                        return Observable.just(emergencyEntities);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<List<OtherEmergencyEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription here is what lets stopOtherEmergencySMSSending
                        // cancel the interval later.
                        Constants.compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<OtherEmergencyEntity> otherEmergencyEntities) {

                        // Coordinates and user name are read on each pass, so later messages carry
                        // whatever Constants.LAST_LAT and LAST_LON hold at send time, not the
                        // values at start.
                        for (OtherEmergencyEntity entity : otherEmergencyEntities) {
                            String lat = String.valueOf(Constants.LAST_LAT);
                            String lon = String.valueOf(Constants.LAST_LON);
                            String userName = preferences.getString("sharedPreferenceUserName", "");

                            StringBuilder sms_text = new StringBuilder();
                            sms_text.append("Emergency !!! I am in trouble, I need HELP. ")
                                    .append("My location :")
                                    .append(" ")
                                    .append(prepareLocationUrl(lat, lon))
                                    .append(" ")
                                    .append("(")
                                    .append(Utils.getDateString())
                                    .append(")")
                                    .append(" ' ")
                                    .append(userName)
                                    .append(" ' ");

                            System.out.println("Kavi : HomeViewModel : onNext() : sendSmsForOtherEmergencyCategory : SMS To Be Sent " + sms_text.toString());

                            // divideMessage splits text longer than one SMS into parts that
                            // sendMultipartTextMessage sends together; the null intents mean no
                            // sent or delivery callbacks are received.
                            smsManager.sendMultipartTextMessage(entity.getContact_number(), null, smsManager.divideMessage(sms_text.toString()), null, null);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //medicalEmergencyCategory
    public void sendNonRepeatedSMSMedicalEmergency()
    {

        // The DAO query runs here on the calling thread, because the argument is evaluated before
        // subscribeOn applies; only the per-contact emissions move to the io scheduler, and each
        // contact gets one message.
        Observable.fromIterable(medicalemergencyDao.getAllDataFromMedicalEmergencyTable())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<MedicalEmergencyEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MedicalEmergencyEntity medicalEmergencyEntity) {
                        System.out.println("Kavi : HomeViewModel : onNext() : " + medicalEmergencyEntity.getContact_name());

                        String lat = String.valueOf(Constants.LAST_LAT);
                        String lon = String.valueOf(Constants.LAST_LON);
                        String userName = preferences.getString("sharedPreferenceUserName", "");

                        StringBuilder sms_text = new StringBuilder();
                        // Same layout as the repeated message with a different lead sentence:
                        // location link, date in parentheses, then the user name between quote
                        // marks; an unset name leaves the quotes empty.
                        sms_text.append("Emergency !!! I am in medical emergency, I need HELP. ")
                                .append("My location :")
                                .append(" ")
                                .append(prepareLocationUrl(lat, lon))
                                .append(" ")
                                .append("(")
                                .append(Utils.getDateString())
                                .append(")")
                                .append(" ' ")
                                .append(userName)
                                .append(" ' ");

                        System.out.println("Kavi : HomeViewModel : onNext() : sendSmsForMedicalEmergencyCategory : SMS To Be Sent " + sms_text.toString());

                        smsManager.sendMultipartTextMessage(medicalEmergencyEntity.getContact_number(), null, smsManager.divideMessage(sms_text.toString()), null, null);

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
     * Joins the two values with a comma after the maps query prefix, e.g. latitude 12.97 and
     * longitude 77.59 end the link with 12.97,77.59; whatever text String.valueOf produced is used
     * unchanged.
     */
    private String prepareLocationUrl(String latitude,
                                      String longitude) {

        return "http://maps.google.com/maps?daddr=" + latitude + "," + longitude;
    }

    public void stopOtherEmergencySMSSending() {
        System.out.println("Kavi : HomeViewModel : stop_sending_other_emergency");

        // Disposes only a live container; a second stop call does nothing and leaves the
        // is_sending_sms flag as it is, so the flag is cleared only when something was actually
        // disposed.
        if (Constants.compositeDisposable != null && !Constants.compositeDisposable.isDisposed()) {
            Constants.compositeDisposable.dispose();
            System.out.println("Kavi : HomeViewModel : stop_sending_other_emergency stopped");

            editor.putBoolean("is_sending_sms", false);
            editor.apply();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        System.out.println("Kavi : HomeViewModel : onCleared()");
    }
}
