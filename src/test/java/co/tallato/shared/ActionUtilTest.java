/*
 * Tests how ActionUtil turns a menu item's action into an Intent or a started web page, and the
 * screens those lead to. Menu items are parsed from lenient JSON with Gson. Native routes are
 * checked by the returned intent's class and its "action" and "title" extras. Web routes are
 * checked through the next activity started on the application, because getWebViewIntent starts
 * the page itself and returns null in the cases checked. The last three tests tap real rows of the
 * bundled More menu and inspect the PDF, image and HTML screens, with PdfShadow answering for the
 * PDF engine.
 */
package co.tallato.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.acknowledgements.AcknowledgementsActivity;
import co.tallato.appnotification.NotificationsActivity;
import co.tallato.authentication.AuthenticationActivity;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.manage.ManageCardsActivity;
import co.tallato.menu.MenuActivity;
import co.tallato.menu.Screens;
import co.tallato.menu.TaskStackShadow;
import co.tallato.notification_settings.NotificationSettingsActivity;
import co.tallato.payment_methods.PaymentMethodsActivity;
import co.tallato.purchase_history.OrderHistoryActivity;
import co.tallato.schedules.SchedulesActivity;
import co.tallato.sdk.model.common.Action;
import co.tallato.sdk.model.menu.MenuItem;
import co.tallato.securityquestion.SecurityQuestionActivity;
import co.tallato.settings.SettingsActivity;
import co.tallato.static_resource.ImageRendererActivity;
import co.tallato.static_resource.PdfRendererActivity;
import co.tallato.subscriptions.ListSubscriptionsActivity;
import co.tallato.ticket_storage.TicketStorageActivity;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.userphoto.AccountPhotoActivity;
import co.tallato.voucher_redeem.VoucherRedeemActivity;
import co.tallato.webview.WebViewActivity;
import co.tallato.widgets.dynamicmenu.AbstractMenuItemAdapter;

import com.google.gson.Gson;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Menu actions as the menus route them: native screens, screens that depend on the user, web pages, bundled files. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TaskStackShadow.class, PdfShadow.class})
public class ActionUtilTest extends AppTest {

    private static MenuItem item(String title, String action) {
        // The JSON is built by concatenation with single quotes, which Gson's lenient parsing
        // accepts; titles and actions here must not contain a quote.
        return new Gson().fromJson("{title:'" + title + "',action:" + action + "}", MenuItem.class);
    }

    private static MenuItem screen(String screen) {
        // The generated title "Item <screen>" is what table rows without a third column expect
        // back in the title extra.
        return item("Item " + screen, "{type:'display_screen',screen:'" + screen + "'}");
    }

    private static Intent started() {
        // getNextStartedActivity removes the oldest recorded start, so each call consumes one and
        // returns null when none is queued; tests use the null to prove nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachNativeScreenOpensItsActivity() {
        Activity from = Robolectric.setupActivity(Activity.class);
        // Each row holds a screen name, the expected activity and an optional expected title.
        // Several names share a class: voucher_code opens AuthenticationActivity, and the hacon
        // entries open UseTicketsActivity with fixed titles such as "Trip".
        Object[][] table = {
                {"store", BuyTicketsActivity.class}, {"payment_methods", PaymentMethodsActivity.class},
                {"purchase_history", OrderHistoryActivity.class}, {"subscriptions", ListSubscriptionsActivity.class},
                {"ticket_voucher", VoucherRedeemActivity.class}, {"manage", ManageCardsActivity.class},
                {"use_tickets", UseTicketsActivity.class}, {"ticket_location", TicketStorageActivity.class},
                {"settings", SettingsActivity.class}, {"acknowledgments", AcknowledgementsActivity.class},
                {"more_menu", MenuActivity.class}, {"notifications", NotificationsActivity.class},
                {"native_authentication", AuthenticationActivity.class}, {"account_photo", AccountPhotoActivity.class},
                {"notification_settings", NotificationSettingsActivity.class}, {"native_schedule", SchedulesActivity.class},
                {"security_question", SecurityQuestionActivity.class}, {"voucher_code", AuthenticationActivity.class},
                {"hacon_schedule", UseTicketsActivity.class, "Schedule"}, {"hacon_trip_planner", UseTicketsActivity.class, "Trip"},
                {"hacon_nycf_trip_planner", UseTicketsActivity.class, "Trip"}, {"hacon_alarms", UseTicketsActivity.class, "Alarms"},
                {"hacon_mobility_map", UseTicketsActivity.class, "System Map"},
                {"hacon_network_maps", UseTicketsActivity.class, "System Map PDFs"}};
        for (Object[] row : table) {
            String name = (String) row[0];
            MenuItem item = screen(name);
            assertTrue(name + " native", ActionUtil.isActivity(item.getAction(), false));
            assertFalse(name + " web", ActionUtil.isWebView(item.getAction(), false));
            Intent intent = ActionUtil.getActivityIntent(from, item, false);
            assertEquals(name, ((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            // Every native intent carries the screen name back under the action extra.
            assertEquals(name, name, intent.getStringExtra("action"));
            assertEquals(name, row.length > 2 ? row[2] : item.getTitle(), intent.getStringExtra("title"));
        }
        // voucher_code and security_question are told apart from the other routes to their classes
        // by extras: a default screen key and a settings flag.
        assertEquals("VOUCHER_CODE", ActionUtil.getActivityIntent(from, screen("voucher_code"), false).getStringExtra("EXTRA_KEY_DEFAULT_SCREEN"));
        assertTrue(ActionUtil.getActivityIntent(from, screen("security_question"), false).getBooleanExtra("SECURITY_QUESTIONS_SETTING", false));
        // An authentication action, unlike display_screen, needs no screen name and still yields
        // AuthenticationActivity titled from the item.
        MenuItem signIn = item("Sign in", "{type:'authentication'}");
        Intent auth = ActionUtil.getActivityIntent(from, signIn, false);
        assertEquals(AuthenticationActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("Sign in", auth.getStringExtra("title"));
        // fare_capping yields no native intent even with the last argument true.
        assertNull(ActionUtil.getActivityIntent(from, screen("fare_capping"), true));
    }

    @Test
    public void accountAndPasswordOpenNativelyWithAUserAndInTheWebWithout() {
        Activity from = Robolectric.setupActivity(Activity.class);
        // Each row holds the screen name, the default screen key for the native route and the web
        // path used without a user.
        String[][] table = {{"account", "ACCOUNT_MANAGEMENT", "settings/basic"}, {"password", "CHANGE_PASSWORD", "settings/password"}};
        for (String[] row : table) {
            MenuItem item = screen(row[0]);
            // With true, the native intent is returned, and getWebViewIntent neither returns nor
            // starts anything.
            Intent intent = ActionUtil.getActivityIntent(from, item, true);
            assertEquals(AuthenticationActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(row[1], intent.getStringExtra("EXTRA_KEY_DEFAULT_SCREEN"));
            assertNull(ActionUtil.getWebViewIntent(from, item, "tok", "https://accounts.example/", true));
            assertNull(started());

            assertNull(ActionUtil.getActivityIntent(from, item, false));
            assertNull(ActionUtil.getWebViewIntent(from, item, "tok", "https://accounts.example/", false));
            Intent web = started();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("https://accounts.example/" + row[2] + "?oauth_token=tok", web.getStringExtra("url"));
        }
    }

    @Test
    public void hyperlinksAndLinkedAccountsOpenInTheWeb() {
        Activity from = Robolectric.setupActivity(Activity.class);
        MenuItem link = item("Blog", "{type:'hyperlink',hyperlink:'https://blog.example/news'}");
        assertTrue(ActionUtil.isWebView(link.getAction(), true));
        // The return value is ignored; the started intent carries the hyperlink unchanged, with no
        // token added.
        ActionUtil.getWebViewIntent(from, link, "tok", "https://accounts.example/", true);
        assertEquals("https://blog.example/news", started().getStringExtra("url"));
        ActionUtil.getWebViewIntent(from, screen("linked_accounts"), "tok", "https://accounts.example/", true);
        // linked_accounts builds a token URL under the accounts base even with the last argument
        // true.
        assertEquals("https://accounts.example/settings/connections?oauth_token=tok", started().getStringExtra("url"));
        // An empty screen name is neither a web route nor a native screen.
        assertFalse(ActionUtil.isWebView(screen("").getAction(), false));
        assertFalse(ActionUtil.isActivity(screen("").getAction(), true));
    }

    private static Activity menu(String items) throws Exception {
        // Wraps the given items in one display_group under a single Guides header so MenuActivity
        // shows them as tappable rows.
        Action group = new Gson().fromJson("{type:'display_group',menu_groups:[{header:'Guides',menu_items:[" + items + "]}]}", Action.class);
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class)
                .putExtra(AbstractMenuItemAdapter.EXTRA_KEY_ACTION, group).putExtra("title", "Guides"));
    }

    /** Taps a row of the bundled More menu, opened from the drawer of the tickets hub. */
    private static Activity fromMoreMenu(String row) throws Exception {
        return Screens.open(Screens.open(Screens.ticketsHub(), "More"), row);
    }

    @Test
    public void bundledPdfFromTheMoreMenuShowsItsFirstPageAndAMissingOneAnError() throws Exception {
        Activity pdf = fromMoreMenu("Rider guide");
        assertEquals(PdfRendererActivity.class, pdf.getClass());
        assertEquals("Rider guide", pdf.getTitle());
        Bitmap page = ((BitmapDrawable) ((ImageView) pdf.findViewById(R.id.image)).getDrawable()).getBitmap();
        // The page bitmap is 72 wide, the media box width PdfShadow reads from the bundled file.
        // Both page buttons are disabled.
        assertEquals(72, page.getWidth());
        assertFalse(pdf.findViewById(R.id.previous).isEnabled());
        assertFalse(pdf.findViewById(R.id.next).isEnabled());

        // For a link with no bundled file, the toast names the file that was looked up. Old.pdf
        // becomes old_enUS.pdf, lower-cased and with the locale added, and no image is set.
        Activity missing = Screens.open(menu("{title:'Old guide',action:{type:'static-resource',link:'https://cdn.example/files/Old.pdf'}}"), "Old guide");
        assertEquals("Error! old_enUS.pdf", ShadowToast.getTextOfLatestToast());
        assertNull(((ImageView) missing.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void bundledImageFromTheMoreMenuShowsTheMapAndAMissingNameNothing() throws Exception {
        Activity image = fromMoreMenu("System map");
        assertEquals(ImageRendererActivity.class, image.getClass());
        // The image screen receives a resource-style name with the locale, map_enus, rather than a
        // path.
        assertEquals("map_enus", image.getIntent().getStringExtra("filename"));
        // The image is checked only after the looper has run a second.
        AppDriver.run(java.time.Duration.ofSeconds(1));
        assertNotNull(((ImageView) image.findViewById(R.id.photoView)).getDrawable());

        // Copying the intent and changing only the filename shows that a name with no matching
        // resource leaves the view empty.
        Activity missing = AppDriver.start(new Intent(image.getIntent()).putExtra("filename", "old_map_enus"));
        AppDriver.run(java.time.Duration.ofSeconds(1));
        assertNull(((ImageView) missing.findViewById(R.id.photoView)).getDrawable());
    }

    @Test
    public void bundledHtmlFromTheMoreMenuLoadsTheAssetPage() throws Exception {
        Activity page = fromMoreMenu("FAQ");
        assertEquals(WebViewActivity.class, page.getClass());
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // HTML resources load from the APK assets, with the locale in the file name.
        assertEquals("file:///android_asset/faq_enUS.html", url);
        // Opening the asset proves the URL points at a real bundled file and not only a
        // well-formed path.
        try (InputStream in = page.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>"));
        }
        // A .txt link yields no intent.
        assertNull(ActionUtil.getStaticResourcesIntent(page, item("Notes", "{type:'static-resource',link:'/notes.txt'}"), "enUS"));
    }
}
