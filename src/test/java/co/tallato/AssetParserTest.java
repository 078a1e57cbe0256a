package co.tallato;

import static org.junit.Assert.assertEquals;

import co.tallato.domain.model.authentication.Formly;
import co.tallato.sdk.model.config.Conf;
import co.tallato.sdk.model.menu.MenuItem;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bundled assets parse into the models the start and the drawer read. */
@RunWith(RobolectricTestRunner.class)
public class AssetParserTest extends AppTest {

  @Test
  public void bundledConfNavigationAndSignInFormParse() {
    AssetParser parser = new AssetParser(RuntimeEnvironment.getApplication());

    Conf conf = parser.loadConf();
    assertEquals("Demo Transit Authority", conf.getOrganization().getLegalName());
    assertEquals("en", conf.getOrganization().getSupportedLocales().get(0).getLanguageCode());
    assertEquals(server.baseUrl(), conf.getDomain().getOvertureUrl());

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

    List<Formly> signIn = parser.loadDefaultSignInFormList("en");
    assertEquals("email", signIn.get(0).getKey());
    assertEquals("password", signIn.get(1).getKey());
  }
}
