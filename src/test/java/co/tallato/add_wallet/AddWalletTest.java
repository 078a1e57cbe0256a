/*
 * Signs in and opens the add-wallet screen directly by intent, then taps create with an empty name
 * and expects the field error with the screen still open. It then names the wallet, expects result
 * code 700, and checks that the backend's first stored wallet carries that nickname.
 */
package co.tallato.add_wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.payment_methods.Steps;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddWalletTest extends AppTest {

    @Test
    public void createsANamedWalletAndRefusesABlankName() throws Exception {
        Rider rider = Steps.signIn(server.baseUrl(), "wallet@example.com");
        Activity add = Steps.open(new Intent(RuntimeEnvironment.getApplication(), AddWalletActivity.class));
        EditText name = add.findViewById(R.id.editTextNickName);
        add.findViewById(R.id.buttonCreateWallet).performClick();
        assertEquals(add.getString(R.string.store_wallet_name_required), String.valueOf(name.getError()));
        assertFalse(add.isFinishing());
        name.setText("Commute");
        add.findViewById(R.id.buttonCreateWallet).performClick();
        // Gives the create request two seconds to reach the backend before the result code is
        // read.
        AppDriver.run(Duration.ofSeconds(2));
        assertEquals(700, Steps.resultCode(add));
        // get(0) relies on the fresh account holding only this wallet.
        assertEquals("Commute", rider.get("v2.0/payment_methods").getAsJsonObject("payment_methods").getAsJsonObject("stored_wallets")
                .getAsJsonArray("wallets").get(0).getAsJsonObject().get("nick_name").getAsString());
    }
}
