package com.ixnebex.satarkindia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixnebex.satarkindia.TestBackend;
import com.ixnebex.satarkindia.di.AppModule;
import com.ixnebex.satarkindia.di.AppModule_ProvidesOkHttpClientFactory;
import com.ixnebex.satarkindia.di.AppModule_ProvidesRetrofitFactory;
import com.ixnebex.satarkindia.di.AppModule_ProvidesRetrofitForFCMFactory;
import com.ixnebex.satarkindia.di.AppModule_ProvidesSendOTPAPIFactory;
import com.ixnebex.satarkindia.di.AppModule_ProvidesTrackingSessionsAPIFactory;
import com.ixnebex.satarkindia.di.AppModule_UpdateMSTUsersAPIFactory;
import com.ixnebex.satarkindia.di.auth.AuthModule;
import com.ixnebex.satarkindia.di.auth.AuthModule_ProvidesRegisterAPIFactory;
import com.ixnebex.satarkindia.di.auth.AuthModule_ProvidesRegisterNewUserAPIFactory;
import com.ixnebex.satarkindia.di.main.MainModule;
import com.ixnebex.satarkindia.di.main.MainModule_ProvidesGetUserDetailsAPIFactory;
import com.ixnebex.satarkindia.di.track.TrackModule_ProvidesCheckUserExistsAPIFactory;
import com.ixnebex.satarkindia.di.track.TrackModule_ProvidesFCMAndroidAPIFactory;
import com.ixnebex.satarkindia.di.track.TrackModule_ProvidesFCMiOSAPIFactory;
import com.ixnebex.satarkindia.di.track.TrackModule_ProvidesGetLatLngApiFactory;
import com.ixnebex.satarkindia.di.track.TrackModule_ProvidesTrackingSessionUpdateAPIFactory;
import com.ixnebex.satarkindia.model.fcm_model.MyResponse;
import com.ixnebex.satarkindia.model.fcm_model.Request;
import com.ixnebex.satarkindia.model.fcm_model.RequestiOS;
import com.ixnebex.satarkindia.utils.Constants;
import com.ixnebex.satarkindia.utils.Utils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The stub server's rules, through the app's Retrofit interfaces as AppModule builds them.
 */
@RunWith(RobolectricTestRunner.class)
public class StubServerRulesTest {

    private static final String JSON = "application/json";

    private final int port = TestBackend.SERVER.port(); // sets the base URLs before the Retrofits read them
    private final AppModule module = new AppModule();
    private final OkHttpClient client = AppModule_ProvidesOkHttpClientFactory.providesOkHttpClient(module);
    private final Retrofit api = AppModule_ProvidesRetrofitFactory.providesRetrofit(module, client);
    private final Retrofit fcm = AppModule_ProvidesRetrofitForFCMFactory.providesRetrofitForFCM(module, client);

    @Test
    public void aSessionSendOtpDidNotIssueIsRefused() throws Exception {
        String asha = session("9811100001", "Asha");
        session("9811100002", "Ravi");
        GetUserDetailsAPI details = MainModule_ProvidesGetUserDetailsAPIFactory.providesGetUserDetailsAPI(new MainModule(), api);
        Map<String, String> body = map("mobile_no", "9811100001");

        JSONObject refused = json(details.makeAPICallToGetUserDetails(JSON, "not-issued", Utils.encodeToBase64String("9811100001"), body));
        assertEquals("Failed Authentication failed", refused.getString("code") + " " + refused.getString("msg"));
        assertEquals("Failed", json(details.makeAPICallToGetUserDetails(JSON, asha, Utils.encodeToBase64String("9811100002"), body)).getString("code"));
        assertEquals("Authentication Failed", json(TrackModule_ProvidesGetLatLngApiFactory.providesGetLatLngApi(api)
                .makeAPICallToGetLatLng(JSON, "not-issued", Utils.encodeToBase64String("9811100001"), map("tracker_mobile_no", "9811100001"))).getString("msg"));

        JSONObject own = json(details.makeAPICallToGetUserDetails(JSON, asha, Utils.encodeToBase64String("9811100001"), body));
        assertEquals("Asha", own.getJSONObject("data").getString("name"));
    }

    @Test
    public void aTrackingSessionGoesFromPendingToAcceptedToStoppedAndTheTrackerFollowsIt() throws Exception {
        String user = "9822200001", tracker = "9822200002";
        String userSession = session(user, "Asha"), trackerSession = session(tracker, "Ravi");
        UpdateMSTUsersAPI position = AppModule_UpdateMSTUsersAPIFactory.updateMSTUsersAPI(api);
        GetTrackingSessionsAPI sessions = AppModule_ProvidesTrackingSessionsAPIFactory.providesTrackingSessionsAPI(api);
        UpdateTrackingSessionsAPI update = TrackModule_ProvidesTrackingSessionUpdateAPIFactory.providesTrackingSessionUpdateAPI(api);
        GetLatLngByTrackerAPI latLng = TrackModule_ProvidesGetLatLngApiFactory.providesGetLatLngApi(api);
        String userAuth = Utils.encodeToBase64String(user), trackerAuth = Utils.encodeToBase64String(tracker);
        Map<String, Object> moved = new HashMap<>();
        moved.put("mobile_no", user);
        moved.put("cols_to_be_updated", mapOf("lat", 28.6, "lng", 77.2, "battery_level", "80"));

        assertEquals("0", json(position.makeAPICallToUpdateMasterUsers(JSON, userSession, userAuth, moved)).getString("is_tracking_on"));
        json(sessions.makeAPICallGetTrackingSessions(JSON, trackerSession, trackerAuth, map("mobile_no", tracker, "fcm_id", "tok-ravi")));
        JSONObject exists = json(TrackModule_ProvidesCheckUserExistsAPIFactory.providesCheckUserExistsAPI(api).makeAPICallCheckUserExist(JSON, userSession, userAuth,
                map("user_mobile_no", user, "tracker_mobile_no", tracker, "user_fcm_id", "tok-asha", "request_timeout", "-1000")));
        assertEquals("1 tok-ravi", exists.getInt("user_exist") + " " + exists.getString("fcm_id"));

        // pending: the user counts as sharing, the tracker sees the request but no position
        JSONObject pending = json(sessions.makeAPICallGetTrackingSessions(JSON, trackerSession, trackerAuth, map("mobile_no", tracker, "fcm_id", "tok-ravi")))
                .getJSONArray("data").getJSONObject(0);
        assertEquals(user + " 0 1", pending.getString("user_mobile_no") + " " + pending.getString("tracker_accepted_status") + " " + pending.getString("is_tracking_on"));
        assertTrue(Utils.getMillisFromDateTime(pending.getString("request_ts"), Constants.DATE_TIME_FORMAT_2) > 0);
        assertEquals("1", json(position.makeAPICallToUpdateMasterUsers(JSON, userSession, userAuth, moved)).getString("is_tracking_on"));
        Map<String, String> byTracker = map("tracker_mobile_no", tracker);
        assertEquals("0", json(latLng.makeAPICallToGetLatLng(JSON, trackerSession, trackerAuth, byTracker)).getString("is_tracking_on"));

        // accepted: the tracker gets the user's last position
        json(update.makeAPICallUpdateTrackingSession(JSON, trackerSession, trackerAuth, columns(user, tracker, "tracker_accepted_status", "1")));
        JSONObject following = json(latLng.makeAPICallToGetLatLng(JSON, trackerSession, trackerAuth, byTracker));
        JSONObject row = following.getJSONArray("data").getJSONObject(0);
        assertEquals("1 " + user + " 28.6 77.2 80", following.getString("is_tracking_on") + " " + row.getString("mobile_no") + " "
                + row.getDouble("lat") + " " + row.getDouble("lng") + " " + row.getString("battery_level"));

        // stopped by the user, or by its timeout passing: nothing left to follow or share
        json(update.makeAPICallUpdateTrackingSession(JSON, userSession, userAuth, columns(user, tracker, "is_tracking_on", "0")));
        assertEquals("0", json(latLng.makeAPICallToGetLatLng(JSON, trackerSession, trackerAuth, byTracker)).getString("is_tracking_on"));
        assertEquals("Failed", json(sessions.makeAPICallGetTrackingSessions(JSON, userSession, userAuth, map("mobile_no", user, "fcm_id", "tok-asha"))).getString("code"));
        assertEquals("0", json(position.makeAPICallToUpdateMasterUsers(JSON, userSession, userAuth, moved)).getString("is_tracking_on"));

        json(TrackModule_ProvidesCheckUserExistsAPIFactory.providesCheckUserExistsAPI(api).makeAPICallCheckUserExist(JSON, userSession, userAuth,
                map("user_mobile_no", user, "tracker_mobile_no", tracker, "user_fcm_id", "tok-asha", "request_timeout", "2")));
        json(update.makeAPICallUpdateTrackingSession(JSON, trackerSession, trackerAuth, columns(user, tracker, "tracker_accepted_status", "1")));
        assertEquals("1", json(latLng.makeAPICallToGetLatLng(JSON, trackerSession, trackerAuth, byTracker)).getString("is_tracking_on"));
        Thread.sleep(2100);
        assertEquals("0", json(latLng.makeAPICallToGetLatLng(JSON, trackerSession, trackerAuth, byTracker)).getString("is_tracking_on"));
    }

    @Test
    public void aPushedMessageIsKeptForItsToken() throws Exception {
        String number = "9833300001";
        String id = session(number, "Meena");
        json(AuthModule_ProvidesRegisterAPIFactory.providesRegisterAPI(new AuthModule(), api).makeAPICallForRegister(JSON, id, Utils.encodeToBase64String(number),
                map("mobile_no", number, "flag", "0", "fcm_id", "tok-meena", "app_version", "1.15.08.20", "os_name", "android")));

        Request request = new Request();
        request.setTo("tok-meena");
        Map<String, String> data = map("title", "Asha would like to share location with you", "number", "9811100001");
        request.setData(data);
        MyResponse sent = TrackModule_ProvidesFCMAndroidAPIFactory.providesFCMAndroidAPI(fcm).sendFriendRequestToUser(request).blockingFirst();
        assertEquals(1, sent.success);
        assertNotNull(sent.results.get(0).message_id);
        RequestiOS requestiOS = new RequestiOS();
        requestiOS.setTo("tok-meena");
        Map<String, String> notification = map("title", "accepted/declined");
        requestiOS.setNotification(notification);
        assertEquals(1, TrackModule_ProvidesFCMiOSAPIFactory.providesFCMiOSAPI(fcm).sendFriendRequestToUseriOS(requestiOS).blockingFirst().success);
        request.setTo("tok-nobody");
        assertEquals(1, TrackModule_ProvidesFCMAndroidAPIFactory.providesFCMAndroidAPI(fcm).sendFriendRequestToUser(request).blockingFirst().failure);

        assertEquals(Arrays.asList(data, notification), TestBackend.SERVER.takeMessages("tok-meena"));
        assertTrue(TestBackend.SERVER.takeMessages("tok-meena").isEmpty());
        assertTrue(TestBackend.SERVER.takeMessages("tok-nobody").isEmpty());
    }

    /** A user registered through send_otp and register_new_user, as the sign-up screens call them; returns its session. */
    private String session(String number, String name) throws Exception {
        String id = json(AppModule_ProvidesSendOTPAPIFactory.providesSendOTPAPI(module, api).makeAPICallToGetOTP(map("mobile_no", number)))
                .getString("auth_session_id");
        json(AuthModule_ProvidesRegisterNewUserAPIFactory.providesRegisterNewUserAPI(new AuthModule(), api).makeAPICallForRegisterNewUser(JSON, id,
                Utils.encodeToBase64String(number), map("mobile_no", number, "name", name, "gender", "female")));
        return id;
    }

    private static Map<String, Object> columns(String user, String tracker, String column, String value) {
        return mapOf("user_mobile_no", user, "tracker_mobile_no", tracker, "cols_to_be_updated", mapOf(column, value));
    }

    private static JSONObject json(Call<ResponseBody> call) throws Exception {
        return new JSONObject(call.execute().body().string());
    }

    private static Map<String, String> map(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> mapOf(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
