/*
 * Hosts the payment screen in a fragment container. It logs a cart-displayed analytics event based
 * on how the screen was reached. It also passes Braintree callbacks, activity results and back
 * presses on to the AcceptPaymentFragment in that container. The cart contents come from JSON
 * stored in SharedPreferences under "entity_result_list". The injected fields are set only once
 * onCreate calls inject, so anything using them must run after that.
 */
package co.tallato.shopping_cart;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.MasterActivity;
import co.tallato.helpers.RxUtils;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.use_tickets.BackHandler;

import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class AcceptPaymentActivity extends MasterActivity implements
        PaymentMethodNonceCreatedListener, BraintreeErrorListener,
        BraintreeCancelListener {

    /**
     * Intent extra key naming how the screen was opened; only "Add To Cart Overlay" and "Header
     * button" lead to an analytics event.
     */
    public static final String SOURCE = "Source";
    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;
    @Inject
    Gson gson;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    RxUtils rxUtils;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate, so this class's injected fields are still null while
        // the superclass's onCreate runs.
        CustomerMobileApp.Companion.getComponent().inject(this);
        setToolbarTitle(R.string.screen_title_payment);

        // Must run after injection, because it uses rxUtils, gson, sharedPreferences and
        // analyticsPlatformAdapter.
        logAnalytics();
    }

    private void logAnalytics() {
        if (getIntent().hasExtra(SOURCE)) {
            String source = null;
            // Matching ignores case, but the logged source is always the canonical spelling, so
            // "header BUTTON" is logged as "Header button". Any other value logs nothing.
            if (getIntent().getStringExtra(SOURCE).equalsIgnoreCase("Add To Cart Overlay")) {
                source = "Add To Cart Overlay";
            } else if (getIntent().getStringExtra(SOURCE).equalsIgnoreCase("Header button")) {
                source = "Header button";
            }

            if (source != null) {
                final String sourceName = source;
                // The cart is read and parsed off the main thread through the app's schedulers.
                // A parse failure is logged and analytics are skipped.
                Observable.fromCallable(this::getProductsCount)
                        .compose(rxUtils.applySchedulers())
                        .doOnNext(entityResults -> {
                            // A null list means nothing was saved or the JSON parsed to null, and
                            // it is reported as an empty cart. A non-null list counts as non-empty
                            // when it has at least one entry.
                            if (entityResults != null)
                                analyticsPlatformAdapter.cartDisplayed(sourceName, entityResults.size() > 0, entityResults);
                            else
                                analyticsPlatformAdapter.cartDisplayed(sourceName, false, null);
                        })
                        .subscribe(entityResults -> { },
                                throwable -> Timber.e(throwable, "Could not read saved cart"));
            }
        }
    }

    /**
     * Returns the saved cart entries, or null when nothing is stored. Malformed JSON makes Gson
     * throw, and the exception reaches the error handler in logAnalytics.
     */
    private List<EntityResult> getProductsCount() {
        List<EntityResult> entityResultList = null;
        String entityResultListJson = sharedPreferences.getString("entity_result_list", null);
        if (entityResultListJson != null) {
            Type productResultListType = new TypeToken<List<EntityResult>>() {
            }.getType();
            entityResultList = gson.fromJson(entityResultListJson, productResultListType);
            if (entityResultList != null)
                return entityResultList;
        }
        return null;
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragment instanceof BackHandler) {
            // The fragment gets the back press first: returning true consumes it, while false lets
            // the activity handle it normally.
            if (!((BackHandler) fragment).onBackPressed()) super.onBackPressed();
        } else super.onBackPressed();
    }

    @Override
    public void onError(Exception error) {
        Timber.e(error.getMessage());
        // The container must hold an AcceptPaymentFragment when Braintree calls back. Another
        // fragment type there fails the cast; an empty container is skipped.
        AcceptPaymentFragment fragment =
                (AcceptPaymentFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.fragment);
        if (fragment != null) {
            fragment.onError(error);
        }
    }

    @Override
    public void onCancel(int requestCode) {
        // Same pass-through as onError, for a cancelled Braintree flow.
        AcceptPaymentFragment fragment =
                (AcceptPaymentFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.fragment);
        if (fragment != null) {
            fragment.onCancel(requestCode);
        }
    }

    @Override
    public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // Hands the nonce to the fragment; the activity does nothing else with it.
        AcceptPaymentFragment fragment =
                (AcceptPaymentFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.fragment);
        if (fragment != null) {
            fragment.onPaymentMethodNonceCreated(paymentMethodNonce);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Unlike the Braintree callbacks, this scans every attached fragment and forwards to each
        // AcceptPaymentFragment; instanceof also skips null entries.
        for (Fragment fragment: fragments) {
            if (fragment instanceof AcceptPaymentFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
