package co.tallato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app under Robolectric as a user starting it does: the launcher intent from the
 * manifest, the main looper run while background work posts back to it, and each activity that a
 * screen starts built in turn.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** The manifest's MAIN/LAUNCHER activity. */
    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no MAIN/LAUNCHER activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("The manifest has no launcher activity");
        }
        return intent;
    }

    /** Creates, starts and resumes the activity the intent names, and lets its first work run. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup creates, starts, resumes and shows the activity.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Gives startup work, such as the backend's replies, one second to post back.
        run(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * Runs the main looper, its clock moving on, until an activity is started or {@code timeout}
     * of real time has passed; returns that activity's intent, or null.
     */
    public static Intent awaitStartedActivity(Duration timeout) throws InterruptedException {
        long deadline = System.nanoTime() + timeout.toNanos();
        Application app = RuntimeEnvironment.getApplication();
        while (System.nanoTime() < deadline) {
            // idleFor moves the looper's clock on by 50 ms; the sleep below gives background
            // threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Taking the intent removes it, so each started activity is returned only once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Starts the activity a screen started last, as the app would. */
    public static Activity startNext() throws Exception {
        Intent next = awaitStartedActivity(Duration.ofSeconds(30));
        if (next == null) {
            throw new AssertionError("no screen was started");
        }
        return start(next);
    }

    /** Runs the app until the condition holds, for up to 30 seconds. */
    public static void until(BooleanSupplier done) {
        // 300 steps of 100 ms make 30 seconds. It returns without failing when the condition never
        // holds, so callers check it themselves.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            run(Duration.ofMillis(100));
        }
    }

    /** The first visible text view showing exactly this text, or null. */
    public static View find(View root, String text) {
        // Hidden subtrees are skipped, so text that is not shown is never found.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters, so styled text matches too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the dialog shown last, a line each, or "" when none is showing. */
    public static String dialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        StringBuilder out = new StringBuilder();
        if (d != null && d.isShowing()) {
            // The decor view holds the dialog's whole window, title and buttons included.
            texts(d.getWindow().getDecorView(), null, "", out);
        }
        return out.toString();
    }

    /**
     * Runs the main looper for {@code time} of its clock and as long in real time, letting
     * background threads (the backend's replies) post to it.
     */
    public static void run(Duration time) {
        // Steps of 50 ms: 1 second is 20 steps, and 120 ms rounds up to 3 steps (150 ms).
        for (long ms = 0; ms < time.toMillis(); ms += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt is kept for the caller, and the rest of the time is not run.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The activity's class, title, the texts it shows, and the texts of its navigation drawer. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder();
        out.append("activity = ").append(activity.getClass().getName())
                .append("  title = ").append(activity.getTitle()).append('\n');
        View root = activity.getWindow().getDecorView();
        // The drawer is left out of the screen's texts and printed apart under "drawer:".
        View drawer = root.findViewById(R.id.nav_view);
        texts(root, drawer, "  ", out);
        if (drawer instanceof ViewGroup) {
            out.append("drawer:\n");
            for (int i = 0; i < ((ViewGroup) drawer).getChildCount(); i++) {
                texts(((ViewGroup) drawer).getChildAt(i), null, "  ", out);
            }
        }
        return out.toString();
    }

    private static void texts(View view, View skip, String indent, StringBuilder out) {
        // skip is compared by identity; hidden views and all their children are left out.
        if (view == skip || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are left out.
            if (text != null && text.toString().trim().length() > 0) {
                out.append(indent).append(view.getClass().getSimpleName()).append(": ").append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), skip, indent, out);
            }
        }
    }
}
