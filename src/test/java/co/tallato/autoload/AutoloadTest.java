/*
 * Robolectric tests drive the autoload screen against the test backend at server.baseUrl(). Each
 * test signs in a rider by a fixed email and gives the rider a virtual fare card and a saved
 * payment card. It then opens the screen for that card and picks an amount and a balance
 * threshold. The test checks either the autoload the backend stored for the card or the screen's
 * error state. One test opens the wallet's load-money screen between opening the card's screen and
 * saving, and checks that the save still lands on the card.
 */
package co.tallato.autoload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.manage.Screens;
import co.tallato.payment_methods.LoadMoneyTest;
import co.tallato.payment_methods.Steps;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoloadTest extends AppTest {

    /**
     * A payment card is saved before the screen opens, so the autoload has a card to charge. The
     * fare card's id goes in the "fare_media_id" extra, which is also the key the tests use to
     * look up the saved autoload.
     */
    private static Activity forCard(Rider rider, String card) throws Exception {
        Steps.saveCard(rider, "4111111111111111");
        return Steps.open(new Intent(RuntimeEnvironment.getApplication(), AutoloadActivity.class)
                .putExtra("fare_media_id", card).putExtra("title", "Autoload"));
    }

    @Test
    public void savesAnAutoloadForAFareCard() throws Exception {
        Rider rider = Steps.signIn(server.baseUrl(), "autoload-card@example.com");
        String card = Screens.virtualCard(rider, "Commute");
        Activity autoload = forCard(rider, card);
        ((RadioButton) autoload.findViewById(R.id.radioButtonAmountThirty)).setChecked(true);
        ((RadioButton) autoload.findViewById(R.id.radioButtonBalanceTen)).setChecked(true);
        autoload.findViewById(R.id.buttonSaveAutoload).performClick();
        // Lets the save request and its reply run for up to two seconds before the backend is
        // queried.
        AppDriver.run(Duration.ofSeconds(2));
        JsonObject saved = rider.get("orders/autoloads?faremedia_id=" + card).getAsJsonObject("autoload");
        // Choosing these two buttons must store 3000 as the value and 1000 as the threshold.
        assertEquals(3000, saved.get("autoload_value").getAsInt());
        assertEquals(1000, saved.get("autoload_thresholdvalue").getAsInt());
        // Passing the dialog text as the message shows what was on screen if the success text is
        // absent.
        assertTrue(Steps.dialogText(), Steps.dialogText().contains(autoload.getString(R.string.success)));
    }

    @Test
    public void anOtherAmountOutsideTheCardLimitsIsRefused() throws Exception {
        Rider rider = Steps.signIn(server.baseUrl(), "autoload-limits@example.com");
        Activity autoload = forCard(rider, Screens.virtualCard(rider, "Commute"));
        autoload.findViewById(2131296457).performClick();
        // The short run lets the entry appear before text is typed into it.
        AppDriver.run(Duration.ofMillis(200));
        ((EditText) autoload.findViewById(R.id.editTextOtherAmount)).setText("10");
        autoload.findViewById(R.id.buttonDoneAmount).performClick();
        // An other amount of 10 is refused: the error text shows and saving stays disabled.
        assertEquals(View.VISIBLE, autoload.findViewById(R.id.textViewErrorAmount).getVisibility());
        assertEquals(false, autoload.findViewById(R.id.buttonSaveAutoload).isEnabled());
    }

    @Test
    public void aWalletWithoutAutoloadOffersNoneToDelete() throws Exception {
        Activity load = LoadMoneyTest.loadMoney(Steps.signIn(server.baseUrl(), "autoload-wallet@example.com"));
        // With no autoload on the wallet yet, the delete button on the wallet's autoload tab is
        // hidden.
        assertEquals(View.GONE, LoadMoneyTest.tab(load, AutoloadFragment.class).findViewById(R.id.buttonDeleteAutoload).getVisibility());
    }

    @Test
    public void aWalletsAutoloadOpenedMeanwhileLeavesTheCardsSaveOnTheCard() throws Exception {
        Rider rider = Steps.signIn(server.baseUrl(), "autoload-card-then-wallet@example.com");
        String card = Screens.virtualCard(rider, "Commute");
        Activity autoload = forCard(rider, card);
        // The wallet's screen is opened while the card's screen is still open, and the values
        // saved afterwards are looked up by the card's id.
        LoadMoneyTest.loadMoney(rider);
        ((RadioButton) autoload.findViewById(R.id.radioButtonAmountThirty)).setChecked(true);
        ((RadioButton) autoload.findViewById(R.id.radioButtonBalanceTen)).setChecked(true);
        autoload.findViewById(R.id.buttonSaveAutoload).performClick();
        // Waits on the success dialog rather than a fixed time, so the backend is queried only
        // once the save has finished.
        AppDriver.until(() -> AppDriver.dialogText().contains(autoload.getString(R.string.success)));
        JsonObject saved = rider.get("orders/autoloads?faremedia_id=" + card).getAsJsonObject("autoload");
        assertEquals(3000, saved.get("autoload_value").getAsInt());
        assertEquals(1000, saved.get("autoload_thresholdvalue").getAsInt());
    }
}
