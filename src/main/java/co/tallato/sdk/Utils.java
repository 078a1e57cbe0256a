/*
 * Static Android helpers that convert dp or millimetres to pixels, scale a color's alpha, read the
 * app version, format dates and penny prices, build list spacers, colored text and simple dialogs,
 * and read names from a Pass's first event. The methods share no static state besides the logging
 * tag; each call builds its own formatter, pattern or view. The colored-text helpers work as a
 * pair: changeStringToColor builds single spans and setTextViewWithColoredStrings joins them into
 * one TextView.
 */
package co.tallato.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.transition.Transition;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    private static final String LONG_CLASS_NAME = Utils.class.getName();
    /**
     * Keeps only the text after the last dot of the full class name, so co.tallato.sdk.Utils
     * becomes Utils; with no dot, lastIndexOf returns -1 and the whole name is kept.
     */
    private static final String TAG = LONG_CLASS_NAME.substring(LONG_CLASS_NAME.lastIndexOf(".") + 1);


    /**
     * Adjust the alpha level of color int
     * @param color: input color, e.g.: ContextCompat.getColor(view.getContext(), R.color.red);
     * @param factor: adjustment: 0.0 is transparent, 1.0 is opaque
     * @return color int with the adjusted alpha
     */
    public static int adjustAlpha(int color, float factor) {
        // Only alpha is scaled and the RGB channels pass through unchanged. Math.round rounds half
        // up, so an opaque color (alpha 255) with factor 0.5 gets 127.5, which becomes 128.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Convert dp to px
     * @param dp: some number of dp
     * @return same number in px
     */
    public static int dpToPx(final double dp) {
        // Uses the system display density, so no Context is needed. Adding 0.5 before the int cast
        // rounds positive results to the nearest pixel: 10 dp at density 2.625 gives 26.25 + 0.5 =
        // 26.75, which is cast to 26.
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }

    public static int mmToPx(int mm, Activity activity) {

        // The int cast truncates any fractional pixels toward zero instead of rounding.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, activity.getResources().getDisplayMetrics());
    }

    /**
     * Only onTransitionEnd runs the action, so a cancelled transition never runs it. Nothing here
     * removes the listener, so a transition that ends more than once runs the runnable each time.
     */
    public static void doAfterTransition(@NonNull Transition transition,
                                  @NonNull final Runnable runnable) {
        Transition.TransitionListener listener = new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(@NonNull Transition transition) {
            }

            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                runnable.run();
            }

            @Override
            public void onTransitionCancel(@NonNull Transition transition) {
            }

            @Override
            public void onTransitionPause(@NonNull Transition transition) {
            }

            @Override
            public void onTransitionResume(@NonNull Transition transition) {
            }
        };
        transition.addListener(listener);
    }

    /**
     * Reads versionName of the calling app's own package; if the package lookup fails, the stack
     * trace is printed and the empty string is returned.
     */
    private static String getVersionS(Context context) {
        PackageInfo pInfo = null;
        String version = "";
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static float getVersionF(Context context) {
        String version = getVersionS(context);
        // find() takes the first digits.digits run anywhere in the name, so 1.234-beta gives 1.234
        // and 2.10.3 gives 2.10, which Float parses as 2.1. A name with no such run throws.
        Pattern p = Pattern.compile("[0-9]+\\.[0-9]+");
        Matcher m = p.matcher(version);
        boolean foundIt = m.find();
        if (foundIt) {
            return Float.valueOf(m.group());
        } else {
            throw new RuntimeException("Invalid format for versionName in build.gradle: " + version + " versionName should begin: ab.xyz, e.g.: 1.234");
        }
    }


    public static String getPrettyDateFromCalendar(Calendar calendar){
        return getDate(calendar);
    }

    private static String getDate(Calendar calendar){
        // The formatter uses the device default time zone and locale, not the Calendar's own zone,
        // so the printed day follows the device's zone.
        DateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        return formatter.format(calendar.getTime());
    }

    /**
     * Convert a size in dp, e.g.: height/width, to px
     *
     * @param context: Context
     * @param size: in dp
     * @return size in px
     */
    public static int getPx(Context context, float size ) {
        // Does the same dp conversion as dpToPx, but through the given Context's display metrics,
        // and it truncates rather than rounds.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, context.getResources().getDisplayMetrics());
    }

    /**
     * Format a price in pennies as dollars with two decimal places
     *
     * @param priceInPennies: in pennies
     * @return price in dollars
     */
    public static String makePennyAmountsPretty(int priceInPennies) {
        DecimalFormat formatter = new DecimalFormat();
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        // Dividing by 100.0f gives fractional dollars, and the two-digit minimum and maximum fix
        // the cents: 12345 gives $123.45 and 5 gives $0.05. The DecimalFormat uses the default
        // locale's grouping, so 123456 gives $1,234.56 in a US locale.
        return "$" + formatter.format(priceInPennies/100.0f);
    }

    public static String makePennyAmountsPrettyCAD(int priceInPennies) {
        DecimalFormat formatter = new DecimalFormat();
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        // Same as makePennyAmountsPretty with a CAD suffix, so 1999 gives $19.99 CAD.
        return "$" + formatter.format(priceInPennies/100.0f)+" CAD";
    }

    public static LinearLayout makeListViewSpacer(Activity activity, int height) {
        return makeSpacer(activity, height, 0);
    }

    public static LinearLayout makeListViewSpacerWithMargin(Activity activity, int topBottomMargin) {
        return makeSpacer(activity, ViewGroup.LayoutParams.WRAP_CONTENT, topBottomMargin);
    }

    /**
     * AbsListView.LayoutParams is the params type a ListView expects for header and footer views.
     * The margin is applied as top and bottom padding in pixels, so with WRAP_CONTENT height the
     * spacer is twice topBottomMargin tall.
     */
    private static LinearLayout makeSpacer(Activity activity, int height, int topBottomMargin ) {
        LinearLayout linearLayout = new LinearLayout(activity);
        ViewGroup.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setPadding(0, topBottomMargin, 0, topBottomMargin);
        return linearLayout;
    }

    /**
     * Produce an equivalent of <font color="ffcccc">content.</font>
     *
     * @param content: some text
     * @param color: some color int, e.g.: Color.RED
     * @return the SpannableString object to use
     */
    public static SpannableString changeStringToColor(String content, int color) {
        SpannableString spannableString = new SpannableString(content);
        // The span covers the whole string, from index 0 to content.length().
        spannableString.setSpan(new ForegroundColorSpan(color), 0, content.length(), 0);
        return spannableString;
    }

    public static void setTextViewWithColoredStrings(TextView textView, CharSequence[] strings) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // SpannableStringBuilder keeps the spans of appended Spanned text, so pieces from
        // changeStringToColor keep their own colors in the joined text.
        for (CharSequence string: strings) {
            spannableStringBuilder.append(string);
        }
        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    public static void makeAlertDialog(Activity activity, String message, boolean hasCancelButton) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle("");
        alertDialogBuilder.setMessage(message);
        // The listener does nothing. AlertDialog dismisses itself on any button click, so OK and
        // Cancel both only close the dialog.
        DialogInterface.OnClickListener doNotificationOnClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        };
        alertDialogBuilder.setPositiveButton("OK", doNotificationOnClickListener);
        if (hasCancelButton) {
            alertDialogBuilder.setNegativeButton("Cancel", doNotificationOnClickListener);
        }
        // Because the dialog is not cancelable, back presses and outside taps do nothing, and a
        // button is the only way to close it.
        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public static ProgressDialog makeAndShowProgressDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // The dialog is cancelable, so the user can dismiss it with back. The caller keeps the
        // returned dialog to dismiss it when the work finishes.
        progressDialog.setCancelable(true);
        progressDialog.show();
        return progressDialog;
    }

    public String client_id;
    public String osi;
    public String username;
    public String password;
    public String action;

    public static String getCurrentDateInOvertureFormattedString() {
        // The pattern ends in Z, an RFC 822 zone offset such as -0500, and Locale.US keeps ASCII
        // digits whatever the device locale. The time is taken in the device's default zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US);
        String sd = sdf.format(new Date());
        Log.d(TAG, "Local time: " + sd);
        return sd;
    }

    // short name of the event of the first pass event
    public static String getZonePairings(Pass pass) {
        // Assumes at least one pass event, since get(0) throws IndexOutOfBoundsException on an
        // empty list.
        return pass.getPassEvents().get(0).getEvent().getShortName();
    }

    /**
     *
     * @param pass
     * @return name, or short_name if name is empty, from pass.getPassEvents().get(0).getEvent()
     */
    public static String getPassEventName(Pass pass) {
        String name = null;
        ArrayList<PassEvent> passEvents = pass.getPassEvents();
        // An empty pass-event list yields null, unlike getPassOrganizationName, which yields an
        // empty string.
        if (!passEvents.isEmpty()) {
            Event event = passEvents.get(0).getEvent();
            name = event.getShortName();
            String longName = event.getName();
            if (longName != null && !longName.isEmpty()) {
                name = longName;
            }
        }
        return name;
    }

    /**
     *
     * @param pass
     * @return organization full name from pass.getPassEvents().get(0).getEvent(), or "" if none
     */
    @NonNull
    public static String getPassOrganizationName(Pass pass) {
        String name = "";
        ArrayList<PassEvent> passEvents = pass.getPassEvents();
        if (!passEvents.isEmpty())
        {
            Event event = passEvents.get(0).getEvent();
            // A null organization name leaves the empty-string default in place, which keeps the
            // @NonNull promise.
            if (event.getOrganizationFullName() != null) {
                name = event.getOrganizationFullName();
            }
        }
        return name;
    }

}
