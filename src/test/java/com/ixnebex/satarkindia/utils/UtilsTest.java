/*
 * Robolectric tests of Utils: a countdown from a start time and a length in seconds, timestamps
 * parsed back through DATE_TIME_FORMAT_2, phone numbers cut to ten digits, and Base64 output
 * usable as an OkHttp header value.
 */
package com.ixnebex.satarkindia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import okhttp3.Headers;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void countdownShowsTimeLeftThenZeroAtTheEndThenDash() {
        // Starts 1 ms past whole seconds, so the seconds elapsed stay put for the ~1 s the call may take.
        long now = System.currentTimeMillis();
        // 3735 s is 1 h 2 min 15 s; 10 s gone leaves 3725 s, shown as 01:02:05.
        assertEquals("01:02:05", Utils.getTimeRemaining(String.valueOf(now - 10001), "3735"));
        assertEquals("00:00:00", Utils.getTimeRemaining(String.valueOf(now - 60001), "60"));
        assertEquals("-", Utils.getTimeRemaining(String.valueOf(now - 61001), "60"));
    }

    @Test
    public void unixTimestampParsesBackInItsFormatToNow() {
        // Rounded down to whole seconds, since the round trip drops milliseconds, as 1234567890
        // returning 1234567000 shows.
        long before = System.currentTimeMillis() / 1000 * 1000;
        long parsed = Utils.getMillisFromDateTime(Utils.getUnixTimestamp(), Constants.DATE_TIME_FORMAT_2);
        assertTrue(parsed >= before && parsed <= System.currentTimeMillis());
        assertEquals(1234567000L, Utils.getMillisFromDateTime(Utils.getEndTimeStampFromMillis(1234567890L), Constants.DATE_TIME_FORMAT_2));
        assertEquals(0, Utils.getMillisFromDateTime("0000-00-00", Constants.DATE_TIME_FORMAT_2));
    }

    @Test
    public void modifyNumberLeavesTheTenDigitNationalNumber() {
        assertEquals("9876543210", Utils.modifyNumber("+91 98765 43210"));
        assertEquals("9876543210", Utils.modifyNumber("+91-9876543210"));
        assertEquals("9876543210", Utils.modifyNumber("098765 43210"));
        assertEquals("9876543210", Utils.modifyNumber("919876543210"));
        // Ten digits remain, so this leading 91 stays, unlike the twelve-digit case above.
        assertEquals("9112345678", Utils.modifyNumber("91123 45678"));
        assertEquals("0123456789", Utils.modifyNumber("0123456789"));
    }

    @Test
    public void base64OfALongTextIsAValidHeaderValue() {
        // 65 characters encode to 88 Base64 characters, past the 76 at which Base64.DEFAULT breaks
        // lines; OkHttp rejects a header value with a line break, so the encoded value must have
        // none.
        String text = "9876543210 9876543210 9876543210 9876543210 9876543210 9876543210";
        String value = Utils.encodeToBase64String(text);
        Headers headers = new Headers.Builder().add("auth_mobile_no", value).build();
        assertEquals(text, new String(Base64.decode(headers.get("auth_mobile_no"), Base64.DEFAULT), StandardCharsets.UTF_8));
    }
}
