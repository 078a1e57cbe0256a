/*
 * Opens a paid order's receipt from the purchase history and buys it again from there. The shared
 * helper sets charges to succeed for the first purchase, then sets the outcome for the repeat
 * purchase before confirming it. A fixed screen size keeps the layout the same between runs.
 */
package co.tallato.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import backend.BackendServer;
import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.payment_methods.Steps;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ReceiptTest extends AppTest {

    /**
     * The first purchase is always paid; paid applies only to the repeat purchase made from the
     * receipt.
     */
    private static Activity reorderFromHistory(Rider rider, boolean paid) throws Exception {
        BackendServer.setChargesSucceed(true);
        // Five tickets, so the receipt has five lines; the waits below count them.
        String reference = Steps.buy(rider, Rider.SINGLE_RIDE_A, 5, false).getAsJsonObject("order").get("reference_number").getAsString();
        Activity history = Steps.openFromSettings("Purchase history");
        Steps.click(history, "Single ride, Zone A");
        Activity receipt = Steps.open(Steps.next());
        assertTrue(Steps.text(receipt), Steps.text(receipt).contains(reference));
        assertTrue(Steps.text(receipt), Steps.text(receipt).contains("Single ride, Zone A") && Steps.text(receipt).contains("Visa"));
        // Every ticket line is laid out in the scrolling page, not only those on its first screen.
        RecyclerView lines = receipt.findViewById(R.id.receiptTicketsRV);
        AppDriver.until(() -> lines.getChildCount() == 5);
        assertEquals(Steps.text(receipt), 5, lines.getChildCount());
        // Changing the charge outcome only now affects the repeat order alone.
        BackendServer.setChargesSucceed(paid);
        receipt.findViewById(R.id.receiptPurchaseAgainButton).performClick();
        // Purchase again asks for confirmation; the positive button is pressed, then two seconds
        // let the order complete.
        Steps.confirm(Duration.ofSeconds(2));
        return receipt;
    }

    @Test
    public void reordersAPaidOrder() throws Exception {
        Rider rider = Steps.signIn(server.baseUrl(), "reorder@example.com");
        Activity receipt = reorderFromHistory(rider, true);
        assertTrue(Steps.dialogText(), Steps.dialogText().contains(receipt.getString(R.string.receipt_popup_purchase_complete)));
        // The original order and the repeat purchase make two orders on the server.
        assertEquals(2, rider.get("orders").getAsJsonArray("orders").size());
    }

    @Test
    public void aDeclinedReorderShowsTheError() throws Exception {
        Rider rider = Steps.signIn(server.baseUrl(), "unpaid@example.com");
        Activity receipt = reorderFromHistory(rider, false);
        assertTrue(Steps.dialogText(), Steps.dialogText().contains(receipt.getString(R.string.v3_popup_error)));
        // The declined reason appears along with the generic error text.
        assertTrue(Steps.dialogText(), Steps.dialogText().contains("declined"));
    }
}
