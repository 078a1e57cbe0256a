package co.tallato.data.newStoreFilters;

import static co.tallato.data.TestBackend.POST_EXECUTION;
import static co.tallato.data.TestBackend.THREAD;
import static co.tallato.data.TestBackend.await;
import static org.junit.Assert.assertFalse;

import co.tallato.AppTest;
import co.tallato.data.TestBackend;
import co.tallato.sdk.TallatoSDK;
import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStoreImpl;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStoreImpl;
import co.tallato.domain.interactor.newStoreFilters.StoreFilterUseCase;
import co.tallato.domain.interactor.newStoreFilters.StoreFilterUseCaseValue;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.model.common.Result;
import co.tallato.sdk.post_body.PostSearch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewFiltersRepositoryTest extends AppTest {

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
  public void storeFiltersComeFromTheCatalogue() {
    NewFiltersRepositoryImpl repository = new NewFiltersRepositoryImpl(new NetworkManagerImpl(backend.app),
        new NewFiltersRemoteEntityStoreImpl(backend.app, backend.overture, backend.coroutineOverture),
        new NewFiltersLocalEntityStoreImpl());
    PostSearch search = new PostSearch();
    search.setClientId(TallatoSDK.SDKUtility.getClientId());

    Result<Data> result = await(new StoreFilterUseCase(repository, THREAD, POST_EXECUTION, backend.app)
        .getLiveData(new StoreFilterUseCaseValue(search)));

    assertFalse(((Result.Success<Data>) result).getData().getResults().isEmpty());
  }
}
