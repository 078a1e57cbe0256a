package co.tallato;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its users do and prints what each screen shows: the manifest's Application,
 * its launcher activity (or -Dlaunch.activity=<class>), then every activity a screen starts. The
 * replacement backend runs in-process unless -Dbackend.url points elsewhere. Not part of the test
 * suite; run it with README's start command or {@link Launcher}.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    /**
     * Caps the run, so screens that keep starting each other still end.
     */
    private static final int MAX_SCREENS = 5;
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // An in-process server starts only when no backend.url is given; otherwise the named
        // backend is used.
        if (System.getProperty("backend.url") == null) {
            server = BackendServer.start(0);
            System.setProperty("backend.url", server.baseUrl());
        }
    }

    @AfterClass
    public static void stopBackend() {
        if (server != null) {
            server.stop();
            // Cleared only when this class set it.
            System.clearProperty("backend.url");
        }
    }

    @Test
    public void launch() throws Exception {
        System.out.println("application = " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("backend = " + System.getProperty("backend.url"));
        String name = System.getProperty("launch.activity", "");
        Intent intent = name.isEmpty() ? AppDriver.launcherIntent()
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), name.startsWith(".") ? "co.tallato" + name : name);
        // Stops after MAX_SCREENS screens, or when no screen is started within 10 seconds.
        for (int screen = 0; intent != null && screen < MAX_SCREENS; screen++) {
            Activity activity = AppDriver.start(intent);
            System.out.print(AppDriver.describe(activity));
            intent = AppDriver.awaitStartedActivity(Duration.ofSeconds(10));
        }
    }
}
