/*
 * Tests the rating prompt. With a stored record of four earlier starts, the first of them two days
 * back, checkAndUpdateTheCount counts this start and checkDisplayRequired turns the prompt on. The
 * sign-in screen then shows it, and No thanks closes it, counts one showing and clears the flag. A
 * first session leaves the flag off and shows no prompt.
 */
package co.tallato.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.helpers.RatingAndFeedBackHelper;
import co.tallato.sdk.model.common.AppRatingAndFeedBack;
import co.tallato.sdk.Api.ApiUtility;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest extends AccountAppTest {

    @Before
    public void signedOut() {
        Screen.signOut();
    }

    @Test
    public void fifthSessionDaysAfterTheFirstAsksForARating() throws Exception {
        RatingAndFeedBackHelper helper = new RatingAndFeedBackHelper(RuntimeEnvironment.getApplication());
        Calendar first = new GregorianCalendar();
        first.add(Calendar.DAY_OF_MONTH, -2);
        // Four earlier starts of the app, the first two days ago; this start counts as the fifth, as the app's start counts it.
        helper.setAppRatingFeedback(new AppRatingAndFeedBack(4, ApiUtility.getSFromCalendar(first), "", 0));
        // The count has to be updated before asking whether the prompt is needed, because the
        // start made here is what brings the total to five.
        helper.checkAndUpdateTheCount();
        // The flag lives on CustomerMobileApp's companion. It is set from the helper's answer
        // before the screen opens, since the screen only shows the dialog when the flag is on.
        CustomerMobileApp.Companion.setRatingPopUpRequired(helper.checkDisplayRequired());
        Activity a = Screen.open(null);
        assertTrue(Screen.dialog(), Screen.dialog().contains(a.getString(R.string.rating_pop_up_title)));
        Screen.tapInDialog(a.getString(R.string.rating_pop_up_no_thanks_button));
        // An empty dialog text means no dialog is open any more.
        assertEquals("", Screen.dialog());
        assertEquals(1, helper.getAppRatingFeedback().getNoOfPopUpShown());
        assertFalse(CustomerMobileApp.Companion.getIsRatingPopUPRequired());
    }

    @Test
    public void firstSessionAsksNothing() throws Exception {
        // The flag is static, so this check relies on it being off here. The other test clears it
        // by tapping No thanks.
        assertFalse(CustomerMobileApp.Companion.getIsRatingPopUPRequired());
        Screen.open(null);
        assertFalse(Screen.dialog(), Screen.dialog().contains("Rate"));
    }
}
