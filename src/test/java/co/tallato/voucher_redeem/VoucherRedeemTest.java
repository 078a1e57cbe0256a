/*
 * Tests redeeming a voucher code on VoucherRedeemActivity for a signed-in rider. enter types the
 * code one digit per cell of the code view and lets the app run. Each test then checks the dialog
 * text and, for a valid code, the rider's pass count on the server.
 */
package co.tallato.voucher_redeem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import co.tallato.AppDriver;
import co.tallato.AppTest;
import co.tallato.R;
import co.tallato.Rider;
import co.tallato.payment_methods.Steps;
import co.tallato.voucher_redeem.widgets.VoucherCodeView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VoucherRedeemTest extends AppTest {

    /**
     * Requires the code to have exactly as many characters as the view has cells. Each character
     * goes into its own EditText with 50 ms of run time between cells, then 2 s more so the
     * request and its dialog can finish.
     */
    private static Activity enter(String code) throws Exception {
        Activity screen = Steps.open(new Intent(RuntimeEnvironment.getApplication(), VoucherRedeemActivity.class));
        VoucherCodeView cells = screen.findViewById(R.id.voucherCodeView);
        assertEquals(code.length(), cells.getChildCount());
        for (int i = 0; i < code.length(); i++) {
            ((EditText) cells.getChildAt(i)).setText(code.substring(i, i + 1));
            AppDriver.run(Duration.ofMillis(50));
        }
        AppDriver.run(Duration.ofSeconds(2));
        return screen;
    }

    @Test
    public void redeemsAVoucherIntoTickets() throws Exception {
        Rider rider = Steps.signIn(server.baseUrl(), "voucher-redeem@example.com");
        Activity screen = enter("4815162342");
        assertTrue(Steps.dialogText(), Steps.dialogText().contains(screen.getString(R.string.store_voucher_redeemed)));
        // The valid code is expected to yield two passes on the rider's account.
        assertEquals(2, rider.get("passes").get("pass_count").getAsInt());
    }

    @Test
    public void anUnknownCodeShowsTheServersMessage() throws Exception {
        Steps.signIn(server.baseUrl(), "voucher-bad@example.com");
        enter("1111111111");
        // For a rejected code the dialog must show the server's own message text.
        assertTrue(Steps.dialogText(), Steps.dialogText().contains("This voucher code is not valid."));
    }
}
