package co.tallato.menu;

import co.tallato.AppTest;
import co.tallato.di.Injector;
import co.tallato.gtfs.GtfsUpdater_new;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;

/**
 * Base of the account screens' tests. Injector keeps the first component of the process, and the
 * SDK its sign-in and the schedule updater its server, while Robolectric makes a new Application for each test: both are reset so each
 * test runs against this class's server as a fresh start of the app would.
 */
@Config(shadows = TaskStackShadow.class)
public abstract class AccountTest extends AppTest {
    @Before
    public void freshSingletons() throws Exception {
        for (Field f : new Field[]{Injector.class.getDeclaredField("injector"), GtfsUpdater_new.class.getDeclaredField("mInstance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @After
    public void signOut() throws Exception {
        Screens.signOut();
        freshSingletons();
    }
}
