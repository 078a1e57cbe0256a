/*
 * Wires a GetNotifications use case to a notification repository whose remote store talks to the
 * TestBackend, then checks how a bad reply reaches the observable as a TallatoException. One test
 * swaps the stored auth token for one the server never issued and expects the session-expired code
 * and its message. The other shifts the server clock six minutes back and expects the
 * time-inconsistency code, with the SDK signed out afterwards. A new backend and use case are
 * built before each test, and the backend is stopped after.
 */
package co.tallato.data.net.store;

import static co.tallato.data.TestBackend.POST_EXECUTION;
import static co.tallato.data.TestBackend.THREAD;
import static co.tallato.data.TestBackend.awaitError;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.data.notification.NotificationRepositoryImpl_Factory;
import co.tallato.data.notification.local.NotificationDbHelper_Factory;
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl_Factory;
import co.tallato.data.notification.remote.NotificationRemoteEntityStoreImpl_Factory;
import co.tallato.AppTest;
import co.tallato.data.TestBackend;
import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.notification.GetNotifications;
import co.tallato.domain.interactor.notification.GetNotifications_Factory;
import co.tallato.sdk.TallatoSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A failed or untrustworthy reply, through a remote store, becomes the error presenters show. */
@RunWith(RobolectricTestRunner.class)
public class RestApiStoreTest extends AppTest {

  private TestBackend backend;
  private GetNotifications getNotifications;

  @Before
  public void setUp() throws Exception {
    backend = new TestBackend();
    // The use case is built from its factory with a network manager, a remote store on
    // backend.overture and a local store with its own DB helper. The chain is the same one the
    // app's presenters use.
    getNotifications = GetNotifications_Factory.newGetNotifications(
        NotificationRepositoryImpl_Factory.newNotificationRepositoryImpl(new NetworkManagerImpl(backend.app),
            NotificationRemoteEntityStoreImpl_Factory.newNotificationRemoteEntityStoreImpl(backend.app, backend.overture),
            NotificationLocalEntityStoreImpl_Factory.newNotificationLocalEntityStoreImpl(backend.app,
                NotificationDbHelper_Factory.newNotificationDbHelper(backend.app))),
        THREAD, POST_EXECUTION, backend.app);
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void errorInTheReplyBecomesTallatoExceptionWithItsCodeAndMessage() {
    backend.signIn("rider@example.com");
    // The rider signs in first so the SDK counts as logged in. Only then is the saved token
    // overwritten, so the request goes out with a session the backend does not know.
    TallatoSDK.SDKUtility.setAuthToken(backend.app, "no-such-session");

    // awaitError returns the error the observable ends with. The cast throws ClassCastException if
    // that error is any other type.
    TallatoException error = (TallatoException) awaitError(getNotifications.getObservable());

    assertEquals(TallatoException.SESSION_EXPIRED, error.getStatusCode());
    // The message is compared word for word, so any change to this text breaks the test.
    assertEquals("Your session has expired. Please sign in again.", error.getMessage());
  }

  @Test
  public void serverClockMoreThanFiveMinutesOffIsATimeErrorAndSignsOut() {
    backend.signIn("rider@example.com");
    // Six minutes is one minute past the five-minute limit named in the test. The boundary of
    // exactly five minutes is not exercised.
    backend.serverClockShiftMinutes = -6;

    TallatoException error = (TallatoException) awaitError(getNotifications.getObservable());

    assertEquals(TallatoException.TIME_INCONSISTENCY_DETECTED, error.getStatusCode());
    // The clock error must also end the session, not just fail the call.
    assertFalse(TallatoSDK.isLoggedIn());
  }
}
