package co.tallato.data.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** At start the app reads the bundled conf.json into the data layer's SDK state. */
@RunWith(RobolectricTestRunner.class)
public class TallatoTest {

  @Test
  public void startReadsTheBundledConfig() {
    Tallato.sharedInstance().init(RuntimeEnvironment.getApplication()).setFeaturesConfig("conf.json");

    assertEquals("Demo Transit Authority", SDK.getOrganizationName());
    assertEquals("YOUR_CLIENT_ID", SDK.getClientId());
    assertEquals("https://transit-adapter.example/oauth/client/callback/", SDK.getRedirectUrl());
    assertNotNull(SDK.getAppInstallationId());
  }
}
