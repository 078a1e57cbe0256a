package co.tallato.data.purchase_history;

import static co.tallato.data.TestBackend.POST_EXECUTION;
import static co.tallato.data.TestBackend.THREAD;
import static co.tallato.data.TestBackend.await;
import static org.junit.Assert.assertTrue;

import co.tallato.AppTest;
import co.tallato.data.TestBackend;
import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStoreImpl;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStoreImpl;
import co.tallato.domain.interactor.purchase_history.OrderHistoryUseCase;
import co.tallato.domain.interactor.purchase_history.OrderHistoryUseCaseValue;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.model.common.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderHistoryRepositoryTest extends AppTest {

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
  public void newAccountHasAnEmptyOrderHistory() {
    backend.signIn("rider@example.com");
    OrderHistoryRepositoryImpl repository = new OrderHistoryRepositoryImpl(new NetworkManagerImpl(backend.app),
        new OrderHistoryRemoteEntityStoreImpl(backend.app, backend.overture, backend.coroutineOverture),
        new OrderHistoryLocalEntityStoreImpl());

    Result<Data> result = await(new OrderHistoryUseCase(repository, THREAD, POST_EXECUTION, backend.app)
        .getLiveData(new OrderHistoryUseCaseValue(10, 1, "time_created", "desc")));

    assertTrue(((Result.Success<Data>) result).getData().getOrders().isEmpty());
  }
}
