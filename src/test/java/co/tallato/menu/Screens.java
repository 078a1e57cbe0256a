package co.tallato.menu;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.tallato.AppDriver;
import co.tallato.Rider;
import co.tallato.sdk.TallatoSDK;
import co.tallato.use_tickets.UseTicketsActivity;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

/** Steps the account tests share (run with @Config(shadows = TaskStackShadow.class)): sign in through the SDK, open screens from the drawer, tap texts. */
public final class Screens {
    private Screens() {
    }

    /** Signs a new rider up on the server and the app in with the token, as the sign-in screen ends. */
    public static Rider signIn(String base, String email) throws Exception {
        Rider rider = Rider.signUp(base, email);
        boolean[] done = new boolean[1];
        // Both error and completion set the flag, so the wait below ends either way.
        TallatoSDK.doLogin(rider.token).subscribe(r -> { }, e -> done[0] = true, () -> done[0] = true);
        // This waits at most 200 rounds of 50 ms, which is 10 s of looper time.
        for (int i = 0; i < 200 && !done[0]; i++) AppDriver.run(Duration.ofMillis(50));
        // The SDK's state is checked whether the login completed or failed, so an error reported
        // as success still fails here.
        if (!TallatoSDK.isLoggedIn()) throw new AssertionError("not signed in");
        return rider;
    }

    /** The SDK keeps its sign-in in static state, which outlives a test's Application. */
    public static Activity ticketsHub() throws Exception {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), UseTicketsActivity.class));
    }

    /** Taps the item with the text and builds the screen it starts. */
    public static Activity open(Activity from, String text) throws Exception {
        tap(from, text);
        Intent next = AppDriver.awaitStartedActivity(Duration.ofSeconds(5));
        assertNotNull("nothing started by " + text, next);
        // The drawer's task stack starts the tickets hub below the screen; the screen, started last, comes first.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return AppDriver.start(next);
    }

    /** Taps the nearest clickable holder of the view showing the text. */
    public static void tap(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in\n" + AppDriver.describe(activity), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppDriver.run(Duration.ofMillis(300));
    }

    public static View find(View view, String text) {
        // The text must match exactly, and hidden views count. Steps.find differs here: it matches
        // substrings and skips views that are not visible.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    public static String shown(Activity activity) {
        return AppDriver.describe(activity);
    }
}
