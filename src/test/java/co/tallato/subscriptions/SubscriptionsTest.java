/*
 * Runs the subscriptions list opened from settings. A bought day pass is listed and cancelled
 * there: the backend then holds no subscribed passes and the list shows its no-data text. A rider
 * who never subscribed sees the same no-data text straight away.
 */
package co.tallato.subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.BackendServer;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.payment_methods.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest extends AppTest {


    @Test
    public void listsAndCancelsASubscription() throws Exception {
        Rider rider = Steps.signIn(server.baseUrl(), "subs@example.com");
        BackendServer.setChargesSucceed(true);
        // This purchase creates the subscription the list then shows; charges must succeed first.
        Steps.buy(rider, Rider.DAY_PASS_A, 1, true);
        Activity list = Steps.openFromSettings("Subscriptions");
        assertTrue(Steps.text(list), Steps.text(list).contains("Day pass, Zone A"));
        list.findViewById(R.id.btn_unsubscribe).performClick();
        co.tallato.AppDriver.run(java.time.Duration.ofSeconds(2));
        // After the unsubscribe tap and a 2 s run, the backend's subscribed_pass_list must be
        // empty.
        assertEquals(0, rider.get("subscriptions").getAsJsonArray("subscribed_pass_list").size());
        assertTrue(Steps.text(list), Steps.text(list).contains(list.getString(R.string.subscriptions_popup_no_data)));
    }

    @Test
    public void noSubscriptionsShowsTheEmptyState() throws Exception {
        Steps.signIn(server.baseUrl(), "nosubs@example.com");
        Activity list = Steps.openFromSettings("Subscriptions");
        assertTrue(Steps.text(list), Steps.text(list).contains(list.getString(R.string.subscriptions_popup_no_data)));
    }
}
