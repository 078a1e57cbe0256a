package co.tallato.data.userphoto;

import static co.tallato.data.TestBackend.POST_EXECUTION;
import static co.tallato.data.TestBackend.THREAD;
import static co.tallato.data.TestBackend.await;
import static org.junit.Assert.assertEquals;

import co.tallato.AppTest;
import co.tallato.data.TestBackend;
import co.tallato.data.net.manager.NetworkManagerImpl;
import co.tallato.data.userphoto.local.UserPhotoDbHelper_Factory;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStoreImpl_Factory;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStoreImpl_Factory;
import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus;
import co.tallato.domain.model.userphoto.UserPhoto;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserPhotoRepositoryTest extends AppTest {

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
  public void uploadedPhotoAwaitsReview() {
    String token = backend.signIn("rider@example.com");
    UserPhotoRepositoryImpl repository = UserPhotoRepositoryImpl_Factory.newUserPhotoRepositoryImpl(
        new NetworkManagerImpl(backend.app),
        UserPhotoRemoteEntityStoreImpl_Factory.newUserPhotoRemoteEntityStoreImpl(backend.app, backend.overture),
        UserPhotoLocalEntityStoreImpl_Factory.newUserPhotoLocalEntityStoreImpl(backend.app,
            UserPhotoDbHelper_Factory.newUserPhotoDbHelper(backend.app)));
    await(repository.setUserPhoto(new UserPhoto(token, "/9j/4AAQSkZJRgABAQAAAQABAAD/2wBDAP//")));

    String status = await(new GetUserPhotoStatus(repository, THREAD, POST_EXECUTION, backend.app)
        .getObservable(new UseCase.EmptyRequestValues()));

    assertEquals("PENDING", status);
  }
}
