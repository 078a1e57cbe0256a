package co.tallato.payment_methods;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.Rider;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadMoneyTest extends AppTest {

    /** A rider with a saved card and an empty wallet opens Load money from the wallet's row. */
    public static Activity loadMoney(Rider rider) throws Exception {
        Steps.saveCard(rider, "4111111111111111");
        JsonObject wallet = new JsonObject();
        wallet.addProperty("wallet_nick_name", "Commute");
        Rider.call(rider.base, "POST", "wallet", rider.token, wallet);
        Activity payments = Steps.openFromSettings("Payment methods");
        Steps.click(payments, payments.getString(R.string.payment_load_money));
        Intent next = Steps.next();
        assertEquals(LoadMoneyWalletActivity.class.getName(), next.getComponent().getClassName());
        return Steps.open(next);
    }

    /** The view of the tab's fragment of this class (both tabs hold views with the same ids). */
    public static View tab(Activity a, Class<?> type) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void anOtherAmountOutsideTheLimitsIsRefused() throws Exception {
        Activity load = loadMoney(Steps.signIn(server.baseUrl(), "load-limits@example.com"));
        View reload = tab(load, co.tallato.shopping_cart.AcceptPaymentFragment.class);
        reload.findViewById(R.id.buttonOtherAmount).performClick();
        AppDriver.run(Duration.ofMillis(200));
        ((EditText) reload.findViewById(R.id.editTextReloadAmount)).setText("500");
        reload.findViewById(R.id.buttonDoneAmount).performClick();
        assertEquals(View.VISIBLE, reload.findViewById(R.id.textViewReloadError).getVisibility());
    }
}
