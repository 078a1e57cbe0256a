package co.tallato.data.notification;

import static co.tallato.data.TestBackend.POST_EXECUTION;
import static co.tallato.data.TestBackend.THREAD;
import static co.tallato.data.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.data.notification.local.NotificationDbHelper_Factory;
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl_Factory;
import co.tallato.data.notification.remote.NotificationRemoteEntityStoreImpl_Factory;
import co.tallato.AppTest;
import co.tallato.data.TestBackend;
import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.interactor.notification.GetNotifications_Factory;
import co.tallato.domain.interactor.notification.GetUnreadNotificationsCount;
import co.tallato.domain.interactor.notification.MarkNotificationRead;
import co.tallato.domain.interactor.notification.NotificationRequestValues;
import co.tallato.domain.model.notification.Notification;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationRepositoryTest extends AppTest {

  private TestBackend backend;
  private NotificationRepositoryImpl repository;

  @Before
  public void setUp() throws Exception {
    backend = new TestBackend();
    repository = NotificationRepositoryImpl_Factory.newNotificationRepositoryImpl(new NetworkManagerImpl(backend.app),
        NotificationRemoteEntityStoreImpl_Factory.newNotificationRemoteEntityStoreImpl(backend.app, backend.overture),
        NotificationLocalEntityStoreImpl_Factory.newNotificationLocalEntityStoreImpl(backend.app,
            NotificationDbHelper_Factory.newNotificationDbHelper(backend.app)));
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void notificationsFetchedOnlineServeTheUnreadBadgeOffline() {
    backend.signIn("rider@example.com");
    List<Notification> notifications = await(GetNotifications_Factory.newGetNotifications(
        repository, THREAD, POST_EXECUTION, backend.app).getObservable());
    assertFalse(notifications.isEmpty());

    shadowOf((ConnectivityManager) backend.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    await(new MarkNotificationRead(repository, THREAD, POST_EXECUTION, backend.app)
        .getObservable(new NotificationRequestValues(notifications.get(0).getId())));
    int unread = await(new GetUnreadNotificationsCount(
        repository, THREAD, POST_EXECUTION, backend.app).getObservable(new UseCase.EmptyRequestValues()));

    assertEquals(notifications.size() - 1, unread);
  }
}
