/*
 * Checks where the drawer and the More and Settings screens lead, through the shared steps that
 * tap a text and open the screen it starts. Each test begins at the tickets hub. The More menu's
 * items come from bundled JSON, and its web row carries a URL to the web screen. Settings shows
 * different groups depending on whether the rider signed in first.
 */
package co.tallato.menu;

import static co.tallato.menu.Screens.open;
import static co.tallato.menu.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import co.tallato.R;

import co.tallato.AppDriver;
import co.tallato.acknowledgements.AcknowledgementsActivity;
import co.tallato.settings.SettingsActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuNavigationTest extends AccountTest {

    @Test
    public void drawerOpensTheMoreMenuFromTheBundledJson() throws Exception {
        Activity more = open(Screens.ticketsHub(), "More");
        assertEquals(MenuActivity.class, more.getClass());
        String text = shown(more);
        // Both rows must be present, so the test fails if the JSON menu loads only partly.
        assertTrue(text, text.contains("Email us") && text.contains("Terms of service"));
        Activity ack = open(more, "Acknowledgements");
        assertEquals(AcknowledgementsActivity.class, ack.getClass());
    }

    @Test
    public void moreMenuOpensTheWebAccountPage() throws Exception {
        Activity more = open(Screens.ticketsHub(), "More");
        Screens.tap(more, "Terms of service");
        // The web row's intent is caught rather than opened through the shared step, so its url
        // extra can be checked before the screen is built.
        Intent web = AppDriver.awaitStartedActivity(Duration.ofSeconds(5));
        String url = web.getStringExtra("url");
        // The page is served by the test server and carries the session's token as a query
        // parameter.
        assertTrue(url, url.startsWith(server.baseUrl() + "terms-conditions?oauth_token="));
        Activity page = AppDriver.start(web);
        // The web screen must load exactly the URL it was given, with no rewriting.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void settingsHubShowsTheSignedOutGroups() throws Exception {
        Activity settings = open(Screens.ticketsHub(), "Settings");
        assertEquals(SettingsActivity.class, settings.getClass());
        String text = shown(settings);
        // Signed out, the account rows such as Account photo must be absent while the general rows
        // remain.
        assertTrue(text, text.contains("Sign in") && text.contains("Acknowledgements") && !text.contains("Account photo"));
    }

    @Test
    public void settingsHubShowsTheSignedInAccountGroups() throws Exception {
        // Sign-in has to finish before the hub starts, because the Settings groups are chosen when
        // that screen is built.
        Screens.signIn(server.baseUrl(), "hub@example.com");
        Activity settings = open(Screens.ticketsHub(), "Settings");
        String text = shown(settings);
        assertTrue(text, text.contains("Account photo") && text.contains("Sign out"));
    }
}
