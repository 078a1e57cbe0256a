package co.tallato.use_tickets;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;


import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;

import org.robolectric.RuntimeEnvironment;

import co.tallato.AppDriver;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.V3HtmlViewImpl;
import co.tallato.sdk.V3_Activity;

/** Signs the app in through its own SDK call and drives the tickets hub as a rider does. */
public final class TicketsDriver {
    private TicketsDriver() {
    }

    /**
     * The JVM's trust store is read as JKS, which the JDK's own provider serves: the QR screen puts
     * its crypto provider first, and that one cannot read the store without a password when the
     * screen's HTTP client is built (Android has a store of its own).
     */
    static {
        System.setProperty("javax.net.ssl.trustStoreType", "JKS");
    }

    public static void signIn(String token) {
        final boolean[] done = {false};
        // Success and failure both end the wait; a failed sign-in shows only in later steps.
        TallatoSDK.doLogin(token).subscribe(r -> done[0] = true, e -> done[0] = true);
        // This waits at most 100 × 100 ms, or 10 s of app time, then returns even if the sign-in
        // has not finished.
        for (int i = 0; i < 100 && !done[0]; i++) AppDriver.run(Duration.ofMillis(100));
    }

    public static UseTicketsActivity open() throws Exception {
        UseTicketsActivity hub = (UseTicketsActivity) AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), UseTicketsActivity.class));
        // The wait ends once both tabs stop loading, or as soon as any dialog shows, so a
        // signed-out hub is returned too; && binds before ||.
        AppDriver.until(() -> !loading(hub, UseTicketsActiveFragment.class) && !loading(hub, UseTicketsAvailableFragment.class) || !dialogText().isEmpty());
        hub.useTicketsViewPager.setCurrentItem(1);
        // Empties the record of started activities, so next() sees only activities started after
        // opening.
        while (org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return hub;
    }

    public static <T extends Fragment> T tab(UseTicketsActivity hub, Class<T> type) {
        for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Thrown when the manager holds no fragment of that type.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Whether the tab still shows its loading panel. */
    private static boolean loading(UseTicketsActivity hub, Class<? extends Fragment> type) {
        return tab(hub, type).getView().findViewById(R.id.ll_loading_use_tickets).getVisibility() == View.VISIBLE;
    }

    /** The available tab's list, laid out tall enough to hold every row. */
    public static RecyclerView available(UseTicketsActivity hub) {
        return laidOut(tab(hub, UseTicketsAvailableFragment.class).getView().findViewById(R.id.available_tickets_recycler_view));
    }

    public static RecyclerView laidOut(RecyclerView list) {
        // The fixed 1080 × 20000 px size makes the RecyclerView lay out a child for every row, so
        // child loops see all passes.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The row of the list that shows {@code name}. */
    public static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first row whose text contains name, as a case-sensitive substring, wins.
            if (shows(list.getChildAt(i), name)) return list.getChildAt(i);
        }
        throw new AssertionError("no pass " + name + " in " + texts(list));
    }

    /** The available tab's list once it shows {@code name} and takes taps (not while the tab loads). */
    public static RecyclerView available(UseTicketsActivity hub, String name) {
        // The list is laid out again on each check; it is not clickable while the tab loads.
        AppDriver.until(() -> available(hub).isClickable() && shows(available(hub), name));
        return available(hub);
    }

    /** Clicks the card of the available pass that shows {@code name}. */
    public static void tap(UseTicketsActivity hub, String name) {
        row(available(hub, name), name).findViewById(R.id.card).performClick();
    }

    /** Picks the available passes that show the names and presses the tab's activate button, which shows once several are picked. */
    public static void activate(UseTicketsActivity hub, String... names) {
        for (String name : names) tap(hub, name);
        View button = tab(hub, UseTicketsAvailableFragment.class).getView().findViewById(R.id.activate_button);
        // The button is pressed only if it shows, which it does not with a single pass picked.
        if (button.getVisibility() == View.VISIBLE) button.performClick();
    }

    /**
     * Plays the pass page's script, which Robolectric's web view does not run: the page has loaded,
     * then its Activate control reports activation; the caller waits for the activation. Returns the
     * page's web view.
     */
    public static WebView pageReportsActivation(Activity v3) {
        WebView web = page(v3);
        WebViewClient client = org.robolectric.Shadows.shadowOf(web).getWebViewClient();
        // These URLs must match the template the page loaded from the app's files folder.
        String files = "file://" + v3.getFilesDir();
        // Page-finished is reported before the action, in the order the page would send them.
        client.onPageFinished(web, files + "/template.html");
        // This is the URL form the page uses to report the activated action to its client.
        client.shouldOverrideUrlLoading(web, files + "/pass_action|activated");
        return web;
    }

    /** The pass page's web view once it has loaded the saved template. */
    public static WebView page(Activity v3) {
        String template = "file://" + v3.getFilesDir() + "/template.html";
        AppDriver.until(() -> web(v3) != null && template.equals(org.robolectric.Shadows.shadowOf(web(v3)).getLastLoadedUrl()));
        return web(v3);
    }

    private static WebView web(Activity v3) {
        java.util.List<Fragment> fragments = ((V3_Activity) v3).getSupportFragmentManager().getFragments();
        // Returns null until the first fragment is the HTML view.
        return fragments.isEmpty() || !(fragments.get(0) instanceof V3HtmlViewImpl) ? null : fragments.get(0).getView().findViewById(R.id.webView);
    }

    public interface Check {
        boolean holds() throws Exception;
    }

    /** Runs the app until the check holds, as {@link AppDriver#until} does, for checks that call the backend. */
    public static void until(Check check) {
        AppDriver.until(() -> {
            try {
                // Checked exceptions from backend calls become AssertionErrors, so a failing call
                // ends the test instead of being retried.
                return check.holds();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    public static String passStatus(Rider rider, String name) throws Exception {
        for (JsonElement e : rider.get("passes").getAsJsonArray("passes")) {
            // This is a substring match on label_name; the first matching pass wins, as in pass().
            if (e.getAsJsonObject().get("label_name").getAsString().contains(name)) return e.getAsJsonObject().get("status").getAsString();
        }
        throw new AssertionError("no pass " + name);
    }

    public static JsonObject pass(Rider rider, String name) throws Exception {
        for (JsonElement e : rider.get("passes").getAsJsonArray("passes")) {
            if (e.getAsJsonObject().get("label_name").getAsString().contains(name)) return e.getAsJsonObject();
        }
        throw new AssertionError("no pass " + name);
    }

    public static String dialogText() {
        return AppDriver.dialogText();
    }

    /** Presses the button of the dialog shown last; the caller waits for what it brings. */
    public static void press(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
    }

    public static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A hidden view gives nothing, and neither do its children. Each text ends with '|', e.g.
        // "Remaining uses: |1|".
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    public static Activity next() throws Exception {
        return AppDriver.startNext();
    }
}
