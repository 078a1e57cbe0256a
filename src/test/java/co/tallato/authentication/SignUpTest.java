package co.tallato.authentication;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import co.tallato.AppDriver;
import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.config.SecurityQuestion;
import co.tallato.securityquestion.Questions;
import co.tallato.securityquestion.SecurityQuestionActivity;

import android.content.Intent;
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

    private static Activity fillSignUp(String email) throws Exception {
        Activity a = Screen.open(null);
        Screen.tap(a, R.id.signup);
        Screen.type(a, "First name", "Lin");
        Screen.type(a, "Last name", "Rider");
        Screen.type(a, "Email", email);
        Screen.type(a, "Confirm email", email);
        Screen.type(a, "Password", "secret123");
        Screen.type(a, "Confirm password", "secret123");
        Screen.tap(a, "Create account");
        AppDriver.run(Duration.ofSeconds(3));
        return a;
    }

    @Test
    public void signsUpAndIsSignedIn() throws Exception {
        Activity a = fillSignUp("new@example.com");
        assertTrue(Screen.text(a) + Screen.dialog(), TallatoSDK.isLoggedIn());
        assertTrue(Screen.text(a), Screen.text(a).contains("Lin Rider"));
    }

    @Test
    public void takenEmailShowsTheServersReason() throws Exception {
        Rider.signUp(server.baseUrl(), "taken@example.com");
        Activity a = fillSignUp("taken@example.com");
        assertTrue(Screen.dialog(), Screen.dialog().contains(a.getString(R.string.sign_up_popup_cant_register)));
        assertFalse(TallatoSDK.isLoggedIn());
    }

    @Test
    public void securityAnswersChosenAtSignUpReachTheServer() throws Exception {
        CustomerMobileApp.Companion.getConf().getConfiguration().setSecurityQuestion(new SecurityQuestion(false, true));
        Activity a = fillSignUp("asked@example.com");
        IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SecurityQuestionActivity.class.getName(), asked.intent.getComponent().getClassName());
        Activity questions = AppDriver.start(asked.intent);
        Questions.answer(questions, "Rex", "Lyon", "Mini");
        Screen.tap(questions, a.getString(R.string.sign_up));
        assertTrue(questions.isFinishing());
        Intent answers = shadowOf(questions).getResultIntent();
        shadowOf(a).receiveResult(asked.intent, shadowOf(questions).getResultCode(), answers);
        AppDriver.run(Duration.ofSeconds(3));
        assertTrue(Screen.text(a) + Screen.dialog(), TallatoSDK.isLoggedIn());
        String saved = Rider.call(server.baseUrl(), "GET", "users/security_questions", TallatoSDK.SDKUtility.getAuthToken(), null).toString();
        assertTrue(saved, saved.contains("Rex") && saved.contains("Lyon") && saved.contains("Mini"));
    }
}
