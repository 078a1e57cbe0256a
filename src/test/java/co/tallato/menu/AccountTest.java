package co.tallato.menu;

import co.tallato.AppTest;

import org.robolectric.annotation.Config;

/** Base of the account screens' tests: the drawer's task-stack starts are recorded. */
@Config(shadows = TaskStackShadow.class)
public abstract class AccountTest extends AppTest {
}
