package co.tallato.data.payments;

import static co.tallato.data.TestBackend.POST_EXECUTION;
import static co.tallato.data.TestBackend.THREAD;
import static co.tallato.data.TestBackend.await;
import static org.junit.Assert.assertNotNull;

import co.tallato.AppTest;
import co.tallato.data.TestBackend;
import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.data.payments.local.PaymentsLocalEntityStoreImpl;
import co.tallato.data.payments.remote.PaymentsRemoteEntityStoreImpl;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCaseValue;
import co.tallato.domain.model.common.Result;
import co.tallato.sdk.model.payment_methods.PaymentMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentsRepositoryTest extends AppTest {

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
  public void paymentMethodsOfTheAccountAreRead() {
    String token = backend.signIn("rider@example.com");
    PaymentsRepositoryImpl repository = new PaymentsRepositoryImpl(new NetworkManagerImpl(backend.app),
        new PaymentsRemoteEntityStoreImpl(backend.app, backend.overture, backend.coroutineOverture),
        new PaymentsLocalEntityStoreImpl());
    GetPaymentMethodsUseCase useCase = new GetPaymentMethodsUseCase(repository, THREAD, POST_EXECUTION, backend.app);

    assertNotNull(await(useCase.getObservable(new GetPaymentMethodsUseCaseValue(token, null))).getCards());
    Result<PaymentMethods> result = await(useCase.getLiveData(new GetPaymentMethodsUseCaseValue(token, null)));
    assertNotNull(((Result.Success<PaymentMethods>) result).getData());
  }
}
