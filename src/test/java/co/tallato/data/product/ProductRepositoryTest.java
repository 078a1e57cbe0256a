package co.tallato.data.product;

import static co.tallato.data.TestBackend.POST_EXECUTION;
import static co.tallato.data.TestBackend.THREAD;
import static co.tallato.data.TestBackend.await;
import static org.junit.Assert.assertFalse;

import co.tallato.AppTest;
import co.tallato.data.TestBackend;
import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.data.product.local.ProductsLocalStoreImpl;
import co.tallato.data.product.remote.ProductsRemoteStoreImpl_Factory;
import co.tallato.domain.interactor.product.GetAcceptedPaymentsUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentsUseCaseValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductRepositoryTest extends AppTest {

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
  public void checkoutGetsTheAcceptedCardTypes() {
    String token = backend.signIn("rider@example.com");
    ProductRepositoryImpl repository = new ProductRepositoryImpl(new NetworkManagerImpl(backend.app),
        ProductsRemoteStoreImpl_Factory.newProductsRemoteStoreImpl(backend.app, backend.overture),
        new ProductsLocalStoreImpl());

    assertFalse(await(new GetAcceptedPaymentsUseCase(repository, THREAD, POST_EXECUTION, backend.app)
        .getObservable(new GetAcceptedPaymentsUseCaseValue(token))).isEmpty());
  }
}
