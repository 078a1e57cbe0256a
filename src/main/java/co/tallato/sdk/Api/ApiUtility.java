/*
 * Static helpers for the SDK's network layer: connectivity checks, dialogs and toasts, reading
 * HTTP bodies, converting between date strings and Calendars, converting integer collections, and
 * checking UUID strings. The methods share no state. The Observable in observeInternetConnectivity
 * wraps the blocking probe in startInternetConnectivityTest. getCalendarFromApiString hands
 * strings without a zone marker to getCalendarFromSNoZ, and getSFromCalendar writes the form that
 * getCalendarFromS reads back.
 */
package co.tallato.sdk.Api;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.UUID;

import org.apache.http.HttpResponse;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiUtility {
    private static final String TAG = ApiUtility.class.getSimpleName();

    /**
     * Only asks whether an active network exists, not whether it reaches the internet;
     * startInternetConnectivityTest probes that.
     */
    public static boolean internetIsAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Emits no items: success arrives as onCompleted and failure as onError, so subscribers must
     * act in those callbacks rather than onNext. The probe runs again on Schedulers.io() for each
     * subscription, and results are delivered on the Android main thread.
     */
    public static Observable<Boolean> observeInternetConnectivity() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Check your connectivity directly
                boolean b = startInternetConnectivityTest();
                // Notify your subscriber if the connectivity check passed
                if (b) {
                    subscriber.onCompleted();
                }
                // Notify your subscriber if the connectivity check failed
                else {
                    subscriber.onError(new Throwable("no internet connection"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Blocks on network I/O, so it must not be called on the main thread. Only a 200 response
     * counts as connected. Any IOException, including hitting the 500 ms connect timeout, gives
     * false.
     */
    public static boolean startInternetConnectivityTest() {
        try {
            Log.e(TAG, "startInternetConnectivityTest: starting ping");
            HttpURLConnection urlc = (HttpURLConnection) (new URL("http://www.google.com").openConnection());
            urlc.setRequestProperty("User-Agent", "Test");
            urlc.setRequestProperty("Connection", "close");
            urlc.setConnectTimeout(500);
            urlc.connect();
            Log.e(TAG, "startInternetConnectivityTest: ending ping");
            return (urlc.getResponseCode() == HttpURLConnection.HTTP_OK);
        } catch (IOException e) {
            Log.e(TAG, "startInternetConnectivityTest: " +
                    "IOException in startInternetConnectivityTest())");
        }
        return false;
    }

    /**
     * Needs a context that can host a dialog; the single positive button just cancels it.
     */
    public static void popDialog(Context context, String title, String message, String ok_button_text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(ok_button_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    public static void popWarning(Context context, String message) {
        new AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Warning")
                .setMessage(message)
                .setPositiveButton("Ok", null).show();
    }

    /**
     * A null context silently skips the toast instead of throwing.
     */
    public static void popToast(Context context, String message) {
        if (context != null) {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        }
    }

    /**
     * Decodes with the platform default charset and rejoins lines with "\n", so a body "a\r\nb"
     * becomes "a\nb\n". Any exception, including a response with no entity, is logged and yields
     * "".
     */
    public static String resultToString(HttpResponse response) {
        try {
            InputStream inputStream = response.getEntity().getContent();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder total = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                total.append(line + "\n");
            }
            inputStream.close();
            return total.toString();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("ApiUtility.resultToString", "Exception error " + e);
        }
        return "";
    }

    /**
     * Parses in the device's default time zone. parse(String) stops after the seconds field, so
     * any trailing fraction or offset is silently ignored. Null, the text "null", empty or
     * unparsable input returns null.
     */
    public static Calendar getCalendarFromSNoZ(String s_with_z) {
        if (s_with_z == null || s_with_z.equals("null") || s_with_z.equals("")) return null;

        try {
            Calendar cal = new GregorianCalendar();

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            cal.setTime(df.parse(s_with_z));

            return cal;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Input with no z or Z in any case goes to the offset-free parser. Otherwise an uppercase Z is
     * rewritten so the Z pattern letter accepts it, e.g. ":00.000Z" becomes ":00.000+0000".
     * Milliseconds are required on this path.
     */
    public static Calendar getCalendarFromApiString(String s_with_z) {
        if (s_with_z == null || s_with_z.equals("null") || s_with_z.equals("")) return null;
        if (!s_with_z.toLowerCase().contains("z")) return getCalendarFromSNoZ(s_with_z);
        try {
            Calendar cal = new GregorianCalendar();

            String Z = "Z";
            if (s_with_z.contains(Z)) s_with_z = s_with_z.replace(Z, "+0000");
            Log.d(" 157 : PARSE CalendarFromApiString ", s_with_z);

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            cal.setTime(df.parse(s_with_z));

            return cal;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same parsing as the zoned path of getCalendarFromApiString but with no fallback, so a string
     * lacking milliseconds or an offset returns null.
     */
    public static Calendar getCalendarFromS(String offset_string) {
        if (offset_string == null || offset_string.equals("null") || offset_string.equals("")) return null;
        try {
            Calendar cal = new GregorianCalendar();

            String Z = "Z";
            if (offset_string.contains(Z)) offset_string = offset_string.replace(Z, "+0000");
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            cal.setTime(df.parse(offset_string));

            return cal;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Formats the calendar's instant regardless of the calendar's own zone, always with three
     * millisecond digits; null maps to null.
     */
    public static String getSFromCalendar(Calendar cal) {
        if (cal == null) return null;
        // format in UTC, writing the zero offset as "Z"
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateString = df.format(cal.getTime());
        return dateString.replace("+0000", "Z");
    }

    /**
     * Entries that are not valid integers are dropped, so the result can be shorter than the input
     * and indexes stop lining up. A null array throws.
     */
    public static ArrayList<Integer> getIntegerListFromStringArray(String[] array_i) {
        ArrayList<Integer> ret = new ArrayList<>(array_i.length);
        for (int i = 0; i < array_i.length; i++)
            try {
                ret.add(Integer.valueOf(array_i[i]));
            } catch (NumberFormatException ignored) {
            }
        return ret;
    }
    /**
     * Each element is unboxed, so a null element throws NullPointerException out of the method.
     */
    public static int[] getIntArrayFromIntegerList(ArrayList<Integer> shipment_ids) {
        int[] ret = new int[shipment_ids.size()];
        for (int i = 0; i < shipment_ids.size(); i++)
            try {
                ret[i] = shipment_ids.get(i);
            } catch (NumberFormatException ignored) {
            }
        return ret;
    }
    /**
     * Inserting at index i, which always equals the list's current size, acts as an append.
     */
    public static ArrayList<Integer> getIntegerListFromIntArray(int[] array_i) {
        ArrayList<Integer> ret = new ArrayList<>(array_i.length);
        for (int i = 0; i < array_i.length; i++)
            try {
                ret.add(i, array_i[i]);
            } catch (NumberFormatException ignored) {
            }
        return ret;
    }
    /**
     * Uses String.valueOf(Object), so a null element becomes the string "null".
     */
    public static ArrayList<String> getStringListFromIntegerList(ArrayList<Integer> array_i) {
        ArrayList<String> ret = new ArrayList<>(array_i.size());
        for (int i = 0; i < array_i.size(); i++)
            try {
                ret.add(i, String.valueOf(array_i.get(i)));
            } catch (NumberFormatException ignored) {
            }
        return ret;
    }
    /**
     * Strips CR and LF, splits on hyphens and requires at least five groups whose first five,
     * rejoined, are accepted by UUID.fromString. Returns the stripped input rather than the
     * rebuilt one, so any groups after the fifth are kept. Failure returns null, but a null
     * argument throws because the cleanup runs before the try.
     */
    public static String validateUUID(String s) {
        String trimmed_s = s.replace("\n", "");
        trimmed_s = trimmed_s.replace("\r", "");
        trimmed_s = trimmed_s.replace(" ", " ");
        String[] guid_letters = trimmed_s.split("-");
        String validated = "";
        try {
            for (int i = 0; i <= 4; i++) {
                validated += guid_letters[i];
                if (i < 4) validated += "-";
            }
            UUID.fromString(validated);
            return trimmed_s;
        } catch (Exception e) {
            return null;
        }
    }

}
