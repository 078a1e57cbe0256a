/*
 * Checks the purchase history screen against orders placed through the server with raw HTTP.
 * Charges are set to succeed before buying, so the orders are paid. One test opens a listed order
 * and checks that the receipt intent carries that order. Another fills exactly one page to bring
 * up the load-more row. A rider with no orders gets a dialog instead.
 */
package co.tallato.purchase_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.BackendServer;
import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.payment_methods.Steps;
import co.tallato.receipt.ReceiptActivity;
import co.tallato.sdk.model.common.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest extends AppTest {

    @Test
    public void listsOrdersAndOpensTheReceipt() throws Exception {
        Rider rider = Steps.signIn(server.baseUrl(), "history@example.com");
        BackendServer.setChargesSucceed(true);
        // Two tickets in one order; the list shows this quantity as 2X.
        String reference = Steps.buy(rider, Rider.SINGLE_RIDE_A, 2, false).getAsJsonObject("order").get("reference_number").getAsString();
        Activity history = Steps.openFromSettings("Purchase history");
        assertTrue(Steps.text(history), Steps.text(history).contains("Single ride, Zone A"));
        assertTrue(Steps.text(history), Steps.text(history).contains("2X"));
        Steps.click(history, "Single ride, Zone A");
        Intent receipt = Steps.next();
        assertEquals(ReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        // The receipt screen receives the order as a parcel, and its reference must match the one
        // the server returned at purchase.
        assertEquals(reference, ((Order) receipt.getParcelableExtra("Receipt")).getReferenceNumber());
    }

    @Test
    public void aFullPageOffersToLoadMore() throws Exception {
        Rider rider = Steps.signIn(server.baseUrl(), "fullpage@example.com");
        BackendServer.setChargesSucceed(true);
        // PER_PAGE orders fill exactly one page, which is the case where the list offers to fetch
        // another page.
        for (int i = 0; i < OrderHistoryFragment.PER_PAGE; i++) {
            Steps.buy(rider, Rider.SINGLE_RIDE_A, 1, false);
        }
        Activity history = Steps.openFromSettings("Purchase history");
        RecyclerView list = history.findViewById(R.id.orderHistoryRecView);
        // The load-more row sits after the last order and exists only once bound, so the list is
        // scrolled to its end first.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.until(() -> history.findViewById(R.id.buttonLoadMore) != null);
        assertEquals(View.VISIBLE, history.findViewById(R.id.buttonLoadMore).getVisibility());
    }

    @Test
    public void noOrdersSaysSo() throws Exception {
        Steps.signIn(server.baseUrl(), "nohistory@example.com");
        Activity history = Steps.openFromSettings("Purchase history");
        // With no orders, the screen reports the empty history in a dialog rather than in the
        // list.
        assertTrue(Steps.dialogText(), Steps.dialogText().contains(history.getString(R.string.purchase_history_popup_no_receipt)));
    }
}
