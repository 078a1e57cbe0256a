/*
 * Drives the account screens under Robolectric the way a rider would, finding most views by the
 * label or text they show rather than by id. Each tap goes through click, which runs the app's
 * pending work for two seconds of app time, so the next lookup sees the screen the tap led to.
 * Field and text lookups share find, which walks the view tree and keeps the last match. Tests
 * call signOut first so they do not inherit a session from an earlier test.
 */
package co.tallato.authentication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import co.tallato.AppDriver;
import co.tallato.Rider;
import co.tallato.sdk.TallatoSDK;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A user's hands on the account screens: typing into labelled fields, tapping, reading dialogs. */
final class Screen {
    private Screen() {
    }

    /** The SDK keeps its session in static fields, which outlive one test; each test starts signed out. */
    static void signOut() {
        if (TallatoSDK.isLoggedIn()) TallatoSDK.logout(RuntimeEnvironment.getApplication());
    }

    /**
     * A null defaultScreen leaves the extra off, so the activity opens on whatever screen it picks
     * by itself.
     */
    static Activity open(String defaultScreen) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class);
        if (defaultScreen != null) intent.putExtra(AuthenticationActivity.EXTRA_KEY_DEFAULT_SCREEN, defaultScreen);
        return AppDriver.start(intent);
    }

    /** Signs the app in through its SDK with a new rider's token; returns the rider. */
    static Rider signedIn(String base, String email) throws Exception {
        Rider rider = Rider.signUp(base, email);
        TallatoSDK.doLogin(rider.token).subscribe();
        // Polls in 100 ms steps of app time, at most 100 times, so the login has about ten seconds
        // to take effect.
        for (int i = 0; i < 100 && !TallatoSDK.isLoggedIn(); i++) AppDriver.run(Duration.ofMillis(100));
        if (!TallatoSDK.isLoggedIn()) throw new AssertionError("the app did not take the token");
        return rider;
    }

    static void type(Activity a, String label, String text) {
        TextInputLayout layout = find(a.getWindow().getDecorView(), TextInputLayout.class, label);
        if (layout == null) throw new AssertionError("No field " + label + " in\n" + AppDriver.describe(a));
        // Sets the inner EditText, so the layout's text watchers and error display react as if the
        // user had typed.
        layout.getEditText().setText(text);
    }

    static void click(View v) {
        v.performClick();
        AppDriver.run(Duration.ofSeconds(2));
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        View v = find(root, TextView.class, text);
        if (v == null) throw new AssertionError("Nothing shows " + text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && v != root) v = (View) v.getParent();
        click(v);
    }

    static void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** The texts the latest dialog shows, or "" when none is showing. */
    static String dialog() {
        return AppDriver.dialogText();
    }

    static void tapInDialog(String text) {
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, text));
    }

    static String text(Activity a) {
        return AppDriver.describe(a);
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The last match in drawing order: the screen added on top when several show the label. */
    private static <T extends View> T find(View v, Class<T> type, String label) {
        // Hidden subtrees are skipped entirely, so a label on a gone screen is never matched.
        if (v.getVisibility() != View.VISIBLE) return null;
        T found = null;
        if (type.isInstance(v)) {
            // Input layouts match on their hint. Plain EditTexts never match, because their text
            // is the user's input. Other TextViews match on their text.
            CharSequence shown = v instanceof TextInputLayout ? ((TextInputLayout) v).getHint()
                    : v instanceof EditText ? null : ((TextView) v).getText();
            // A trailing asterisk marking a required field is dropped and case is ignored, so the
            // hint "Email*" matches the label "email".
            if (shown != null && label.equalsIgnoreCase(shown.toString().replaceAll("\\*$", "").trim())) found = type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T inner = find(((ViewGroup) v).getChildAt(i), type, label);
                // Each later child's match overwrites the earlier one, which is what makes the
                // last match in drawing order win.
                if (inner != null) found = inner;
            }
        }
        return found;
    }
}
