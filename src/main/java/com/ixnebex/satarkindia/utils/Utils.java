package com.ixnebex.satarkindia.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Patterns;

import androidx.core.app.ActivityCompat;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers shared by the screens and services.
 */
public class Utils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when no network is active, so both checks are needed.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Used as a header value, so the result has no line breaks.
     */
    public static String encodeToBase64String(String text) {
        // Base64.DEFAULT would insert line breaks, which cannot appear inside a header value.
        // Example: "abc" becomes "YWJj".
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static boolean isLocationEnabled(Context context) {
        try {
            // A missing setting is treated as location being off.
            return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    /**
     * True when a SIM is ready, so texts can be sent.
     */
    public static boolean isSimSupport(Activity activity) {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Only SIM_STATE_READY counts. Absent, locked or unknown SIM states all return false.
        return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * Now, as shown in the emergency texts.
     */
    public static String getDateString() {
        // "hh" plus "a" gives 12-hour time, so 14:05 prints as "02:05 PM". Locale.US keeps the
        // digits and AM/PM in English. A new formatter is made per call because SimpleDateFormat
        // is not thread-safe.
        return new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).format(new Date());
    }

    public static boolean isValidEmail(String email) {
        // The email must not be null, or matcher() throws.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void shareText(Activity activity, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The subject doubles as the chooser title.
        activity.startActivity(Intent.createChooser(intent, subject));
    }

    /**
     * The device contact's name for a number, or null without READ_CONTACTS or a match.
     */
    public static String getContactName(Context context, String phoneNumber) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // Uri.encode keeps "+" and spaces in the number intact inside the path segment.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        if (cursor == null) {
            return null;
        }
        // If several contacts share the number, the first row wins.
        String contactName = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return contactName;
    }

    /**
     * The first address line for the location, or null when none is found.
     */
    public static String getAddressFromLocation(Location location, Context context) {
        try {
            // This is a blocking lookup, so keep it off the main thread. It asks for one result at
            // most.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Epoch millis of a date-time text in the given format; 0 when it does not parse.
     */
    public static long getMillisFromDateTime(String dateTime, String format) {
        try {
            // The parse uses the device time zone. A genuine epoch time of 0 cannot be told apart
            // from a parse failure.
            return new SimpleDateFormat(format, Locale.US).parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Time left of a session that started at startMillis and lasts timeoutSeconds, as "HH:MM:SS":
     * "00:00:00" at the end, "-" once past it (or when the values are not numbers).
     */
    public static String getTimeRemaining(String startMillis, String timeoutSeconds) {
        try {
            // Example: timeout "3600", started 20 min 30 s ago: 3600 - 1230 = 2370, shown as
            // "00:39:30". Integer division truncates the elapsed seconds. The "-1000" no-end value
            // always yields "-".
            long remaining = Long.parseLong(timeoutSeconds) - (System.currentTimeMillis() - Long.parseLong(startMillis)) / 1000;
            if (remaining < 0) {
                return "-";
            }
            // Hours are not capped, so 100 or more hours print with three digits.
            return String.format(Locale.US, "%02d:%02d:%02d", remaining / 3600, remaining % 3600 / 60, remaining % 60);
        } catch (NumberFormatException e) {
            return "-";
        }
    }

    /**
     * Invites a contact without the app to install it.
     */
    public static void sendSMSAfterPickingContact(String to, String myName, String myNumber) {
        String text = myName + " (" + myNumber + ") would like to share live location with you on Satark India. Download it: http://app.example/app_store.php";
        SmsManager smsManager = SmsManager.getDefault();
        // divideMessage splits text longer than one SMS into parts. No sent or delivery intents
        // are passed, so the outcome is never reported back.
        smsManager.sendMultipartTextMessage(to, null, smsManager.divideMessage(text), null, null);
    }

    /**
     * The 10-digit national number: separators dropped, then a leading 0 or 91 country code.
     */
    public static String modifyNumber(String number) {
        // Example: "+91 98765-43210" becomes "919876543210", then "9876543210". The 0 is checked
        // before 91, so "0919876543210" also ends as "9876543210". Numbers of 10 digits or fewer
        // are left as they are.
        String digits = number.replaceAll("\\D", "");
        if (digits.length() > 10 && digits.startsWith("0")) {
            digits = digits.substring(1);
        }
        if (digits.length() > 10 && digits.startsWith("91")) {
            digits = digits.substring(2);
        }
        return digits;
    }

    @SuppressWarnings("deprecation")
    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From Android O this lists only the calling app's own services. Only those can be found
        // here.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static String getEndTimeStampFromMillis(long millis) {
        // Formats in the device time zone.
        return new SimpleDateFormat(Constants.DATE_TIME_FORMAT_2, Locale.US).format(new Date(millis));
    }

    /**
     * Now in Constants.DATE_TIME_FORMAT_2, the format the timestamps are parsed back in.
     */
    public static String getUnixTimestamp() {
        return getEndTimeStampFromMillis(System.currentTimeMillis());
    }

    /**
     * Battery charge in percent, as text.
     */
    public static String getBatteryLevel(Context context) {
        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return String.valueOf(batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
    }
}
