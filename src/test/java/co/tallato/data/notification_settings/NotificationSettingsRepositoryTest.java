package co.tallato.data.notification_settings;

import static co.tallato.data.TestBackend.POST_EXECUTION;
import static co.tallato.data.TestBackend.THREAD;
import static co.tallato.data.TestBackend.await;
import static org.junit.Assert.assertFalse;

import co.tallato.AppTest;
import co.tallato.data.TestBackend;
import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStoreImpl;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStoreImpl_Factory;
import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.interactor.notification_settings.GetNotificationSettings_Factory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsRepositoryTest extends AppTest {

  private TestBackend backend;

  @Before
  public void setUp() throws Exception {
    backend = new TestBackend();
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void accountsNotificationSettingsAreListed() {
    backend.signIn("rider@example.com");
    NotificationSettingsRepositoryImpl repository = new NotificationSettingsRepositoryImpl(new NetworkManagerImpl(backend.app),
        NotificationSettingsRemoteEntityStoreImpl_Factory.newNotificationSettingsRemoteEntityStoreImpl(backend.app, backend.overture),
        new NotificationSettingsLocalEntityStoreImpl());

    assertFalse(await(GetNotificationSettings_Factory.newGetNotificationSettings(repository, THREAD, POST_EXECUTION, backend.app)
        .getObservable(new UseCase.EmptyRequestValues())).get(0).getNotificationSettingTypes().isEmpty());
  }
}
