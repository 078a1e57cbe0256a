package co.tallato.widgets.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

/**
 * Utility Class
 */
public class Util {

    /**
     * Utility method used to convert dp to pixels
     *
     * @param dp Input value as {@link Double}
     * @return Equivalent pixel value as {@link Integer}
     */
    public static int dpToPx(final double dp) {

        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative input, e.g.
        // 10dp at density 2.625 is 26.25 + 0.5, giving 26. Negative dp rounds toward zero. The
        // system density is used, so per-context display overrides are ignored.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);

    }

    /**
     * Interface definition for a callback to be invoked when a view is laid out.
     *
     * @param <V> The extender of the view
     */
    public interface LayoutDoneListener<V extends View> {
        void onLayoutFinished(V v);
    }

    /**
     * Utility method used to register for layout call back
     * Use this method to get notified when a view is laid out
     *
     * @param <V> extender of view
     * @param v   view
     * @param l   {@link LayoutDoneListener}
     */
    public static <V extends View> void registerForLayout(@NonNull final V v, @NonNull final LayoutDoneListener<V> l) {

        final ViewTreeObserver observer = v.getViewTreeObserver();

        //Check whether the observer is ready for use or not
        if (observer.isAlive()) {
            // When the observer is not alive, nothing is registered and the listener is never
            // called.
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The observer is fetched again here because the one captured at registration
                    // may no longer be alive by the time layout fires, and removing from a dead
                    // observer throws.
                    final ViewTreeObserver registeredObserver = v.getViewTreeObserver();

                    //Remove the anonymous Tree observer callback from the observers list
                    registeredObserver.removeOnGlobalLayoutListener(this);

                    //Dispatch the callback through defined listener
                    l.onLayoutFinished(v);
                }
            });
        }
    }

    /**
     * Utility method used to load the {@link Bitmap} from the provided {@link View}
     *
     * @param view Input View
     * @return Bitmap loaded as {@link Bitmap} instance from the input view
     */
    public static Bitmap loadBitmapFromView(final View view) {
        // This throws if the view has not been laid out, since a zero width or height is rejected
        // by createBitmap. RGB_565 has no alpha channel, so transparent areas come out black.
        final Bitmap bitmapReturn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmapReturn);
        view.draw(canvas);

        //Return generated bitmap instance
        return bitmapReturn;
    }

    /**
     * Utility method used to convert HTML text into {@link Spanned} content and returned in a
     * backward compatible manner
     *
     * @param rawString Input HTML content as {@link String} instance
     * @return {@link Spanned} instance with collected text span information from {@link String}
     */
    public static Spanned fromHtml(final String rawString) {
        Spanned spannedReturn;
        // Below API 24 only the single-argument fromHtml exists. FROM_HTML_MODE_LEGACY keeps the
        // same output on newer versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spannedReturn = Html.fromHtml(rawString, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spannedReturn = Html.fromHtml(rawString);
        }

        //Return generated spanned instance
        return spannedReturn;
    }

    /**
     * Method used to get the default height of the action bar as per the context
     *
     * @param context Context to use, if the action bar is in the view hierarchy, simply pass 'this'
     * @return Default height of the action bar in pixels
     */
    public static int getActionBarHeight(final Context context) {
        return calculateActionBarHeight(context);
    }

    /**
     * Utility method used to get the default height of the action bar as per the context
     *
     * @param context Context to use, if the action bar is in the view hierarchy, simply pass 'this'
     * @return Default height of the action bar in pixels
     */
    private static int calculateActionBarHeight(final Context context) {
        // This fallback is a raw pixel count, not converted from dp, and it is used only when the
        // theme does not resolve actionBarSize.
        int actionBarHeight = 56; //Stock default

        //Calculate ActionBar height
        final TypedValue typedValue = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            // The attribute is a dimension, so its complex data is converted to pixels using this
            // context's display metrics.
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }

        return actionBarHeight;
    }

    /**
     * Utility method used to get the current system brightness level
     *
     * @param baseActivity Activity Source where the method was invoked
     * @return System Brightness value as {@link Float} instance
     */
    public static float getSystemBrightness(final Activity baseActivity) {
        // This 0.5 is returned when the activity is null or the setting is missing. The system
        // setting itself is an integer level, commonly 0 to 255, so callers get a different scale
        // depending on which path was taken.
        float brightnessValueReturn = 0.5f;

        if (baseActivity != null) {
            try {
                brightnessValueReturn = Settings.System.getFloat(baseActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            } catch (Settings.SettingNotFoundException settingNotFoundException) {
                //Setting unavailable, keep the default value
            }
        }

        //Return obtained brightness value
        return brightnessValueReturn;
    }

    /**
     * Utility method used to check accessibility status on android OS
     * The input context should be the application context
     *
     * @param objectContext An object context to deal with, mostly should be Application context
     * @return Flag to define whether the accessibility is enabled or not
     */
    public static boolean isAccessibilityEnabled(final Context objectContext) {
        // The string "accessibility" is the value of Context.ACCESSIBILITY_SERVICE.
        final AccessibilityManager accessibilityManager = (AccessibilityManager) objectContext.getSystemService("accessibility");
        return (accessibilityManager.isEnabled());
    }

    /**
     * Simple method used to map the value between provided ranges
     *
     * @param s    : Value to map
     * @param a1   : Range min
     * @param a2   : Range max
     * @param b1   : Mapping Min value
     * @param b2   : Mapping Max value
     * @return : Range merged value
     */
    public static double mapValueFromRangeToRange(double s, double a1, double a2, double b1, double b2)
    {
        // This is linear interpolation with no clamping, e.g. s=5 in 0..10 mapped to 100..200
        // gives 150. When a1 equals a2 it divides by zero and yields NaN or Infinity.
        return b1 + (s - a1) / (a2 - a1) * (b2 - b1);
    }

    /**
     * Util method used to get the integer value for navigation drawer width for side navigation drawer
     *
     * @param n Value Multiplier to multiply with n
     * @return Value after multiplication operator
     */
    public static int navigationDrawerWidth(int n) {
        // The result is n multiplied by 5, e.g. 60 gives 300.
        return n*5;
    }
}
