/*
 * Tests sign-in on the authentication screen against the replacement server. The cases cover email
 * and password from the inline form and from the separate sign-in form, validation, wrong
 * passwords, cancelled Google and Facebook sign-ins, and accounts whose email is not verified.
 * Each test starts signed out and drives the screen through Screen and AppDriver. It then checks
 * both the SDK's session and what the screen or its dialogs show. The server is shared between
 * tests, so its email-verification switch is turned back off after each one.
 */
package co.tallato.authentication;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.tallato.AppDriver;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.menu.TaskStackShadow;
import co.tallato.sdk.TallatoSDK;
import co.tallato.use_tickets.UseTicketsActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AccountAppTest {

    @Before
    public void signedOut() {
        Screen.signOut();
    }

    @After
    public void noVerification() {
        // Only the unverified-email tests turn this on. Resetting it here keeps later sign-ups
        // from failing with an activation error.
        server.setRequiresEmailVerification(false);
    }

    @Test
    public void selectionScreenShowsUnreadNotificationsBadge() throws Exception {
        // No default screen is passed, so this checks the badge on the screen the activity shows
        // first, with no rider signed in.
        Activity a = Screen.open(null);
        TextView badge = a.findViewById(R.id.tv_notifications_count);
        assertEquals(android.view.View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void signsInWithEmailAndPassword() throws Exception {
        // The account exists only on the server; the app learns of it only through the sign-in
        // below.
        Rider.signUp(server.baseUrl(), "inline@example.com");
        Activity a = Screen.open(null);
        ((TextView) a.findViewById(R.id.email)).setText("inline@example.com");
        ((TextView) a.findViewById(R.id.password)).setText("secret123");
        // Screen.tap runs two seconds of app time, but the login round trip may take longer. So
        // the test then waits until the activity finishes itself.
        Screen.tap(a, R.id.btn_use_tickets_sign_in);
        AppDriver.until(a::isFinishing);
        assertTrue(TallatoSDK.isLoggedIn());
        assertTrue(Screen.text(a), Screen.text(a).contains("Ada Rider"));
        assertTrue(a.isFinishing());
        // RESULT_OK is how the screen that started this activity learns that the sign-in
        // succeeded.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void emptyPasswordKeepsSignInDisabled() throws Exception {
        Activity a = Screen.open(null);
        ((TextView) a.findViewById(R.id.email)).setText("inline@example.com");
        ((TextView) a.findViewById(R.id.password)).setText("x");
        ((TextView) a.findViewById(R.id.password)).setText("");
        assertFalse(a.findViewById(R.id.btn_use_tickets_sign_in).isEnabled());
        assertEquals(a.getString(R.string.sign_in_password_cannot_be_empty),
                ((android.support.design.widget.TextInputLayout) a.findViewById(R.id.password_layout)).getError().toString());
    }

    @Test
    public void wrongPasswordShowsCantSignIn() throws Exception {
        Rider.signUp(server.baseUrl(), "wrong@example.com");
        Activity a = Screen.open(null);
        ((TextView) a.findViewById(R.id.email)).setText("wrong@example.com");
        ((TextView) a.findViewById(R.id.password)).setText("not-it");
        // No wait follows, because a refused login leaves the activity open. The two seconds of
        // app time run by the tap must be enough for the error dialog to appear.
        Screen.tap(a, R.id.btn_use_tickets_sign_in);
        assertTrue(Screen.dialog().contains(a.getString(R.string.sign_in_cant_login)));
        assertFalse(TallatoSDK.isLoggedIn());
        assertFalse(a.isFinishing());
    }

    @Test
    @Config(shadows = TaskStackShadow.class)
    public void signsInWithTheFormFromTheDrawerAndReturnsToTheHub() throws Exception {
        Rider.signUp(server.baseUrl(), "form@example.com");
        Activity hub = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), UseTicketsActivity.class));
        ViewGroup drawer = hub.findViewById(R.id.nav_view);
        // The drawer's last child holds the sign-in / sign-out entry, so the search is limited to
        // it.
        Screen.tap(drawer.getChildAt(drawer.getChildCount() - 1), "Sign in / Sign out");
        // The entry starts the authentication activity first and the hub's intent second. The two
        // nextStarted calls take them in that order.
        Activity a = AppDriver.start(Screen.nextStarted());
        Intent below = Screen.nextStarted();
        assertEquals(UseTicketsActivity.class.getName(), below.getComponent().getClassName());
        // The first tap on this id opens the email form. The second, after the fields are filled,
        // submits it.
        Screen.tap(a, R.id.authentication_sign_in_email);
        Screen.type(a, "Email", "form@example.com");
        Screen.type(a, "Password", "secret123");
        Screen.tap(a, R.id.authentication_sign_in_email);
        AppDriver.until(a::isFinishing);
        assertTrue(Screen.text(a) + Screen.dialog(), TallatoSDK.isLoggedIn());
        assertTrue(a.isFinishing());
        // Starting the hub intent shows the screen the rider returns to, which must no longer say
        // the rider is signed out.
        String back = Screen.text(AppDriver.start(below));
        assertFalse(back, back.contains("You are signed out"));
    }

    @Test
    public void googleSignInFailureShowsItsStatus() throws Exception {
        Activity a = Screen.open(null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.google_sign_in_button).getVisibility());
        Screen.tap(a, R.id.google_sign_in_button);
        Intent google = Screen.nextStarted();
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.getComponent().getClassName());
        // Answers the Google sign-in activity with a cancellation and no data, as when the rider
        // backs out. The app must report the status in a toast and stay signed out.
        shadowOf(a).receiveResult(google, Activity.RESULT_CANCELED, null);
        AppDriver.run(Duration.ofSeconds(1));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(TallatoSDK.isLoggedIn());
    }

    @Test
    public void facebookSignInCancelledLeavesRiderSignedOut() throws Exception {
        Activity a = Screen.open(null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.facebook_sign_in_button).getVisibility());
        Screen.tap(a, R.id.facebook_sign_in_button);
        Intent fb = Screen.nextStarted();
        assertEquals("com.facebook.FacebookActivity", fb.getComponent().getClassName());
        // The please-wait dialog stays up while the Facebook activity is open. After the
        // cancellation it must be gone, which dialog reports as an empty string.
        assertTrue(Screen.dialog().contains(a.getString(R.string.popup_please_wait)));
        shadowOf(a).receiveResult(fb, Activity.RESULT_CANCELED, null);
        AppDriver.run(Duration.ofSeconds(1));
        assertEquals("", Screen.dialog());
        assertFalse(TallatoSDK.isLoggedIn());
    }

    @Test
    public void unverifiedEmailOffersToResendVerification() throws Exception {
        signUpUnverified("unverified@example.com");
        Activity a = Screen.open(null);
        ((TextView) a.findViewById(R.id.email)).setText("unverified@example.com");
        ((TextView) a.findViewById(R.id.password)).setText("secret123");
        Screen.tap(a, R.id.btn_use_tickets_sign_in);
        // The verification dialog appears only after the server refuses the unverified login, so
        // the test waits for it.
        AppDriver.until(() -> Screen.dialog().contains(a.getString(R.string.sign_in_email_verification_required)));
        assertTrue(Screen.dialog(), Screen.dialog().contains(a.getString(R.string.sign_in_email_verification_required)));
        // Resending must replace the dialog with a confirmation. Dismissing that must still leave
        // the rider signed out.
        Screen.tapInDialog(a.getString(R.string.resend_verification_email));
        assertTrue(Screen.dialog(), Screen.dialog().contains(a.getString(R.string.msg_verification_email_sent)));
        Screen.tapInDialog(a.getString(android.R.string.ok));
        assertFalse(TallatoSDK.isLoggedIn());
    }

    @Test
    public void signInFormWithUnverifiedEmailSignsOutOrResendsVerification() throws Exception {
        signUpUnverified("unverified-form@example.com");
        String verify = RuntimeEnvironment.getApplication().getString(R.string.sign_in_email_verification_required);
        Activity a = Screen.open(null);
        Screen.tap(a, R.id.authentication_sign_in_email);
        Screen.type(a, "Email", "unverified-form@example.com");
        Screen.type(a, "Password", "secret123");
        Screen.tap(a, R.id.authentication_sign_in_email);
        AppDriver.until(() -> Screen.dialog().contains(verify));
        assertTrue(Screen.dialog(), Screen.dialog().contains(verify));
        // With this form the SDK holds a session while the verification dialog is up, until the
        // rider answers it.
        assertTrue(TallatoSDK.isLoggedIn());
        Screen.tapInDialog(a.getString(android.R.string.ok));
        // Tapping OK must end that session, hide the loading overlay and show the form's sign-in
        // button again so the rider can retry.
        assertFalse(TallatoSDK.isLoggedIn());
        assertEquals(View.GONE, a.findViewById(R.id.progress_view_layout_loading).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.authentication_sign_in_email).getVisibility());

        // The retry takes the resend path instead. The server's resend count proves the request
        // reached it.
        Screen.tap(a, R.id.authentication_sign_in_email);
        AppDriver.until(() -> Screen.dialog().contains(verify));
        Screen.tapInDialog(a.getString(R.string.resend_verification_email));
        AppDriver.until(() -> Screen.dialog().contains(a.getString(R.string.msg_verification_email_sent)));
        assertTrue(Screen.dialog(), Screen.dialog().contains(a.getString(R.string.msg_verification_email_sent)));
        assertTrue(server.verificationResent("unverified-form@example.com") > 0);
        Screen.tapInDialog(a.getString(android.R.string.ok));
        assertFalse(TallatoSDK.isLoggedIn());
        assertEquals(View.GONE, a.findViewById(R.id.progress_view_layout_loading).getVisibility());
    }

    /** A rider whose address is not confirmed, where the agency requires verification. */
    private static void signUpUnverified(String email) throws Exception {
        // Stays on until the @After method resets it, so the test's later login is refused as
        // well.
        server.setRequiresEmailVerification(true);
        try {
            Rider.signUp(server.baseUrl(), email);
        } catch (AssertionError activationRequired) {
            // The server refuses this sign-up with an activation-required error. Only a failure
            // whose message carries this code is accepted; any other makes the assertion fail.
            assertTrue(activationRequired.getMessage().contains("10150030"));
        }
    }
}
