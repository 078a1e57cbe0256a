/*
 * Hosts the add-payment-card screen. After base setup it injects its analytics adapter from the
 * app component, titles the toolbar, blocks screen capture, marks the settings navigation item,
 * presets a cancelled result and records that the add-card screen was shown.
 */
package co.tallato.add_card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.MasterActivity;

import javax.inject.Inject;

public class AddPaymentCardActivity extends MasterActivity {

  @Inject
  AnalyticsPlatformAdapter analyticsPlatformAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before registerAnalytics, which uses the injected adapter.
    CustomerMobileApp.Companion.getComponent().inject(this);
    setToolbarTitle(R.string.screen_title_add_payment_card);
    // FLAG_SECURE keeps the window's card-entry content out of screenshots and the recent-apps
    // preview.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    setNavigationViewCheckedItem("settings");

    // Adding an intent to pass whether to return the cart or not
    Intent activityIntent = new Intent();
    // The flag defaults to false when the launching intent lacks the extra.
    activityIntent.putExtra("shopping_cart_intent",getIntent().getBooleanExtra("shopping_cart_intent", false));
    // Set up front so that leaving the screen without another result reports RESULT_CANCELED along
    // with the flag. A later setResult call would replace it.
    setResult(Activity.RESULT_CANCELED, activityIntent);

    registerAnalytics();
  }

  private void registerAnalytics() {
    analyticsPlatformAdapter.addCardDisplayed();
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_add_payment_card;
  }

  @Override
  protected boolean useHamburgerMenu() {
    return false;
  }
}
