package co.tallato.data.app_installation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInstallationIdCacheTest {

  @Test
  public void keepsOneInstallationIdInItsDatabase() {
    AppInstallationIdCache cache = AppInstallationIdCache.getInstance(RuntimeEnvironment.getApplication());
    String id = cache.getAppInstallationId("pin");
    assertNotNull(id);
    assertEquals(id, cache.getAppInstallationId("pin"));
  }
}
