package co.tallato.data.securityquestions;

import static co.tallato.data.TestBackend.POST_EXECUTION;
import static co.tallato.data.TestBackend.THREAD;
import static co.tallato.data.TestBackend.await;
import static org.junit.Assert.assertFalse;

import co.tallato.AppTest;
import co.tallato.data.TestBackend;
import co.tallato.sdk.TallatoSDK;
import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStoreImpl;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStoreImpl;
import co.tallato.domain.interactor.securityquestions.GetAllSecurityQuestionUseCase;
import co.tallato.domain.interactor.securityquestions.SecurityQuestionRequestValues;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityQuestionRepositoryTest extends AppTest {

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
  public void signUpQuestionsComeFromTheServer() {
    SecurityQuestionRepositoryImpl repository = new SecurityQuestionRepositoryImpl(new NetworkManagerImpl(backend.app),
        new SecurityQuestionRemoteEntityStoreImpl(backend.app, backend.overture),
        new SecurityQuestionLocalEntityStoreImpl());

    assertFalse(await(new GetAllSecurityQuestionUseCase(repository, THREAD, POST_EXECUTION, backend.app)
        .getObservable(new SecurityQuestionRequestValues(TallatoSDK.SDKUtility.getClientId()))).getData().getSecurityQuestionInfoList().isEmpty());
  }
}
