package co.tallato.manage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.BackendServer;

import co.tallato.AppDriver;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.shared.ActionUtil;
import co.tallato.widgets.dynamicmenu.AbstractMenuItemAdapter;
import co.tallato.use_tickets.UseTicketsActivity;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A signed-in rider's way through the screens: the tickets hub, its drawer, taps on texts. */
public final class Screens {
    private Screens() {
    }

    /**
     * Fires the SDK login and drops both its result and any error. Nothing here waits for the
     * login or checks that it worked, so a caller that needs the session must run the looper
     * itself.
     */
    public static void signIn(Rider rider) {
        TallatoSDK.doLogin(rider.token).subscribe(r -> { }, e -> { });
    }

    /**
     * Starts the tickets hub through AppDriver. There is no sign-in check, so the hub shows
     * whatever session the SDK holds at this point.
     */
    public static Activity hub() throws Exception {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), UseTicketsActivity.class));
    }

    /** Taps the drawer item with this title and starts the screen it opens. */
    public static Activity fromDrawer(Activity activity, String title) throws Exception {
        View drawer = activity.findViewById(R.id.nav_view);
        ((android.support.v4.widget.DrawerLayout) drawer.getParent()).openDrawer(drawer, false);
        AppDriver.run(Duration.ofMillis(300));
        // This only finds the text if the drawer has laid out its items during the 300 ms run
        // above.
        View item = find(drawer, title);
        if (item == null) throw new AssertionError("no '" + title + "' in the drawer of\n" + AppDriver.describe(activity));
        tap(item);
        // The drawer starts its screen through a task stack (startActivities), which Robolectric
        // does not record; the tap finishes this screen, and the screen is the one ActionUtil names.
        if (!activity.isFinishing()) throw new AssertionError("the tap on '" + title + "' did nothing");
        return AppDriver.start(ActionUtil.getActivityIntent(activity, menuItem(drawer, title), true));
    }

    /**
     * Finds the drawer's MenuItem with exactly this title. The text must sit inside a RecyclerView
     * whose adapter is an AbstractMenuItemAdapter, because the walk up stops only there.
     */
    private static MenuItem menuItem(View drawer, String title) throws Exception {
        View list = find(drawer, title);
        while (!(list instanceof RecyclerView && ((RecyclerView) list).getAdapter() instanceof AbstractMenuItemAdapter)) {
            list = (View) list.getParent();
        }
        // The lookup is by the adapter's private field name, so renaming "menuItems" fails here at
        // run time with NoSuchFieldException.
        Field f = AbstractMenuItemAdapter.class.getDeclaredField("menuItems");
        f.setAccessible(true);
        // Titles are compared with equals, so a title that differs only in case or spacing ends in
        // the AssertionError below.
        for (Object o : (List<?>) f.get(((RecyclerView) list).getAdapter())) if (title.equals(((MenuItem) o).getTitle())) return (MenuItem) o;
        throw new AssertionError(title);
    }

    public static Activity next() throws Exception {
        return AppDriver.startNext();
    }

    public static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        AppDriver.run(Duration.ofMillis(500));
    }

    public static View find(View root, String text) {
        return AppDriver.find(root, text);
    }

    public static View find(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("'" + text + "' not shown on\n" + AppDriver.describe(activity));
        return v;
    }

    /** Runs the looper until the screen shows the text. */
    public static boolean await(Activity activity, String text) {
        // There are 100 rounds of 100 ms, so the looper runs for at most 10 s before this gives up
        // and returns false.
        for (int i = 0; i < 100; i++) {
            if (find(activity.getWindow().getDecorView(), text) != null) return true;
            // A dialog has its own window outside the activity's decor view, so the latest dialog
            // is searched too, but only while it is showing.
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null) return true;
            AppDriver.run(Duration.ofMillis(100));
        }
        return false;
    }

    /**
     * Takes key, value, key, value. Every value is sent as a string, so json("id", 1) sends "1"
     * and a null value sends "null". An odd count throws ArrayIndexOutOfBoundsException.
     */
    public static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        return o;
    }

    /** A virtual card made by the rider's own call; returns its uuid. */
    public static String virtualCard(Rider rider, String nickname) throws Exception {
        // Only the first entry of "fare_mediums" is read.
        return Rider.call(rider.base, "POST", "faremedia/category_faremedia", rider.token,
                json("faremedia_id", "1", "faremedia_nickname", nickname))
                .getAsJsonArray("fare_mediums").get(0).getAsJsonObject().get("uuid").getAsString();
    }

    public interface Step {
        void run() throws Exception;
    }

    /** Runs the step with the backend down (the phone still online), then starts a new, empty one on its port. */
    public static BackendServer serverDown(BackendServer server, Step step) throws Exception {
        // The new server must listen on the same port, because the app keeps calling the base URL
        // it was given.
        int port = new URL(server.baseUrl()).getPort();
        server.stop();
        try {
            step.run();
        } finally {
            // The server is restarted in finally, so it comes back even when the step throws. It
            // starts empty, so riders and cards made earlier are gone. Callers must use the
            // returned server, because the old one has stopped.
            server = BackendServer.start(port);
        }
        return server;
    }
}
