/*
 * Tests account creation from the authentication screen: the form, the security questions asked in
 * a second activity, and the server's answer. The signUp helper carries a rider through both
 * activities. It hands the question screen's result back by hand, since Robolectric does not
 * deliver results between activities started separately. Each test then checks the session, the
 * screen and, when sign-up succeeds, the answers stored on the server.
 */
package co.tallato.authentication;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import co.tallato.AppDriver;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.sdk.TallatoSDK;
import co.tallato.securityquestion.Questions;
import co.tallato.securityquestion.SecurityQuestionActivity;

import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends AccountAppTest {

    @Before
    public void signedOut() {
        Screen.signOut();
    }

    /** Fills the form, then answers the security questions that the bundled conf asks for at sign-up. */
    private static Activity signUp(String email) throws Exception {
        Activity a = Screen.open(null);
        // Switches the screen to the sign-up form, whose fields are then found by their hints.
        Screen.tap(a, R.id.signup);
        Screen.type(a, "First name", "Lin");
        Screen.type(a, "Last name", "Rider");
        Screen.type(a, "Email", email);
        Screen.type(a, "Confirm email", email);
        Screen.type(a, "Password", "secret123");
        Screen.type(a, "Confirm password", "secret123");
        Screen.tap(a, "Create account");
        // Create account must start the security-question activity for a result; the test then
        // starts it itself from the recorded intent.
        IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SecurityQuestionActivity.class.getName(), asked.intent.getComponent().getClassName());
        Activity questions = AppDriver.start(asked.intent);
        Questions.answer(questions, "Rex", "Lyon", "Mini");
        Screen.tap(questions, a.getString(R.string.sign_up));
        assertTrue(questions.isFinishing());
        // Passes the question screen's code and data back to the form's activity, then gives the
        // sign-up request three seconds of app time.
        shadowOf(a).receiveResult(asked.intent, shadowOf(questions).getResultCode(), shadowOf(questions).getResultIntent());
        AppDriver.run(Duration.ofSeconds(3));
        return a;
    }

    @Test
    public void signsUpWithSecurityAnswersAndIsSignedIn() throws Exception {
        Activity a = signUp("new@example.com");
        assertTrue(Screen.text(a) + Screen.dialog(), TallatoSDK.isLoggedIn());
        assertTrue(Screen.text(a), Screen.text(a).contains("Lin Rider"));
        // Reads the stored questions with the token the SDK now holds, which also shows the
        // session belongs to the new account.
        String saved = Rider.call(server.baseUrl(), "GET", "users/security_questions", TallatoSDK.SDKUtility.getAuthToken(), null).toString();
        assertTrue(saved, saved.contains("Rex") && saved.contains("Lyon") && saved.contains("Mini"));
    }

    @Test
    public void takenEmailShowsTheServersReason() throws Exception {
        Rider.signUp(server.baseUrl(), "taken@example.com");
        // The email is already taken before the form is filled. The same helper still runs through
        // the questions and ends at the server's refusal.
        Activity a = signUp("taken@example.com");
        assertTrue(Screen.dialog(), Screen.dialog().contains(a.getString(R.string.sign_up_popup_cant_register)));
        assertFalse(TallatoSDK.isLoggedIn());
    }
}
