/*
 * Checks the web sign-in flow from MainActivity. The app loads the server's authorization page in
 * a WebView, and the token comes back in the URL the server redirects to. The shadow WebView only
 * records URLs. So a test submits the login form itself with HttpURLConnection and passes the
 * redirect to the page's WebViewClient as a finished page.
 */
package co.tallato.authentication;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import co.tallato.AppDriver;
import co.tallato.MainActivity;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.sdk.TallatoSDK;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The web sign-in screen: the server's login page, and the token taken from its redirect. */
@RunWith(RobolectricTestRunner.class)
public class WebSignInTest extends AccountAppTest {

    @Before
    public void signedOut() {
        Screen.signOut();
    }

    /** What the page's form does in a browser: posts the credentials, and is redirected. */
    private static String submitLoginPage(String pageUrl, String email, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(pageUrl).openConnection();
        // Redirects are not followed, so the 302 and its Location header, which carries the token,
        // stay readable.
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("email=" + email + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, c.getResponseCode());
        return c.getHeaderField("Location");
    }

    @Test
    public void takesTheTokenFromTheRedirect() throws Exception {
        Rider.signUp(server.baseUrl(), "web@example.com");
        Activity a = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        WebView web = a.findViewById(R.id.webView);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith(server.baseUrl() + "oauth2/authorize?"));
        String redirect = submitLoginPage(page, "web%40example.com", "secret123");
        assertTrue(redirect, redirect.contains("access_token="));
        // Reports the redirect as a loaded page, the event the app watches to take the token.
        shadowOf(web).getWebViewClient().onPageFinished(web, redirect);
        AppDriver.until(a::isFinishing);
        assertTrue(TallatoSDK.isLoggedIn());
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void ignoresARedirectOfAnotherSignIn() throws Exception {
        Rider rider = Rider.signUp(server.baseUrl(), "web2@example.com");
        Activity a = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        WebView web = a.findViewById(R.id.webView);
        // The token is valid, but the state is one the app never sent, as if it came from another
        // sign-in; the app must ignore it.
        shadowOf(web).getWebViewClient().onPageFinished(web,
                server.baseUrl() + "oauth/client/callback#access_token=" + rider.token + "&state=another");
        // Allows one second of app time for any handling. After that the rider must still be
        // signed out and the screen still open.
        AppDriver.run(Duration.ofSeconds(1));
        assertFalse(TallatoSDK.isLoggedIn());
        assertFalse(a.isFinishing());
    }
}
