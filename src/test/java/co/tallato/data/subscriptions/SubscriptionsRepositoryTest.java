package co.tallato.data.subscriptions;

import static co.tallato.data.TestBackend.POST_EXECUTION;
import static co.tallato.data.TestBackend.THREAD;
import static co.tallato.data.TestBackend.await;
import static org.junit.Assert.assertTrue;

import co.tallato.AppTest;
import co.tallato.data.TestBackend;
import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStoreImpl;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStoreImpl;
import co.tallato.domain.interactor.subscriptions.SubscriptionsUseCase;
import co.tallato.domain.interactor.subscriptions.SubscriptionsUseCaseValue;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.model.common.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionsRepositoryTest extends AppTest {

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
  public void newAccountHasNoSubscriptions() {
    backend.signIn("rider@example.com");
    SubscriptionsRepositoryImpl repository = new SubscriptionsRepositoryImpl(new NetworkManagerImpl(backend.app),
        new SubscriptionsRemoteEntityStoreImpl(backend.app, backend.overture, backend.coroutineOverture),
        new SubscriptionsLocalEntityStoreImpl());

    Result<Data> result = await(new SubscriptionsUseCase(repository, THREAD, POST_EXECUTION, backend.app)
        .getLiveData(new SubscriptionsUseCaseValue()));

    assertTrue(((Result.Success<Data>) result).getData().getSubscriptions().isEmpty());
  }
}
