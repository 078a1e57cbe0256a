/*
 * Builds the manage and fare-medium repositories by hand from their generated factories against a
 * TestBackend and drives them through their use cases, blocking on each with await. The first test
 * creates a virtual card through the manage use cases. It then checks that GetFareMedia lists the
 * card online, in each of 100 loads merged to run together, and once more after the connectivity
 * shadow reports no active network. The second test saves two balances under one card id in the
 * local store and reads back the later one. Each test gets its own backend from setUp, and
 * tearDown stops it.
 */
package co.tallato.data.fare_medium;

import static co.tallato.data.TestBackend.POST_EXECUTION;
import static co.tallato.data.TestBackend.THREAD;
import static co.tallato.data.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import co.tallato.AppTest;
import co.tallato.data.TestBackend;
import co.tallato.data.fare_medium.local.FareMediumDbHelper_Factory;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStore;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStoreImpl_Factory;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStoreImpl_Factory;
import co.tallato.data.manage.ManageRepositoryImpl;
import co.tallato.data.manage.local.ManageLocalEntityStoreImpl_Factory;
import co.tallato.data.manage.remote.ManageRemoteEntityStoreImpl_Factory;
import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.interactor.fare_medium.GetFareMedia_Factory;
import co.tallato.domain.interactor.manage.CreateVirtualCardUseCase_Factory;
import co.tallato.domain.interactor.manage.GetFareMediaCategoriesUseCase_Factory;
import co.tallato.domain.interactor.manage.VirtualCardUseCaseValue;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;
import co.tallato.domain.model.manage.FareCategory;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/** Fare cards: a virtual card made through the manage family shows among the fare media, however many loads run at once. */
@RunWith(RobolectricTestRunner.class)
public class FareMediumRepositoryTest extends AppTest {

  /**
   * Replaced before every test and stopped after it, so no test reuses another's server.
   */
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
  public void newVirtualCardIsListedOnlineAndFromTheCacheOffline() {
    // The returned token goes into the create-card request below.
    String token = backend.signIn("rider@example.com");
    // One network manager serves both repositories, and both read connectivity from the same
    // application whose network is switched off near the end.
    NetworkManagerImpl network = new NetworkManagerImpl(backend.app);
    ManageRepositoryImpl manage = new ManageRepositoryImpl(network,
        ManageRemoteEntityStoreImpl_Factory.newManageRemoteEntityStoreImpl(backend.app, backend.overture),
        ManageLocalEntityStoreImpl_Factory.newManageLocalEntityStoreImpl());
    // Categories are fetched first because creating a card needs a fare-media id.
    // categories.get(0) throws if the backend returns no category.
    List<FareCategory> categories = await(GetFareMediaCategoriesUseCase_Factory.newGetFareMediaCategoriesUseCase(
        manage, THREAD, POST_EXECUTION, backend.app).getObservable(new UseCase.EmptyRequestValues()));
    // await blocks until creation completes, so the card exists on the server before any
    // fare-media load starts.
    await(CreateVirtualCardUseCase_Factory.newCreateVirtualCardUseCase(manage, THREAD, POST_EXECUTION, backend.app)
        .getObservable(new VirtualCardUseCaseValue(token, categories.get(0).getFaremediaId(), "My card")));

    // The local store gets its own DB helper. That store is what has to answer the offline load at
    // the end.
    FareMediumRepositoryImpl repository = FareMediumRepositoryImpl_Factory.newFareMediumRepositoryImpl(network,
        FareMediumRemoteEntityStoreImpl_Factory.newFareMediumRemoteEntityStoreImpl(backend.app, backend.overture),
        FareMediumLocalEntityStoreImpl_Factory.newFareMediumLocalEntityStoreImpl(backend.app,
            FareMediumDbHelper_Factory.newFareMediumDbHelper(backend.app)));
    // This first online load runs before the network is removed. The final offline assertion
    // relies on what the online loads stored.
    assertTrue(hasCard(await(GetFareMedia_Factory.newGetFareMedia(repository, THREAD, POST_EXECUTION, backend.app)
        .getObservable(new UseCase.EmptyRequestValues()))));
    // The hub's tabs load at once: each load's save reads the cache back with the card in it.
    List<Observable<List<FareMedium>>> loads = new ArrayList<>();
    // The 100 observables are only built here. Nothing is subscribed until they are merged below,
    // and each comes from a separate GetFareMedia on the same repository and cache.
    for (int i = 0; i < 100; i++) {
      loads.add(GetFareMedia_Factory.newGetFareMedia(repository, THREAD, POST_EXECUTION, backend.app)
          .getObservable(new UseCase.EmptyRequestValues()));
    }
    // merge subscribes to all loads together so their saves overlap, and toList collects one
    // result list per load. Each of the 100 lists must contain the card, so a single load that
    // misses it fails the test.
    for (List<FareMedium> fareMedia : await(Observable.merge(loads).toList())) {
      assertTrue(hasCard(fareMedia));
    }

    // A null active network makes the connectivity manager report no connection, so the next load
    // cannot reach the backend.
    shadowOf((ConnectivityManager) backend.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

    // The card has to come back without the network, which shows it was stored during the online
    // loads.
    assertTrue(hasCard(await(GetFareMedia_Factory.newGetFareMedia(repository, THREAD, POST_EXECUTION, backend.app)
        .getObservable(new UseCase.EmptyRequestValues()))));
  }

  @Test
  public void aNewBalanceReplacesTheCachedOne() {
    backend.signIn("rider@example.com");
    // Built directly on its DB helper with no repository or network in between, so only the
    // cache's save and read are tested.
    FareMediumLocalEntityStore cache = FareMediumLocalEntityStoreImpl_Factory.newFareMediumLocalEntityStoreImpl(backend.app,
        FareMediumDbHelper_Factory.newFareMediumDbHelper(backend.app));
    // Each save is awaited before the next starts, so "500" is written before "1500" under the
    // same key.
    await(cache.saveFareMediumContents("card", new FareMediumContents("500", new ArrayList<>())));
    await(cache.saveFareMediumContents("card", new FareMediumContents("1500", new ArrayList<>())));

    // The expected "1500" means a second save for a key replaces the first rather than keeping it.
    assertEquals("1500", await(cache.getFareMediumContents("card")).getStoredValue());
  }

  /**
   * Matches on the nickname given at creation only. An empty list gives false.
   */
  private static boolean hasCard(List<FareMedium> fareMedia) {
    for (FareMedium fareMedium : fareMedia) {
      if ("My card".equals(fareMedium.getNickname())) return true;
    }
    return false;
  }
}
