/*
 * Runs the SDK's web sign-in screen without rendering any page. The rider is signed up on the test
 * server, and the app is started and then signed out. The sign-in screen then loads the server's
 * authorize URL into its web view. The test submits the sign-in form itself over HTTP, and hands
 * the redirect it gets back to the web view client as if the page had finished loading. The screen
 * must then sign the SDK in and finish with a success result.
 */
package co.tallato.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.Rider;

/** The SDK's web sign-in screen: the rider signs in on the page and the app takes the token. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTest {

    @Test
    public void signingInOnThePageSignsTheAppIn() throws Exception {
        Rider.signUp(server.baseUrl(), "web@example.com");
        // The launcher screen is started first so the app is set up; sign-out follows because the
        // SDK's sign-in state is static and can remain from earlier tests.
        AppDriver.start(AppDriver.launcherIntent());
        TallatoSDK.logout(RuntimeEnvironment.getApplication());
        assertFalse(TallatoSDK.isLoggedIn());
        Activity login = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        WebView page = findWebView(login);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl() + "oauth2/authorize?client_id="));

        HttpURLConnection form = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the callback URL carrying the sign-in result can be read
        // from the Location header.
        form.setInstanceFollowRedirects(false);
        form.setRequestMethod("POST");
        form.setDoOutput(true);
        form.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = form.getOutputStream()) {
            out.write("email=web%40example.com&password=secret123".getBytes(StandardCharsets.UTF_8));
        }
        String callback = form.getHeaderField("Location");
        // Calling the client's page-finished hook with the callback stands in for the web view
        // reaching that URL, which is what triggers the token exchange.
        shadowOf(page).getWebViewClient().onPageFinished(page, callback);
        // Three seconds of looper time allow the token exchange to finish.
        AppDriver.run(Duration.ofSeconds(3));

        assertTrue(TallatoSDK.isLoggedIn());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    private static WebView findWebView(Activity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        // Assumes the content view's first child is a linear layout whose first child is the web
        // view; any other layout causes a class cast failure.
        return (WebView) ((LinearLayout) content.getChildAt(0)).getChildAt(0);
    }
}
