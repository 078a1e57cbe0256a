/*
 * Robolectric tests drive the payment methods screen after a card has been saved through the
 * backend. They cover listing and deleting a card from settings. They also cover picking a card
 * when the screen is opened for the cart, which returns the chosen card in the result intent. One
 * check covers the intent after it has passed through a Parcel.
 */
package co.tallato.payment_methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import co.tallato.AppTest;
import co.tallato.Rider;
import co.tallato.sdk.model.payment_methods.Card;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentsTest extends AppTest {

    @Test
    public void listsAndDeletesASavedCard() throws Exception {
        Rider rider = Steps.signIn(server.baseUrl(), "list@example.com");
        Steps.saveCard(rider, "4111111111111111");
        Activity payments = Steps.openFromSettings("Payment methods");
        // The saved card is listed by its last four digits.
        assertTrue(Steps.text(payments), Steps.text(payments).contains("1111"));
        payments.findViewById(co.tallato.R.id.imageViewDelete).performClick();
        // Accepts the delete confirmation and gives the request two seconds to finish.
        Steps.confirm(Duration.ofSeconds(2));
        // The rider's card list on the backend is empty after the delete.
        assertEquals(0, rider.get("v2.0/payment_methods").getAsJsonObject("payment_methods").getAsJsonArray("cards").size());
        // The screen sets result code 103 after a delete, as it does after a pick below.
        assertEquals(103, Steps.resultCode(payments));
    }

    @Test
    public void choosingACardForTheCartReturnsIt() throws Exception {
        Rider rider = Steps.signIn(server.baseUrl(), "choose@example.com");
        String uuid = Steps.saveCard(rider, "5555555555554444");
        Activity payments = Steps.open(new Intent(RuntimeEnvironment.getApplication(), PaymentMethodsActivity.class)
                .putExtra("shopping_cart_intent", true));
        payments.findViewById(co.tallato.flamingo.R.id.linearLayout).performClick();
        assertEquals(103, Steps.resultCode(payments));
        Intent result = shadowOf(payments).getResultIntent();
        // The chosen card comes back as the first entry of the "selected_card" list and matches
        // the uuid saveCard returned.
        assertEquals(uuid, ((Card) result.getParcelableArrayListExtra("selected_card").get(0)).getUuid());
    }

    @Test
    public void aChosenDefaultCardIsStillDefaultAfterItsResultIsParceled() throws Exception {
        Rider rider = Steps.signIn(server.baseUrl(), "default@example.com");
        Steps.saveCard(rider, "4111111111111111");
        Activity payments = Steps.open(new Intent(RuntimeEnvironment.getApplication(), PaymentMethodsActivity.class)
                .putExtra("shopping_cart_intent", true));
        payments.findViewById(co.tallato.flamingo.R.id.linearLayout).performClick();
        // Writing the result intent to a Parcel and reading it back copies it the way a delivery
        // between processes would, so the card's default flag must survive its own parceling.
        Parcel parcel = Parcel.obtain();
        shadowOf(payments).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent delivered = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The class loader lets the extras be read back as Card objects.
        delivered.setExtrasClassLoader(Card.class.getClassLoader());
        assertTrue(((Card) delivered.getParcelableArrayListExtra("selected_card").get(0)).getDefault());
    }
}
