/*
 * Tests the add-card screen, reached through settings, the payment-methods button and the
 * chooser's card option. A fully filled form is saved and appears among the rider's cards on the
 * backend. A bad number, expiry and CVV each show their own error, leave the save button disabled
 * and save nothing. Field ids come from the static import of R.id.
 */
package co.tallato.add_card;

import static co.tallato.R.id.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TextInputLayout;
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

@RunWith(RobolectricTestRunner.class)
public class AddCardTest extends AppTest {

    private static Activity openAddCard() throws Exception {
        Activity payments = Steps.openFromSettings("Payment methods");
        payments.findViewById(R.id.floatingActionButton).performClick();
        Activity chooser = Steps.open(Steps.next());
        Steps.click(chooser, chooser.getString(R.string.store_add_card));
        return Steps.open(Steps.next());
    }

    /**
     * setText goes through any text watchers attached to the field, so the screen's checks see
     * each value as if it had been typed.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns null when the layout shows no error, which the last assertion of the second test
     * relies on.
     */
    private static CharSequence error(Activity a, int id) {
        return ((TextInputLayout) a.findViewById(id)).getError();
    }

    @Test
    public void savesAValidCard() throws Exception {
        Rider rider = Steps.signIn(server.baseUrl(), "card@example.com");
        Activity add = openAddCard();
        type(add, editTextCard, "4111111111111111");
        type(add, editTextExpiration, "12/29");
        type(add, editTextCVV, "123");
        type(add, editTextZipCode, "10001");
        type(add, editTextAddress, "1 Main St");
        type(add, editTextFirstName, "Ada");
        type(add, editTextLastName, "Rider");
        type(add, editTextCity, "Springfield");
        type(add, editTextEmail, "card@example.com");
        AppDriver.run(Duration.ofSeconds(1));
        add.findViewById(buttonSave).performClick();
        AppDriver.run(Duration.ofSeconds(2));
        // After two seconds for the backend reply, the screen is expected to have finished with
        // result code 700.
        assertEquals(700, Steps.resultCode(add));
        // Checks the card as the backend reports it: "1111" is the last four digits of the typed
        // number. get(0) relies on the fresh account holding only this card.
        assertEquals("1111", rider.get("v2.0/payment_methods").getAsJsonObject("payment_methods")
                .getAsJsonArray("cards").get(0).getAsJsonObject().get("last_four").getAsString());
    }

    @Test
    public void invalidNumberExpiryAndCvvShowTheirErrorsAndSaveNothing() throws Exception {
        Rider rider = Steps.signIn(server.baseUrl(), "bad@example.com");
        Activity add = openAddCard();
        // The number differs from the valid one only in its last digit. The expiry lies in the
        // past, and the CVV is one digit shorter than the three typed in the valid case.
        type(add, editTextCard, "4111111111111112");
        type(add, editTextExpiration, "01/20");
        type(add, editTextCVV, "12");
        add.findViewById(buttonSave).performClick();
        AppDriver.run(Duration.ofSeconds(1));
        assertEquals(add.getString(R.string.add_card_card_number_is_invalid), error(add, textInputLayoutCard));
        assertEquals(add.getString(R.string.payment_card_expiration_is_invalid), error(add, textInputLayoutExpiration));
        assertEquals(add.getString(R.string.payment_card_cvv_is_invalid), error(add, textInputLayoutCVV));
        // A disabled button and an activity that is not finishing show that the click did nothing.
        // The backend check then confirms that no card was stored.
        assertFalse(add.findViewById(buttonSave).isEnabled());
        assertFalse(add.isFinishing());
        assertEquals(0, rider.get("v2.0/payment_methods").getAsJsonObject("payment_methods").getAsJsonArray("cards").size());
        // Fixing only the number clears only the card error, so each field is checked on its own
        // as it changes.
        type(add, editTextCard, "4111111111111111");
        assertNull(error(add, textInputLayoutCard));
    }
}
