package com.ixnebex.satarkindia;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

import com.android.internal.telephony.ISms;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/**
 * The host's part in runs and tests: the stub server on a free port with the app's two base URLs
 * pointed at it, the launches Android would do, and the waits for the app's background calls.
 */
public final class TestBackend {

    /**
     * The first use of this class starts the server and sets the properties. Any test touching
     * TestBackend gets this setup.
     */
    public static final StubServer SERVER = start();

    private TestBackend() {
    }

    private static StubServer start() {
        try {
            // Port 0 lets the system pick a free port, so parallel runs do not collide.
            StubServer server = StubServer.start(0);
            // These properties point the app's base URLs at the stub server. They are set here,
            // before any activity is built.
            System.setProperty("satarkindia.api_url", "http://127.0.0.1:" + server.port() + "/api/");
            System.setProperty("satarkindia.fcm_url", "http://127.0.0.1:" + server.port() + "/");
            return server;
        } catch (Exception e) {
            // A failed start fails class initialization, so every later use of TestBackend fails
            // too.
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds; the app's calls answer on other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        // Gives up after 15 seconds.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Idling runs callbacks that other threads have posted to the main thread. The sleep
            // gives those threads time to post.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last idle runs whatever the final check left queued.
        ShadowLooper.idleMainLooper();
    }

    /** Starts the activities the app asked for after this one, as Android would; returns the last. */
    public static Activity follow(Activity activity) {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        // Each started intent is handed out only once, so the loop ends when no new launch is
        // pending.
        while ((next = Shadows.shadowOf(app).getNextStartedActivity()) != null) {
            try {
                // Every started intent must name its component; an implicit intent would throw
                // here.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    /**
     * A user who signed up earlier: registered on the server with a session from send_otp, and
     * the app's saved login as the OTP screen leaves it.
     */
    public static void signedUp(String number, String name, String gender) throws Exception {
        // The JSON is built by concatenation, so the number must not contain quotes.
        JSONObject otp = new JSONObject(post("send_otp.php", "{\"mobile_no\":\"" + number + "\"}", null, null));
        String session = otp.getString("auth_session_id");
        // register_new_user.php is sent with the session from send_otp and the number as auth
        // headers.
        post("register_new_user.php", new JSONObject().put("mobile_no", number).put("name", name).put("gender", gender).toString(),
                session, number);
        // commit rather than apply, so the saved login is in place before any activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("satark_india_prefs", Context.MODE_PRIVATE).edit()
                .putString("auth_id", session)
                .putString("sharedPreferenceMobileNumber", number)
                .putString("sharedPreferenceUserName", name)
                .putString("sharedPreferenceGender", gender)
                .putBoolean("hr", true)
                .commit();
    }

    /** Starts the app as Android would for a signed-up user who has logged in and added loved ones. */
    public static Activity startLoggedIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("satark_india_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("has_loggedin", true).putBoolean("hl", true).commit();
        return follow(Robolectric.buildActivity(com.ixnebex.satarkindia.ui.SplashActivity.class).setup().get());
    }

    /** What get_user_details.php holds for a number, asked with the session the app saved. */
    public static JSONObject userDetails(String number) throws Exception {
        String session = RuntimeEnvironment.getApplication().getSharedPreferences("satark_india_prefs", Context.MODE_PRIVATE)
                .getString("auth_id", null);
        // The response must hold a "data" object, or this throws JSONException.
        return new JSONObject(post("get_user_details.php", "{\"mobile_no\":\"" + number + "\"}", session, number)).getJSONObject("data");
    }

    private static final Map<String, Map<String, ?>> PHONES = new HashMap<>();

    /**
     * Another phone in the same run: a signed-up, logged-in user whose install registered its push
     * token with register.php (as the OTP screen does). Becomes the phone in use; returns the token.
     */
    public static String phone(String number, String name, String gender) throws Exception {
        // usePhone runs first so the current phone's saved state is stored before signedUp
        // overwrites the shared preferences.
        usePhone(number);
        signedUp(number, name, gender);
        // The token is derived from the number, e.g. "token9876543210". usePhone relies on the
        // same rule.
        String token = "token" + number;
        Context app = RuntimeEnvironment.getApplication();
        post("register.php", new JSONObject().put("mobile_no", number).put("flag", "1").put("fcm_id", token)
                .put("app_version", "1.15.08.20").put("os_name", "android").toString(),
                app.getSharedPreferences("satark_india_prefs", Context.MODE_PRIVATE).getString("auth_id", null), number);
        app.getSharedPreferences("satark_india_prefs", Context.MODE_PRIVATE).edit().putString("fcm_id", token)
                .putBoolean("has_loggedin", true).putBoolean("hl", true).commit();
        app.getSharedPreferences("firebase_iid_stub", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        // This saves a copy, so later edits to the live preferences do not change what is stored
        // for this phone.
        PHONES.put(number, new HashMap<>(app.getSharedPreferences("satark_india_prefs", Context.MODE_PRIVATE).getAll()));
        return token;
    }

    /** The sharer's phone asks the tracker to follow it, with no end, as TrackMe's check_user_exist call does. */
    public static void asks(String sharer, String tracker) throws Exception {
        usePhone(sharer);
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("satark_india_prefs", Context.MODE_PRIVATE);
        post("check_user_exist.php", new JSONObject().put("user_mobile_no", sharer).put("tracker_mobile_no", tracker)
                .put("user_fcm_id", prefs.getString("fcm_id", null)).put("request_timeout", "-1000").toString(), prefs.getString("auth_id", null), sharer);
    }

    /** Switches to a phone made by {@link #phone}: the one in use keeps its saved state, the other's comes back. */
    public static void usePhone(String number) {
        Context app = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences prefs = app.getSharedPreferences("satark_india_prefs", Context.MODE_PRIVATE);
        String current = prefs.getString("sharedPreferenceMobileNumber", null);
        // A current user that was never made by phone() is not saved and is lost on the switch.
        if (PHONES.containsKey(current)) {
            PHONES.put(current, new HashMap<>(prefs.getAll()));
        }
        // clear() is applied before the puts in the same commit, whatever the call order.
        android.content.SharedPreferences.Editor editor = prefs.edit().clear();
        // A number never made by phone() starts with empty preferences.
        Map<String, ?> saved = PHONES.containsKey(number) ? PHONES.get(number) : new HashMap<String, Object>();
        for (Map.Entry<String, ?> entry : saved.entrySet()) {
            // Only Boolean and String values are restored; any other type fails the String cast.
            if (entry.getValue() instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
            } else {
                editor.putString(entry.getKey(), (String) entry.getValue());
            }
        }
        editor.commit();
        app.getSharedPreferences("firebase_iid_stub", Context.MODE_PRIVATE).edit().putString("token", "token" + number).commit();
    }

    /** Waits for pushes to a token and hands them to the app's FCMService, as the phone would; returns them. */
    public static List<Map<String, String>> deliverPushes(String token) {
        List<Map<String, String>> messages = new java.util.ArrayList<>();
        // addAll returns true only when something was added, so this waits for at least one push.
        // The server hands each message out once.
        waitUntil(() -> messages.addAll(SERVER.takeMessages(token)));
        for (Map<String, String> message : messages) {
            // A fresh service instance handles each message.
            Robolectric.buildService(com.ixnebex.satarkindia.services.FCMService.class).create().get()
                    .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(message));
        }
        ShadowLooper.idleMainLooper();
        return messages;
    }

    /** A phone's SMS service, which SmsManager.divideMessage asks for the subscription; the host has none. */
    public static void smsService() {
        // Every call is answered generically: asBinder gives a Binder, int methods 1, boolean
        // methods false, everything else null. A method returning another primitive would fail
        // when null is unboxed.
        ShadowServiceManager.addBinderService("isms", ISms.class, (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(),
                new Class<?>[]{ISms.class}, (proxy, method, args) -> method.getName().equals("asBinder") ? new Binder() : method.getReturnType() == int.class ? 1
                        : method.getReturnType() == boolean.class ? (Object) false : null));
    }

    /**
     * The provider reads this field on every query, so a later phoneContacts call changes what it
     * returns.
     */
    private static String[] contacts = {};

    /** The phone's contacts (name, number, name, number...), as its contacts provider answers the app. */
    public static void phoneContacts(String... namesAndNumbers) {
        contacts = namesAndNumbers;
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
                // Entries come in name-number pairs; an odd count throws when the last number is
                // read.
                for (int i = 0; i < contacts.length; i += 2) {
                    // Phone.CONTENT_URI lists every contact. Any other URI matches on its last
                    // segment, and PhoneNumberUtils.compare tolerates formatting such as a "+91"
                    // prefix.
                    if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) || PhoneNumberUtils.compare(contacts[i + 1], uri.getLastPathSegment())) {
                        cursor.addRow(new Object[]{contacts[i], contacts[i + 1]});
                    }
                }
                return cursor;
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    private static String post(String endpoint, String json, String session, String number) throws Exception {
        Request.Builder request = new Request.Builder()
                .url(System.getProperty("satarkindia.api_url") + endpoint)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (session != null) {
            // The number is encoded in Base64 without line breaks for the header. Digits encode
            // the same under any charset.
            request.header("auth_session_id", session)
                    .header("auth_mobile_no", android.util.Base64.encodeToString(number.getBytes(), android.util.Base64.NO_WRAP));
        }
        // This is a blocking call. The body is returned whatever the HTTP status.
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }
}
