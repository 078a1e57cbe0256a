package co.tallato.data.util;

import android.support.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * Date helpers for the data layer. Times travel as "yyyy-MM-dd'T'HH:mm:ss.SSSZ" strings, where the
 * server may write the zero offset as "Z".
 */
public final class Utils {

    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String DATE_FORMAT_NO_MILLIS = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * In milliseconds: 5 × 60 × 1000 = 300000.
     */
    private static final long FIVE_MINUTES = 5 * 60 * 1000;

    private Utils() {
    }

    /**
     * True when the server's time is less than five minutes before or after the device's clock;
     * a missing or unreadable time counts as outside the range.
     */
    public static boolean isServerTimeWithin5MinuteRange(@Nullable String serverTime) {
        try {
            Calendar server = convertToCalendarFormServer(serverTime);
            // A difference of exactly 300000 ms counts as outside the range, and so does any time
            // on either side beyond it.
            return server != null && Math.abs(System.currentTimeMillis() - server.getTimeInMillis()) < FIVE_MINUTES;
        } catch (ParseException e) {
            Timber.e(e, "Unreadable server time %s", serverTime);
            return false;
        }
    }

    /**
     * Reads a server time, with or without milliseconds, with "Z" or a numeric offset; null or
     * empty text gives null.
     */
    @Nullable
    public static Calendar convertToCalendarFormServer(@Nullable String time) throws ParseException {
        if (time == null || time.isEmpty()) {
            return null;
        }
        // The Z pattern letter takes only numeric offsets, so a trailing "Z" is rewritten, e.g.
        // "…30.000Z" becomes "…30.000+0000".
        String withOffset = time.endsWith("Z") ? time.substring(0, time.length() - 1) + "+0000" : time;
        try {
            return convertToCalendar(withOffset);
        } catch (ParseException e) {
            // Second try, for times without milliseconds such as "…T10:15:30+0000".
            return parse(withOffset, DATE_FORMAT_NO_MILLIS);
        }
    }

    /**
     * Reads a time written by convertToString, or by the SDK's ApiUtility.getSFromCalendar, which
     * writes the zero offset as "Z".
     */
    public static Calendar convertToCalendar(String time) throws ParseException {
        return parse(time.endsWith("Z") ? time.substring(0, time.length() - 1) + "+0000" : time, DATE_FORMAT);
    }

    public static String convertToString(Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        // Always written in UTC with a numeric offset of +0000, which both parsers above accept.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(calendar.getTime());
    }

    public static void printThread() {
        Timber.d("Thread: %s", Thread.currentThread().getName());
    }

    private static Calendar parse(String time, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Strict parsing rejects out-of-range fields, such as a 13th month, instead of rolling
        // them over.
        format.setLenient(false);
        // The parsed instant is kept, while the calendar's time zone is the device's own.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(time));
        return calendar;
    }
}
