/*
 * Screen that hosts the payment-method picker and acts as Braintree's listener. A nonce that
 * Braintree creates is handed on to the fragment in R.id.fragment. Errors and cancellations are
 * only logged. The layout, the toolbar title and the checked "settings" drawer item are set
 * through the MasterActivity hooks.
 */
package co.tallato.addPaymentMethods;

import android.os.Bundle;

import co.tallato.R;
import co.tallato.base.MasterActivity;

import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PaymentMethodNonce;

import timber.log.Timber;

/**
 * Lets the user pick the kind of payment method to add (card, PayPal, wallet). Hosts
 * AddPaymentMethodsFragment and hands it the PayPal nonce that Braintree delivers here.
 */
public class AddPaymentMethodsActivity extends MasterActivity implements
        PaymentMethodNonceCreatedListener, BraintreeErrorListener, BraintreeCancelListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.store_add_payment_method);
        setNavigationViewCheckedItem("settings");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_add_payment_methods;
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // The fragment is looked up by its container id each time a nonce arrives. If no fragment
        // is there, the nonce is dropped and the user is shown nothing.
        AddPaymentMethodsFragment fragment =
                (AddPaymentMethodsFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragment != null) {
            fragment.onPaymentMethodNonceCreated(paymentMethodNonce);
        }
    }

    @Override
    public void onError(Exception error) {
        Timber.e(error);
    }

    @Override
    public void onCancel(int requestCode) {
        // Cancelling only logs the request code, so the screen stays as it was.
        Timber.d("PayPal authorization cancelled (%d)", requestCode);
    }
}
