/*
 * Signs a rider in and creates a fare card in category 1 with a direct POST. It then opens
 * FareCappingActivity with that card's JSON, converted to a FareMedium, in the "fare_media" extra,
 * as the card screen's action does. The screen's text must name both a daily and a weekly cap and
 * show exactly two validity periods.
 */
package co.tallato.fare_capping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import co.tallato.AppTest;
import co.tallato.Rider;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.payment_methods.Steps;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FareCappingTest extends AppTest {

    /** Opened as the card screen's "fare_capping" action opens it, with the card in "fare_media". */
    @Test
    public void showsTheCardsCappingPots() throws Exception {
        // server comes from AppTest, and the Rider returned here carries the base URL and token
        // used by the call below.
        Rider rider = Steps.signIn(server.baseUrl(), "caps@example.com");
        JsonObject body = new JsonObject();
        body.addProperty("farecategory_id", "1");
        body.addProperty("faremedia_nickname", "Daily");
        // The first entry of the reply's fare_mediums array is taken as the new card. An empty
        // array would throw here.
        JsonObject card = Rider.call(rider.base, "POST", "faremedia/category_faremedia", rider.token, body)
                .getAsJsonArray("fare_mediums").get(0).getAsJsonObject();
        // Gson maps the server's JSON straight onto FareMedium, so the model must read the reply's
        // keys for the card to reach the screen intact.
        Activity caps = Steps.open(new Intent(RuntimeEnvironment.getApplication(), FareCappingActivity.class)
                .putExtra("fare_media", new Gson().fromJson(card, FareMedium.class)).putExtra("title", "Fare capping"));
        // The collected text is also the assertion message, so a failure prints what was on
        // screen.
        String shown = Steps.text(caps);
        assertTrue(shown, shown.contains("Daily cap") && shown.contains("Weekly cap"));
        // Each pot's period shows in the app's date form ("MMM d, yyyy"), not as the server's timestamps.
        assertEquals(shown, 2, Pattern.compile("Valid from \\w{3} \\d{1,2}, \\d{4} to \\w{3} \\d{1,2}, \\d{4}\n").matcher(shown).results().count());
    }
}
