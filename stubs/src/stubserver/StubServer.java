// Stand-in for the app's backend (the eleven *.php endpoints under /api/) and for the FCM legacy
// send endpoint (/fcm/send): users, OTP sessions, tracking sessions, positions and pushes in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Start with {@code StubServer.start(port)} (0 for a free port); the app's base URLs are then
 * {@code http://127.0.0.1:PORT/api/} and {@code http://127.0.0.1:PORT/}. OTPs are printed to
 * stdout, as the real backend would text them. Pushes sent to a token wait in
 * {@link #takeMessages(String)}.
 */
public final class StubServer {

    private static final String NO_END = "0000-00-00 00:00:00";

    /** One request from user_mobile_no to share its position with tracker_mobile_no. */
    private static final class Tracking {
        String user, tracker, requestTs, requestTimeout, endTs;
        long endMillis; // 0 when the session has no end
        String acceptedStatus = "0"; // 0 pending, 1 accepted, 2 declined
        String trackingOn = "1";
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Random random = new Random();
    private final HttpServer http;
    private final Map<String, Map<String, Object>> users = new HashMap<>(); // number -> columns
    private final Map<String, String> authSessions = new HashMap<>(); // auth_session_id -> number
    private final List<Tracking> trackings = new ArrayList<>();
    private final Map<String, List<Map<String, String>>> pushes = new HashMap<>(); // token -> payloads
    private final Map<String, String[]> appVersions = new HashMap<>(); // os -> {version, "t"/"f"}
    private long sentCount;

    private StubServer(int port) throws IOException {
        appVersions.put("android", new String[]{"1.15.08.20", "f"});
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Removes and returns the pushes kept for a token (each its data, or notification, map). */
    public synchronized List<Map<String, String>> takeMessages(String token) {
        List<Map<String, String>> messages = pushes.remove(token);
        return messages != null ? messages : new ArrayList<Map<String, String>>();
    }

    /** The version force_update.php reports for an OS, and whether the app must update to it. */
    public synchronized void setAppVersion(String os, String version, boolean force) {
        appVersions.put(os, new String[]{version, force ? "t" : "f"});
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        Map<String, Object> reply = route(exchange.getRequestURI().getPath(), body, exchange.getRequestHeaders());
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Map<String, Object> route(String path, String body, Headers headers) {
        // The real FCM legacy endpoint answers 401 unless an Authorization header carries a valid
        // server key; this route reads no header for /fcm/send.
        if (path.equals("/fcm/send")) {
            return fcmSend(parse(body));
        }
        if (!path.startsWith("/api/")) {
            return null;
        }
        String endpoint = path.substring("/api/".length());
        switch (endpoint) {
            case "force_update.php":
                return forceUpdate(body);
            case "check_user_registered.php":
                return checkUserRegistered(parse(body));
            case "send_otp.php":
                return sendOtp(parse(body));
        }
        String number = authSessions.get(headers.getFirst("auth_session_id"));
        String authNumber = headers.getFirst("auth_mobile_no");
        if (number == null || authNumber == null
                || !number.equals(new String(Base64.getMimeDecoder().decode(authNumber), StandardCharsets.UTF_8))) {
            return reply("Failed", endpoint.equals("get_lat_lng_by_tracker.php") ? "Authentication Failed" : "Authentication failed");
        }
        Map<String, Object> request = parse(body);
        switch (endpoint) {
            case "register_new_user.php":
                return registerNewUser(request);
            case "register.php":
                return register(request);
            case "get_user_details.php":
                return getUserDetails(request);
            case "update_mst_users.php":
                return updateMstUsers(request);
            case "check_user_exist.php":
                return checkUserExist(request);
            case "get_tracking_sessions.php":
                return getTrackingSessions(request);
            case "update_tracking_session.php":
                return updateTrackingSession(request);
            case "get_lat_lng_by_tracker.php":
                return getLatLngByTracker(request);
            default:
                return null;
        }
    }

    // check_user_registered.php {user_mobile_no} -> user_exist 1/0
    private Map<String, Object> checkUserRegistered(Map<String, Object> request) {
        Map<String, Object> reply = reply("Success", "Success");
        reply.put("user_exist", users.containsKey(text(request.get("user_mobile_no"))) ? 1 : 0);
        return reply;
    }

    // send_otp.php {mobile_no[, is_forgot_pwd]} -> a new auth_session_id and otp, and the gender.
    // A login OTP's session replaces the number's earlier ones; a temporary password is only for
    // a registered number.
    private Map<String, Object> sendOtp(Map<String, Object> request) {
        String number = text(request.get("mobile_no"));
        boolean forgot = "1".equals(text(request.get("is_forgot_pwd")));
        if (forgot && !users.containsKey(number)) {
            return reply("Failed", "User not registered");
        }
        String sessionId = UUID.randomUUID().toString();
        String otp = String.format("%04d", random.nextInt(10000));
        if (!forgot) {
            authSessions.values().removeIf(number::equals);
        }
        authSessions.put(sessionId, number);
        System.out.println("StubServer: " + (forgot ? "temporary password" : "OTP")
                + " for " + number + ": " + otp);
        Map<String, Object> user = users.get(number);
        Map<String, Object> reply = reply("Success", "Success");
        reply.put("auth_session_id", sessionId);
        reply.put("otp", otp);
        reply.put("gender", user != null ? column(user, "gender") : "");
        return reply;
    }

    // register_new_user.php {mobile_no, name, gender}
    private Map<String, Object> registerNewUser(Map<String, Object> request) {
        String number = text(request.get("mobile_no"));
        if (users.containsKey(number)) {
            return reply("Failed", "User already exists");
        }
        Map<String, Object> user = new HashMap<>();
        user.put("name", request.get("name"));
        user.put("gender", request.get("gender"));
        users.put(number, user);
        return reply("Success", "Success");
    }

    // register.php {mobile_no, flag, fcm_id, app_version, os_name}: records this install's device;
    // "User already exists" when the number had registered a device before.
    private Map<String, Object> register(Map<String, Object> request) {
        String number = text(request.get("mobile_no"));
        Map<String, Object> user = users.get(number);
        if (user == null) {
            user = new HashMap<>();
            users.put(number, user);
        }
        boolean hadDevice = user.containsKey("fcm_id");
        for (String key : new String[]{"flag", "fcm_id", "app_version", "os_name"}) {
            user.put(key, request.get(key));
        }
        return reply("Success", hadDevice ? "User already exists" : "Success");
    }

    // get_user_details.php {mobile_no} -> data{mobile_no, name, age, email_id, gender}
    private Map<String, Object> getUserDetails(Map<String, Object> request) {
        String number = text(request.get("mobile_no"));
        Map<String, Object> user = users.get(number);
        if (user == null) {
            return reply("Failed", "Failed");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("mobile_no", number);
        for (String key : new String[]{"name", "age", "email_id", "gender"}) {
            data.put(key, column(user, key));
        }
        Map<String, Object> reply = reply("Success", "Success");
        reply.put("data", data);
        return reply;
    }

    // force_update.php: text body "123" + Base64 of {"os": ...} -> force_update "t"/"f", version
    private Map<String, Object> forceUpdate(String body) {
        Map<String, Object> request = parse(new String(Base64.getMimeDecoder().decode(body.substring(3)), StandardCharsets.UTF_8));
        String[] version = appVersions.get(text(request.get("os")));
        if (version == null) {
            return reply("Failed", "Failed");
        }
        Map<String, Object> reply = reply("Success", "Success");
        reply.put("force_update", version[1]);
        reply.put("version", version[0]);
        return reply;
    }

    // update_mst_users.php {mobile_no, cols_to_be_updated{...}} -> is_tracking_on "1" while sharing
    @SuppressWarnings("unchecked")
    private Map<String, Object> updateMstUsers(Map<String, Object> request) {
        String number = text(request.get("mobile_no"));
        Map<String, Object> user = users.get(number);
        if (user == null) {
            return reply("Failed", "Failed");
        }
        user.putAll((Map<String, Object>) request.get("cols_to_be_updated"));
        boolean sharing = false;
        for (Tracking tracking : trackings) {
            sharing |= tracking.user.equals(number) && active(tracking);
        }
        Map<String, Object> reply = reply("Success", "Success");
        reply.put("is_tracking_on", sharing ? "1" : "0");
        return reply;
    }

    // check_user_exist.php {user_mobile_no, tracker_mobile_no, user_fcm_id, request_timeout}: for a
    // registered tracker, opens a pending session (replacing the pair's earlier one).
    private Map<String, Object> checkUserExist(Map<String, Object> request) {
        String userNumber = text(request.get("user_mobile_no"));
        String trackerNumber = text(request.get("tracker_mobile_no"));
        Map<String, Object> tracker = users.get(trackerNumber);
        Map<String, Object> reply = reply("Success", "Success");
        reply.put("user_exist", tracker != null ? 1 : 0);
        if (tracker == null) {
            return reply;
        }
        Map<String, Object> user = users.get(userNumber);
        if (user != null) {
            user.put("fcm_id", request.get("user_fcm_id"));
        }
        trackings.remove(find(userNumber, trackerNumber));
        Tracking tracking = new Tracking();
        tracking.user = userNumber;
        tracking.tracker = trackerNumber;
        tracking.requestTimeout = text(request.get("request_timeout"));
        long now = System.currentTimeMillis();
        tracking.requestTs = timestamp(now);
        if (tracking.requestTimeout.equals("-1000")) {
            tracking.endTs = NO_END;
        } else {
            tracking.endMillis = now + Long.parseLong(tracking.requestTimeout) * 1000;
            tracking.endTs = timestamp(tracking.endMillis);
        }
        trackings.add(tracking);
        reply.put("os_name", column(tracker, "os_name"));
        reply.put("fcm_id", column(tracker, "fcm_id"));
        return reply;
    }

    // get_tracking_sessions.php {mobile_no, fcm_id} -> data[] of the live sessions the number is in
    private Map<String, Object> getTrackingSessions(Map<String, Object> request) {
        String number = text(request.get("mobile_no"));
        if (users.containsKey(number)) {
            users.get(number).put("fcm_id", request.get("fcm_id"));
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Tracking tracking : trackings) {
            if ((tracking.user.equals(number) || tracking.tracker.equals(number)) && active(tracking)) {
                Map<String, Object> user = user(tracking.user), tracker = user(tracking.tracker);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_mobile_no", tracking.user);
                row.put("tracker_mobile_no", tracking.tracker);
                row.put("user_fcm_id", column(user, "fcm_id"));
                row.put("tracker_fcm_id", column(tracker, "fcm_id"));
                row.put("request_ts", tracking.requestTs);
                row.put("request_timeout", tracking.requestTimeout);
                row.put("end_ts", tracking.endTs);
                row.put("tracker_accepted_status", tracking.acceptedStatus);
                row.put("is_tracking_on", tracking.trackingOn);
                row.put("name", column(tracker, "name"));
                data.add(row);
            }
        }
        if (data.isEmpty()) {
            return reply("Failed", "Failed");
        }
        Map<String, Object> reply = reply("Success", "Success");
        reply.put("data", data);
        return reply;
    }

    // update_tracking_session.php {user_mobile_no, tracker_mobile_no,
    // cols_to_be_updated{tracker_accepted_status|is_tracking_on}} -> os_name of the user
    @SuppressWarnings("unchecked")
    private Map<String, Object> updateTrackingSession(Map<String, Object> request) {
        Tracking tracking = find(text(request.get("user_mobile_no")), text(request.get("tracker_mobile_no")));
        if (tracking == null || !live(tracking)) {
            return reply("Failed", "Failed");
        }
        Map<String, Object> columns = (Map<String, Object>) request.get("cols_to_be_updated");
        if (columns.containsKey("tracker_accepted_status")) {
            tracking.acceptedStatus = text(columns.get("tracker_accepted_status"));
        }
        if (columns.containsKey("is_tracking_on")) {
            tracking.trackingOn = text(columns.get("is_tracking_on"));
        }
        Map<String, Object> reply = reply("Success", "Success");
        reply.put("os_name", column(user(tracking.user), "os_name"));
        return reply;
    }

    // get_lat_lng_by_tracker.php {tracker_mobile_no} -> is_tracking_on, data[] of the positions of
    // the users whose accepted sessions with this tracker are still on
    private Map<String, Object> getLatLngByTracker(Map<String, Object> request) {
        String number = text(request.get("tracker_mobile_no"));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Tracking tracking : trackings) {
            if (tracking.tracker.equals(number) && tracking.acceptedStatus.equals("1") && live(tracking)) {
                Map<String, Object> user = user(tracking.user);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("mobile_no", tracking.user);
                row.put("lat", text(user.get("lat")));
                row.put("lng", text(user.get("lng")));
                row.put("battery_level", text(user.get("battery_level")));
                data.add(row);
            }
        }
        Map<String, Object> reply = data.isEmpty() ? reply("Failed", "Failed") : reply("Success", "Success");
        reply.put("is_tracking_on", data.isEmpty() ? "0" : "1");
        reply.put("data", data);
        return reply;
    }

    // fcm/send {to, data|notification} -> multicast_id, success, failure, results[{message_id}];
    // a token no user's device registered fails as NotRegistered.
    @SuppressWarnings("unchecked")
    private Map<String, Object> fcmSend(Map<String, Object> request) {
        // Only the single target in "to" is read; the real endpoint also takes registration_ids
        // for a multicast, which here leaves "to" null and fails as NotRegistered.
        String to = text(request.get("to"));
        Map<String, Object> payload = (Map<String, Object>) (request.get("data") != null ? request.get("data") : request.get("notification"));
        boolean known = false;
        for (Map<String, Object> user : users.values()) {
            known |= to != null && to.equals(user.get("fcm_id"));
        }
        sentCount++;
        Map<String, Object> result = new LinkedHashMap<>();
        if (known) {
            Map<String, String> message = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : payload.entrySet()) {
                message.put(entry.getKey(), text(entry.getValue()));
            }
            List<Map<String, String>> queue = pushes.get(to);
            if (queue == null) {
                queue = new ArrayList<>();
                pushes.put(to, queue);
            }
            // The real service delivers the push to the device; here it waits in this queue until
            // takeMessages removes it.
            queue.add(message);
            result.put("message_id", "0:" + System.currentTimeMillis() + "%" + sentCount);
        } else {
            result.put("error", "NotRegistered");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        // A running count of sends, not the unique id the real service returns.
        reply.put("multicast_id", sentCount);
        reply.put("success", known ? 1 : 0);
        reply.put("failure", known ? 0 : 1);
        reply.put("canonical_ids", 0);
        reply.put("results", Collections.singletonList(result));
        return reply;
    }

    /** A session is live while tracking is on and its end time has not passed; then it stops. */
    private boolean live(Tracking tracking) {
        if (tracking.endMillis > 0 && System.currentTimeMillis() >= tracking.endMillis) {
            tracking.trackingOn = "0";
        }
        return tracking.trackingOn.equals("1");
    }

    /** Live and not declined: the user is sharing (pending included). */
    private boolean active(Tracking tracking) {
        return live(tracking) && !tracking.acceptedStatus.equals("2");
    }

    private Tracking find(String userNumber, String trackerNumber) {
        for (Tracking tracking : trackings) {
            if (tracking.user.equals(userNumber) && tracking.tracker.equals(trackerNumber)) {
                return tracking;
            }
        }
        return null;
    }

    private Map<String, Object> user(String number) {
        Map<String, Object> user = users.get(number);
        return user != null ? user : new HashMap<String, Object>();
    }

    private static String column(Map<String, Object> user, String key) {
        String value = text(user.get(key));
        return value != null ? value : "";
    }

    private static String text(Object value) {
        return value != null ? String.valueOf(value) : null;
    }

    private static String timestamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static Map<String, Object> reply(String code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    private Map<String, Object> parse(String json) {
        return gson.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
