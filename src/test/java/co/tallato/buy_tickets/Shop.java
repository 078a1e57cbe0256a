package co.tallato.buy_tickets;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import co.tallato.AppDriver;
import co.tallato.Rider;
import co.tallato.sdk.TallatoSDK;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.RuntimeEnvironment;

/** Store steps as a rider takes them: sign in through the SDK, open the store, pick filters. */
public final class Shop {
    private Shop() {
    }

    public static Rider signIn(String base, String email) throws Exception {
        Rider rider = Rider.signUp(base, email);
        AtomicBoolean done = new AtomicBoolean();
        // Unlike Screen.signedIn, this waits on the completion callback, and a login error is
        // turned into an AssertionError.
        TallatoSDK.doLogin(rider.token).subscribe(r -> done.set(true), e -> { throw new AssertionError(e); });
        // Up to 300 steps of 100 ms, 30 s in all.
        for (int i = 0; i < 300 && !done.get(); i++) AppDriver.run(Duration.ofMillis(100));
        if (!done.get()) throw new AssertionError("sign-in did not finish");
        return rider;
    }

    public static Activity store() throws Exception {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), BuyTicketsActivity.class));
    }

    /** Chooses the value at index in the filter row at row (spinners of the old filter screen). */
    public static void pick(Activity a, int row, int index) {
        RecyclerView list = a.findViewById(co.tallato.R.id.recyclerView);
        // row counts the list's current child views, not adapter positions.
        Spinner s = ((ViewGroup) list.getChildAt(row)).findViewById(co.tallato.R.id.spinner);
        // The selection listener and the product request it starts run during the following 2 s.
        s.setSelection(index, false);
        AppDriver.run(Duration.ofSeconds(2));
    }

    /** Taps the shown text (the nearest clickable view holding it). */
    public static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        // The failure lists the screen's texts.
        if (v == null) throw new AssertionError("no \"" + text + "\" on\n" + AppDriver.describe(a));
        click(v);
    }

    /** Taps the view (or the nearest clickable view holding it) and lets the work it starts run. */
    public static void click(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        AppDriver.run(Duration.ofSeconds(2));
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static View find(View v, String text) {
        return AppDriver.find(v, text);
    }

    /** Saves a card for the rider through the backend, as the add-card screen does. */
    public static String saveCard(Rider r) throws Exception {
        com.google.gson.JsonObject card = new com.google.gson.JsonObject();
        card.addProperty("card_number", "4111111111111111");
        card.addProperty("expiration_month", 12);
        // A far future expiry, so the card is still valid whenever the tests run.
        card.addProperty("expiration_year", 2099);
        return Rider.call(r.base, "POST", "cards", r.token, card).getAsJsonObject("card").get("uuid").getAsString();
    }

    /** Signs in, opens the store, picks Zone A / Adult and adds the first product to the cart. */
    public static Activity storeWithCart() throws Exception {
        // The caller must already be signed in; this method does not sign in.
        Activity store = store();
        // Picks the first value of the first two filter rows before "Add to cart" is looked for.
        pick(store, 0, 0);
        pick(store, 1, 0);
        tap(store, "Add to cart");
        return store;
    }

    /** Starts the activity the screen started last, as the app would. */
    public static Activity next() throws Exception {
        return AppDriver.startNext();
    }

    /** Opens the cart from the store's toolbar, then checkout from the cart. */
    public static Activity checkout(Activity store) throws Exception {
        // Each click runs 2 s, so the started activity is queued before next() starts it.
        click(store, co.tallato.R.id.iv_cart);
        Activity cart = next();
        click(cart, co.tallato.R.id.btn_checkout);
        return next();
    }

    /** The texts of the dialog shown last. */
    public static String dialog() {
        return AppDriver.dialogText();
    }

    public static String screen(Activity a) {
        return AppDriver.describe(a);
    }

    public static View view(Activity a, int id) {
        return a.findViewById(id);
    }
}
