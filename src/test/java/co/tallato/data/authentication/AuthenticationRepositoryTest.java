package co.tallato.data.authentication;

import static co.tallato.data.TestBackend.POST_EXECUTION;
import static co.tallato.data.TestBackend.THREAD;
import static co.tallato.data.TestBackend.await;
import static org.junit.Assert.assertNotNull;

import co.tallato.data.authentication.local.AuthenticationLocalEntityStoreImpl;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStoreImpl;
import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.AppTest;
import co.tallato.data.TestBackend;
import co.tallato.domain.interactor.authentication.GetOauthToken_Factory;
import co.tallato.domain.interactor.authentication.LoginRequestValues;
import co.tallato.domain.interactor.authentication.RegisterNewUserRequestValues;
import co.tallato.domain.interactor.authentication.RegisterNewUser_Factory;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationRepositoryTest extends AppTest {

  private TestBackend backend;
  private AuthenticationRepositoryImpl repository;

  @Before
  public void setUp() throws Exception {
    backend = new TestBackend();
    repository = new AuthenticationRepositoryImpl(new NetworkManagerImpl(backend.app),
        new AuthenticationRemoteEntityStoreImpl(backend.account, backend.overture, backend.app, backend.coroutineAccount),
        new AuthenticationLocalEntityStoreImpl());
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void signUpThenSignInGivesASessionToken() {
    Map<String, String> form = login("rider@example.com", TestBackend.PASSWORD);
    form.put("first_name", "Rider");
    await(RegisterNewUser_Factory.newRegisterNewUser(repository, THREAD, POST_EXECUTION, backend.app)
        .getObservable(new RegisterNewUserRequestValues(form, null)));

    String token = await(GetOauthToken_Factory.newGetOauthToken(repository, THREAD, POST_EXECUTION, backend.app)
        .getObservable(new LoginRequestValues(login("rider@example.com", TestBackend.PASSWORD))));

    assertNotNull(token);
  }

  private static Map<String, String> login(String email, String password) {
    Map<String, String> login = new HashMap<>();
    login.put("email", email);
    login.put("password", password);
    return login;
  }
}
