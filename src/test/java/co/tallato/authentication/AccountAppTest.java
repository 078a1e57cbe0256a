package co.tallato.authentication;

import backend.BackendServer;

import co.tallato.AppTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.annotation.Config;

/**
 * One backend for every account test class in this JVM: clients the app builds once keep the
 * first backend's address across test classes, so a second server on another port goes unseen.
 * These methods hide AppTest's, which JUnit then does not run. The extra instrumented package gives
 * these classes a sandbox of their own, so the app's static state set up by other test classes
 * (against their own backends) is not met here.
 */
@Config(instrumentedPackages = "co.tallato.authentication")
public abstract class AccountAppTest extends AppTest {
    private static BackendServer shared;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once per JVM on a free port (0); later classes reuse it.
        if (shared == null) shared = BackendServer.start(0);
        server = shared;
        // Set so the app reaches this backend.
        System.setProperty("backend.url", shared.baseUrl());
    }

    /**
     * Empty: it hides AppTest's stopBackend so the shared server stays up for the next class.
     */
    @AfterClass
    public static void stopBackend() {
    }
}
