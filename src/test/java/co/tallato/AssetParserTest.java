/*
 * Checks that AssetParser, asked for the navigation menu in French, returns the English menu whose
 * first item is "My tickets" and opens the use_tickets screen.
 */
package co.tallato;

import static org.junit.Assert.assertEquals;

import co.tallato.sdk.model.menu.MenuItem;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A localized asset falls back to English when the device's language has no file of its own. */
@RunWith(RobolectricTestRunner.class)
public class AssetParserTest extends AppTest {

  @Test
  public void navigationOfALanguageWithoutItsFileIsTheEnglishOne() {
    AssetParser parser = new AssetParser(RuntimeEnvironment.getApplication());

    // The default locale is switched to Canadian French for the call only, and restored in
    // finally, so later tests in the same JVM keep their own locale.
    Locale locale = Locale.getDefault();
    Locale.setDefault(Locale.CANADA_FRENCH);
    List<MenuItem> navigation;
    try {
      navigation = parser.loadNavigationMenuItems("fr");
    } finally {
      Locale.setDefault(locale);
    }
    assertEquals("My tickets", navigation.get(0).getTitle());
    assertEquals("use_tickets", navigation.get(0).getAction().getScreen());
  }
}
