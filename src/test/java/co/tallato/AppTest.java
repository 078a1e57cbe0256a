package co.tallato;

import backend.BackendServer;

import co.tallato.di.Injector;
import co.tallato.gtfs.GtfsUpdater_new;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Base of the tests that run the app against the replacement backend. The server starts, and
 * backend.url names it, before Robolectric creates the Application, which reads the setting. Each
 * test gets a new Application but shares the JVM, so the singletons that the app keeps for the life
 * of its process (the Injector with the first component it is given, the GTFS updater with its
 * URL) are forgotten before and after each test, as in a new process.
 */
public abstract class AppTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.baseUrl());
    }

    @Before
    @After
    public void forgetProcessSingletons() throws Exception {
        for (Field field : new Field[] {Injector.class.getDeclaredField("injector"),
                GtfsUpdater_new.class.getDeclaredField("mInstance")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        System.clearProperty("backend.url");
    }
}
