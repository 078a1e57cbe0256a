/*
 * Hosts the payment methods screen inside the app's MasterActivity shell. onCreate runs the base
 * setup, injects dependencies through the app component, and then uses the injected ConfHelper to
 * set the toolbar title and mark the settings entry in the navigation view.
 */
package co.tallato.payment_methods;

import android.os.Bundle;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.MasterActivity;

/**
 * Activity to hold payment fragment.
 */
public class PaymentMethodsActivity extends MasterActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the next line, because setToolbarTitle reads the injected
        // confHelper.
        CustomerMobileApp.Companion.getComponent().inject(this);
        setToolbarTitle(confHelper.getSettingsMenuScreenTitleFromTheConfig(true, true,"payment_methods"));
        setNavigationViewCheckedItem("settings");
    }

    /**
     * The shopping_cart_intent extra, which defaults to false, decides whether the list is
     * reported to analytics as a "Selection" screen or a "Management" screen.
     */
    private void registerAnalytics() {
        boolean shouldShowAsSelection = getIntent().getBooleanExtra("shopping_cart_intent", false);
        if(shouldShowAsSelection) {
            analyticsPlatformAdapter.listPaymentMethodsDisplayed("Selection");
        } else {
            analyticsPlatformAdapter.listPaymentMethodsDisplayed("Management");
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_payment_methods;
    }

    @Override
    protected boolean useHamburgerMenu() {
        // Returning false means this activity does not use the hamburger menu.
        return false;
    }
}
