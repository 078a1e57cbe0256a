package co.tallato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import co.tallato.splash.SplashScreenActivity;
import co.tallato.use_tickets.UseTicketsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from the manifest's launcher: the splash loads the config and hands on to the tickets hub. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

  @Test
  public void launcherSplashOpensTheTicketsHubSignedOut() throws Exception {
    Activity splash = AppDriver.start(AppDriver.launcherIntent());
    assertTrue(splash instanceof SplashScreenActivity);
    Intent next = AppDriver.awaitStartedActivity(Duration.ofSeconds(10));
    assertEquals(UseTicketsActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());

    Activity hub = AppDriver.start(next);
    TabLayout tabs = hub.findViewById(R.id.use_tickets_tab_layout);
    assertEquals(2, tabs.getTabCount());
    assertEquals("Active", tabs.getTabAt(0).getText().toString());
    assertEquals("Available", tabs.getTabAt(1).getText().toString());
    String shown = AppDriver.describe(hub);
    assertTrue(shown, shown.contains("You are signed out"));
    assertTrue(shown, shown.substring(shown.indexOf("drawer:")).contains("Store") && shown.endsWith("Sign in\n"));
  }
}
