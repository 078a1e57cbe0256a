/*
 * Shared steps for the store tests: a rider is signed up through the server, signed in through the
 * SDK, and then driven through real screens. Cards and orders are created with raw HTTP so tests
 * can start from a known account. Screens are opened by starting an intent and running the looper
 * until the Loading text is gone. Clicks and dialog reads search the view tree for text. Dialog
 * helpers read only the latest dialog, so they must be called after the step that shows it.
 */
package co.tallato.payment_methods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.tallato.AppDriver;
import co.tallato.Rider;
import co.tallato.sdk.TallatoSDK;
import co.tallato.settings.SettingsActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A signed-in rider's steps through the app's screens, shared by the store screens' tests. */
public final class Steps {
    private Steps() {
    }

    /** Signs up on the server, then signs the app in through its own login call. */
    public static Rider signIn(String base, String email) throws Exception {
        Rider rider = Rider.signUp(base, email);
        // Errors are printed, not rethrown. The call then gets one second of looper time, and its
        // outcome is not checked before the rider is returned.
        TallatoSDK.doLogin(rider.token).subscribe(r -> { }, Throwable::printStackTrace);
        AppDriver.run(Duration.ofSeconds(1));
        return rider;
    }

    public static String saveCard(Rider rider, String number) throws Exception {
        JsonObject card = new JsonObject();
        card.addProperty("card_number", number);
        card.addProperty("expiration_month", 12);
        card.addProperty("expiration_year", 2099);
        card.addProperty("cvv2", "123");
        // Returns the new card's uuid from the card object in the response; buy passes it as the
        // order's payment.
        return Rider.call(rider.base, "POST", "cards", rider.token, card).getAsJsonObject("card").get("uuid").getAsString();
    }

    /** Opens Settings as the drawer does, taps the row with this title and opens what it starts. */
    public static Activity openFromSettings(String row) throws Exception {
        // Settings is started directly rather than through the drawer, so the hub never runs.
        Activity settings = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        click(settings, row);
        Intent next = AppDriver.awaitStartedActivity(Duration.ofSeconds(5));
        return open(next);
    }

    /** Starts the activity and runs the looper until its loading message is gone (10 s at most). */
    public static Activity open(Intent intent) throws Exception {
        Activity activity = AppDriver.start(intent);
        // Runs at least 4 rounds of 250 ms (1 s) and at most 40 rounds (10 s). For example, if
        // Loading vanishes after 0.3 s, the loop still runs 4 rounds and exits at 1 s; if it never
        // vanishes, the loop returns at 10 s without failing.
        for (int i = 0; i < 40 && (i < 4 || AppDriver.describe(activity).contains("Loading")); i++) {
            AppDriver.run(Duration.ofMillis(250));
        }
        return activity;
    }

    public static Intent next() throws InterruptedException {
        return AppDriver.awaitStartedActivity(Duration.ofSeconds(5));
    }

    public static String text(Activity activity) {
        return AppDriver.describe(activity);
    }

    /** Clicks the nearest clickable view holding this text. */
    public static void click(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        // The failure message includes the whole screen's text, which shows what was there
        // instead.
        if (v == null) throw new AssertionError("No \"" + text + "\" on\n" + AppDriver.describe(activity));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppDriver.run(Duration.ofMillis(500));
    }

    static View find(View view, String text) {
        // A hidden view ends the search of its whole subtree, so text in gone or invisible layouts
        // is never matched.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Matches when the text contains the searched string, and returns the first visible match
        // in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static MaterialDialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null unless the latest dialog is a material dialog that is still showing; tests poll
        // this until it is non-null.
        return d instanceof MaterialDialog && d.isShowing() ? (MaterialDialog) d : null;
    }

    /** The texts the latest dialog shows. */
    public static String dialogText() {
        // Unlike dialog, this reads the latest dialog even if it has closed. It needs some dialog
        // to have been shown already.
        Dialog d = ShadowDialog.getLatestDialog();
        StringBuilder out = new StringBuilder();
        texts(d.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        // Appends every text view's text in depth-first order, one per line, including buttons.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    public static void confirm(Duration wait) {
        // Needs a showing material dialog, because dialog returns null otherwise; the wait then
        // lets the confirmed action run.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        AppDriver.run(wait);
    }

    public static int resultCode(Activity activity) {
        return shadowOf(activity).getResultCode();
    }

    /** Buys qty tickets of one product with a new saved card by raw HTTP; subscribe asks for a subscription. */
    public static JsonObject buy(Rider rider, String product, int qty, boolean subscribe) throws Exception {
        JsonObject item = new JsonObject();
        item.addProperty("product_uuid", product);
        item.addProperty("qty", qty);
        item.addProperty("create_subscription", subscribe);
        JsonObject payment = new JsonObject();
        // Each purchase saves a fresh card, so a rider who buys several times ends up with several
        // cards.
        payment.addProperty("card_uuid", saveCard(rider, "4111111111111111"));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonArray payments = new JsonArray();
        payments.add(payment);
        JsonObject order = new JsonObject();
        order.add("items", items);
        order.addProperty("payment_type", "STORED_CARD");
        order.add("payments", payments);
        // The order carries one item and one stored-card payment. Whether it is paid depends on
        // the server's charge setting at the time of the call.
        return Rider.call(rider.base, "POST", "orders", rider.token, order);
    }
}
