package co.tallato.data.filters;

import static co.tallato.data.TestBackend.POST_EXECUTION;
import static co.tallato.data.TestBackend.THREAD;
import static co.tallato.data.TestBackend.await;
import static org.junit.Assert.assertFalse;

import co.tallato.AppTest;
import co.tallato.data.TestBackend;
import co.tallato.data.filters.local.FiltersLocalEntityStoreImpl;
import co.tallato.data.filters.remote.FiltersRemoteEntityStoreImpl_Factory;
import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.domain.interactor.store.filters.FilterRequestValues;
import co.tallato.domain.interactor.store.filters.GetResults;
import co.tallato.domain.model.store.filter.Filter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FiltersRepositoryTest extends AppTest {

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
  public void storeSearchGivesTheCataloguesFilters() {
    FiltersRespositoryImpl repository = new FiltersRespositoryImpl(new NetworkManagerImpl(backend.app),
        FiltersRemoteEntityStoreImpl_Factory.newFiltersRemoteEntityStoreImpl(backend.app, backend.overture),
        new FiltersLocalEntityStoreImpl());

    assertFalse(await(new GetResults(repository, THREAD, POST_EXECUTION, backend.app)
        .getObservable(new FilterRequestValues(new Filter()))).isEmpty());
  }
}
