/*
 * Builds a private-key repository from a network manager, a remote store on the test backend and a
 * local store with its own DB helper. It loads the keys once online, has Robolectric report no
 * active network, and loads again. Both loads must return two keys, so the offline one depends on
 * what the online load stored.
 */
package co.tallato.data.private_key.local;

import static co.tallato.data.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import co.tallato.AppTest;
import co.tallato.data.TestBackend;
import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.data.private_key.PrivateKeyRepositoryImpl;
import co.tallato.data.private_key.remote.PrivateKeyRemoteEntityStoreImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivateKeyRepositoryTest extends AppTest {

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
  public void keysFetchedOnlineStayAvailableOffline() {
    backend.signIn("rider@example.com");
    // The remote store is an anonymous subclass with an empty body, so it behaves as
    // PrivateKeyRemoteEntityStoreImpl does.
    PrivateKeyRepositoryImpl repository = new PrivateKeyRepositoryImpl(new NetworkManagerImpl(backend.app),
        new PrivateKeyRemoteEntityStoreImpl(backend.app, backend.overture) {},
        new PrivateKeyLocalEntityStoreImpl(backend.app, new PrivateKeyDbHelper(backend.app)));
    // This load has to run while online, since the offline assertion below depends on its result
    // having been kept.
    assertEquals(2, await(repository.getPrivateKeys()).size());

    // A null active network makes the repository's network manager see no connection from here on.
    shadowOf((ConnectivityManager) backend.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

    assertEquals(2, await(repository.getPrivateKeys()).size());
  }
}
