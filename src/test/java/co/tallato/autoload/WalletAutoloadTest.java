/*
 * Saves a wallet autoload from the Autoload tab of the Load money screen, then checks it both on
 * the server and on screen. The rider signs in, and the test waits until the tab lists the card
 * ending in 1111. It then picks the second amount, saves, and reads the autoload back by the
 * wallet's uuid.
 */
package co.tallato.autoload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.buy_tickets.Shop;
import co.tallato.payment_methods.LoadMoneyTest;
import co.tallato.payment_methods.Steps;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Autoload for a wallet: the second tab of Load money. */
@RunWith(RobolectricTestRunner.class)
public class WalletAutoloadTest extends AppTest {

    @Test
    public void savesAnAutoloadForAWallet() throws Exception {
        Rider rider = Steps.signIn(server.baseUrl(), "autoload-wallet-save@example.com");
        Activity load = LoadMoneyTest.loadMoney(rider);
        View tab = LoadMoneyTest.tab(load, AutoloadFragment.class);
        // The tab fills in after it loads, so the test waits for the card before choosing an
        // amount.
        AppDriver.until(() -> Shop.find(tab, "**** 1111") != null);
        ((RadioButton) ((RadioGroup) tab.findViewById(R.id.radioGroupAmount)).getChildAt(1)).setChecked(true);
        tab.findViewById(R.id.buttonSaveAutoload).performClick();
        AppDriver.until(() -> Steps.dialog() != null);
        // The autoload is looked up under the uuid of the first stored wallet.
        String wallet = rider.get("v2.0/payment_methods").getAsJsonObject("payment_methods").getAsJsonObject("stored_wallets")
                .getAsJsonArray("wallets").get(0).getAsJsonObject().get("uuid").getAsString();
        JsonObject saved = rider.get("wallet_autoload?wallet_uuid=" + wallet);
        // The server stores cents: 2000 and 200 are the $20.00 amount and the $2.00 threshold that
        // the delete button shows.
        assertEquals(2000, saved.get("amount").getAsInt());
        assertEquals(200, saved.get("threshold_amount").getAsInt());
        String shown = ((TextView) tab.findViewById(R.id.buttonDeleteAutoload)).getText().toString();
        assertTrue(shown, shown.contains("$20.00") && shown.contains("$2.00"));
        assertTrue(Steps.dialogText(), Steps.dialogText().contains(load.getString(R.string.success)));
    }
}
