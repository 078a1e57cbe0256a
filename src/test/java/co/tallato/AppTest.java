package co.tallato;

import backend.BackendServer;

import butterknife.internal.DebouncingOnClickListener;
import co.tallato.di.Injector;
import co.tallato.gtfs.GtfsUpdater_new;
import co.tallato.sdk.TallatoSDK;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the tests that run the app against the replacement backend. One server serves the whole
 * test JVM; it starts, and backend.url names it, before Robolectric creates the Application, which
 * reads the setting. Each test gets a new Application but shares the JVM, so the singletons that the
 * app keeps for the life of its process (the Injector with its component, the GTFS updater with its
 * URL, the app's conf, the SDK with its sign-in) are forgotten before each class and after each
 * test, as in a new process, and the rider is signed out after each test.
 */
public abstract class AppTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Static, so one server on a free port (0) serves every test class in the JVM.
        if (server == null) {
            server = BackendServer.start(0);
            // Set before Robolectric creates the first Application, which reads it.
            System.setProperty("backend.url", server.baseUrl());
        }
        // Also runs before each class, in case a class run earlier left singletons behind.
        forgetProcessSingletons();
    }

    @After
    public void newProcess() throws Exception {
        // Charges go back to failing, so each test sets success itself.
        BackendServer.setChargesSucceed(false);
        // Signs out before the SDK singleton is forgotten, while the current one still holds the
        // sign-in.
        TallatoSDK.logout(RuntimeEnvironment.getApplication());
        // The app puts its crypto provider first in the JVM, where the next Application would get it.
        java.security.Security.removeProvider("SC");
        forgetProcessSingletons();
    }

    private static void forgetProcessSingletons() throws Exception {
        for (Field field : new Field[] {Injector.class.getDeclaredField("injector"),
                GtfsUpdater_new.class.getDeclaredField("mInstance"),
                CustomerMobileApp.class.getDeclaredField("conf"),
                TallatoSDK.class.getDeclaredField("INSTANCE")}) {
            field.setAccessible(true);
            // Static fields go back to null, so the next Application builds them anew.
            field.set(null, null);
        }
        // Butterknife's click debounce is re-enabled by a post that a finished test's looper drops.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // Turned back on, so the first click of the next test is not swallowed.
        debounce.setBoolean(null, true);
    }
}
