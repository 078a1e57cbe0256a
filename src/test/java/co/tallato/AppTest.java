package co.tallato;

import backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Base of the tests that run the app against the replacement backend. The server starts, and
 * backend.url names it, before Robolectric creates the Application, which reads the setting.
 */
public abstract class AppTest {
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        System.clearProperty("backend.url");
    }
}
