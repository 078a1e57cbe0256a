/*
 * Tests the chooser for adding a payment method, which is reached from the Payment methods entry
 * in settings through the floating button. One test checks that each option starts its own screen,
 * one that PayPal hands off to a browser, and one that a PayPal nonce ends up saved on the rider's
 * account on the backend. Steps does the sign-in and navigation, and the server field supplies the
 * backend address.
 */
package co.tallato.addPaymentMethods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.add_card.AddPaymentCardActivity;
import co.tallato.add_wallet.AddWalletActivity;
import co.tallato.payment_methods.Steps;

import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddPaymentMethodsTest extends AppTest {

    /**
     * Only navigates, so each test must sign in first. The class check fails early if the button
     * opens some other screen.
     */
    private static Activity openChooser() throws Exception {
        Activity payments = Steps.openFromSettings("Payment methods");
        payments.findViewById(R.id.floatingActionButton).performClick();
        Intent next = Steps.next();
        assertEquals(AddPaymentMethodsActivity.class.getName(), next.getComponent().getClassName());
        return Steps.open(next);
    }

    @Test
    public void offersEachKindAndOpensItsScreen() throws Exception {
        Steps.signIn(server.baseUrl(), "kinds@example.com");
        Activity chooser = openChooser();
        // Steps.next gives the intent that was just started, so each option is checked before the
        // next tap. The chooser itself stays open for the second tap.
        Steps.click(chooser, chooser.getString(R.string.store_add_card));
        assertEquals(AddPaymentCardActivity.class.getName(), Steps.next().getComponent().getClassName());
        Steps.click(chooser, chooser.getString(R.string.store_wallet));
        assertEquals(AddWalletActivity.class.getName(), Steps.next().getComponent().getClassName());
        assertTrue(Steps.text(chooser).contains(chooser.getString(R.string.payment_paypal)));
    }

    /** With a browser on the device, Braintree opens PayPal's sign-in page in it (which cannot load here). */
    @Test
    public void payPalOpensPayPalsSignIn() throws Exception {
        Steps.signIn(server.baseUrl(), "paypal-flow@example.com");
        Activity chooser = openChooser();
        // Robolectric's package manager holds no browser. Registering an activity with a filter
        // for https views gives Braintree an app to open the sign-in page in, as the comment above
        // describes.
        ComponentName browser = new ComponentName("com.android.chrome", "Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("https");
        shadowOf(chooser.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(chooser.getPackageManager()).addIntentFilterForActivity(browser, web);
        Steps.click(chooser, chooser.getString(R.string.payment_paypal));
        Intent paypal = Steps.next();
        assertEquals(Intent.ACTION_VIEW, paypal.getAction());
        // Checks only the action and the host, because the page itself never loads here.
        assertEquals("checkout.paypal.com", paypal.getData().getHost());
    }

    /** PayPal's own sign-in cannot run here; the test hands the screen the nonce Braintree would. */
    @Test
    public void aPayPalNonceIsSavedAsAPaymentMethod() throws Exception {
        Rider rider = Steps.signIn(server.baseUrl(), "paypal@example.com");
        AddPaymentMethodsActivity chooser = (AddPaymentMethodsActivity) openChooser();
        // Sets the protected mNonce in an instance initializer and supplies the type label,
        // handing the screen the nonce object that Braintree passes to this callback.
        chooser.onPaymentMethodNonceCreated(new PaymentMethodNonce() {
            { mNonce = "nonce-from-paypal"; }

            @Override
            public String getTypeLabel() {
                return "PayPal";
            }
        });
        // Gives the save two seconds to reach the backend before the result code and the saved
        // methods are checked.
        AppDriver.run(Duration.ofSeconds(2));
        assertEquals(108, Steps.resultCode(chooser));
        JsonObject pm = rider.get("v2.0/payment_methods").getAsJsonObject("payment_methods");
        // Expects exactly one PayPal method, which holds only because each test signs in with its
        // own email.
        assertEquals(1, pm.getAsJsonObject("paypal_accounts").getAsJsonArray("braintree_paypal_payment_methods").size());
    }
}
