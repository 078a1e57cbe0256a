/*
 * Checks the security-question screen against the test backend. Opened from Settings, it should
 * save three chosen answers and refuse to send when an answer is missing. When the configuration
 * demands answers, it should block the app until they are given. Each test signs in its own rider
 * and reads the stored answers back from the server through saved.
 */
package co.tallato.securityquestion;

import static co.tallato.menu.Screens.open;
import static co.tallato.menu.Screens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import co.tallato.AppDriver;
import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.menu.AccountTest;
import co.tallato.menu.Screens;
import co.tallato.sdk.model.config.SecurityQuestion;

import com.google.gson.JsonArray;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SecurityQuestionTest extends AccountTest {

    private static JsonArray saved(Rider rider) throws Exception {
        // Reads the server's copy of the answers, so the tests check what was stored rather than
        // what the screen shows.
        return rider.get("users/security_questions").getAsJsonArray("security_questions");
    }

    @Test
    public void settingsSaveTheChosenAnswersOnTheServer() throws Exception {
        Rider rider = Screens.signIn(server.baseUrl(), "sq-settings@example.com");
        Activity questions = open(open(Screens.ticketsHub(), "Settings"), "Security questions");
        assertEquals(SecurityQuestionActivity.class, questions.getClass());
        // Three rows are offered, matching the three answers typed next.
        assertEquals(3, Questions.rows(questions));
        Questions.answer(questions, "Rex", "Lyon", "Mini");
        Screens.tap(questions, "Update");
        AppDriver.run(Duration.ofSeconds(3));
        JsonArray saved = saved(rider);
        assertEquals(saved.toString(), 3, saved.size());
        // Only one answer's text is checked; the count covers the other two.
        assertTrue(saved.toString(), saved.toString().contains("Lyon"));
        assertTrue(shown(questions), shown(questions).contains(questions.getString(R.string.account_security_questions_saved)));
    }

    @Test
    public void missingAnswersAreNamedAndNothingIsSent() throws Exception {
        Rider rider = Screens.signIn(server.baseUrl(), "sq-empty@example.com");
        Activity questions = open(open(Screens.ticketsHub(), "Settings"), "Security questions");
        Screens.tap(questions, "Update");
        AppDriver.run(Duration.ofSeconds(1));
        // The required-answer message is formatted with 1, the first row, and the server must
        // still hold no answers.
        assertTrue(shown(questions), shown(questions).contains(String.format(questions.getString(R.string.sign_up_security_question_required), 1)));
        assertEquals(0, saved(rider).size());
    }

    @Test
    public void unansweredQuestionsBlockTheAppWhenTheConfAsks() throws Exception {
        Rider rider = Screens.signIn(server.baseUrl(), "sq-block@example.com");
        // The configuration is changed after sign-in. Opening Settings then starts the question
        // screen, which the test launches itself from the recorded intent.
        CustomerMobileApp.Companion.getConf().getConfiguration().setSecurityQuestion(new SecurityQuestion(true, true));
        open(Screens.ticketsHub(), "Settings");
        Intent next = AppDriver.awaitStartedActivity(Duration.ofSeconds(5));
        assertEquals(SecurityQuestionActivity.class.getName(), next.getComponent().getClassName());
        Activity block = AppDriver.start(next);
        assertTrue(shown(block), shown(block).contains(block.getString(R.string.account_sign_out)));
        // Back does not leave the blocking screen; it shows a dialog instead, which is dismissed
        // before answering.
        block.onBackPressed();
        assertFalse(block.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        Questions.answer(block, "Rex", "Lyon", "Mini");
        Screens.tap(block, "Update");
        AppDriver.run(Duration.ofSeconds(3));
        assertEquals(3, saved(rider).size());
        // Once three answers are saved, the blocking screen finishes by itself.
        assertTrue(block.isFinishing());
    }
}
