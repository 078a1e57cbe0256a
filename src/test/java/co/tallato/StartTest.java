/*
 * Checks how the app starts. The first test sends the launcher intent to the splash screen, waits
 * for the splash to start the tickets hub, and checks the hub's three tabs, its signed-out message
 * and the drawer's entries. The second test writes a last access time through the account database
 * manager, runs the SDK's init, and expects the same instant back.
 */
package co.tallato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import co.tallato.data.sdk.SDK;
import co.tallato.data.sdk.Tallato;
import co.tallato.sdk.UserAccountDatabaseManager;
import co.tallato.splash.SplashScreenActivity;
import co.tallato.use_tickets.TicketsDriver;
import co.tallato.use_tickets.UseTicketsActiveFragment;
import co.tallato.use_tickets.UseTicketsActivity;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from the manifest's launcher: the splash loads the config and hands on to the tickets hub. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

  @Test
  public void launcherSplashOpensTheTicketsHubSignedOut() throws Exception {
    Activity splash = AppDriver.start(AppDriver.launcherIntent());
    assertTrue(splash instanceof SplashScreenActivity);
    // The splash starts the hub only later, so the test waits up to ten seconds for the started
    // intent instead of reading it straight away.
    Intent next = AppDriver.awaitStartedActivity(Duration.ofSeconds(10));
    assertEquals(UseTicketsActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());

    // Robolectric only records the intent, so the test starts the hub itself from that intent.
    Activity hub = AppDriver.start(next);
    TabLayout tabs = hub.findViewById(R.id.use_tickets_tab_layout);
    assertEquals(3, tabs.getTabCount());
    assertEquals("Active", tabs.getTabAt(0).getText().toString());
    assertEquals("Available", tabs.getTabAt(1).getText().toString());
    assertEquals("Cards", tabs.getTabAt(2).getText().toString());
    View active = TicketsDriver.tab((UseTicketsActivity) hub, UseTicketsActiveFragment.class).getView();
    // Waits until the message appears before describing the hub. A description taken earlier could
    // still contain the loading text that the next assertion rules out.
    AppDriver.until(() -> AppDriver.find(active, "You are signed out") != null);
    String shown = AppDriver.describe(hub);
    assertTrue(shown, AppDriver.find(active, "You are signed out") != null && !shown.contains("Loading"));
    // Cutting the description at "drawer:" limits the Store check to the drawer. endsWith requires
    // the sign-in entry to come last.
    assertTrue(shown, shown.substring(shown.indexOf("drawer:")).contains("Store") && shown.endsWith("Sign in / Sign out\n"));
  }

  /** The SDK stores the last access time with a literal Z; the app's next start reads it back. */
  @Test
  public void aLaterStartReadsTheLastAccessTimeTheSdkStored() {
    Calendar stored = Calendar.getInstance();
    // Sets the stored time one hour back so that it differs from the current time. Comparing
    // milliseconds means the stored text must keep the time to the millisecond.
    stored.add(Calendar.HOUR, -1);
    UserAccountDatabaseManager.getInstance(RuntimeEnvironment.getApplication()).insertOrUpdateLastAccessTime(stored);
    // init has to run after the insert, because this test expects init to read the value that was
    // just stored.
    Tallato.sharedInstance().init(RuntimeEnvironment.getApplication());
    assertEquals(stored.getTimeInMillis(), SDK.getLastAccessTime().getTimeInMillis());
  }
}
