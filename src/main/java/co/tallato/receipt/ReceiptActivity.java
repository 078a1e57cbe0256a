/*
 * Shows a receipt for the order passed in the intent under the key Receipt. It titles the toolbar
 * with the order's reference number and places a ReceiptFragment for that order in the container.
 */
package co.tallato.receipt;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;
import co.tallato.sdk.model.common.Order;

public class ReceiptActivity extends MasterActivity {
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_receipt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Order order = getIntent().getParcelableExtra("Receipt");
        // Without an order extra the activity shows only its layout, with no title and no
        // fragment.
        if (order != null) {
            setToolbarTitle(order.getReferenceNumber());
            // The spoken description puts a space after every character but the last, then names
            // dashes and zeros; for example, A-10 becomes A - 1 0 and then A dash 1 zero.
            setContentDescriptionForToolbarTitle(
                    String.format(getString(R.string.purchase_history_order_number_is),
                            order.getReferenceNumber().replaceAll(".(?!$)", "$0 ")
                                    .replace("-", "dash").replace("0", "zero")));
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.receipt_container, ReceiptFragment.newInstance(order))
                    .commit();
        }
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }
}
