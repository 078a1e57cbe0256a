/*
 * Shows a shopping cart kept as a JSON list of EntityResult under the "entity_result_list"
 * SharedPreferences key. When the view is created and on every resume it parses that list,
 * switches between the item list with its total and the empty-cart panel, and recomputes the
 * total. While resumed it also reloads on every preference change, and onPause writes the
 * in-memory list back as JSON. Checkout opens the payment screen unless the cart holds more than
 * 20 tickets, and the empty-cart button starts the ticket store in a cleared task.
 */
package co.tallato.shopping_cart_new;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.BaseMvpFragment;
import co.tallato.buy_tickets.BuyProductsAdapter;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.shopping_cart.AcceptPaymentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import icepick.State;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as its own MVP view and as a listener on the same preferences that store the cart.
 */
public class NewShoppingCartActivityFragment extends BaseMvpFragment<NewShoppingCart.View, NewShoppingCart.Presenter> implements NewShoppingCart.View, SharedPreferences.OnSharedPreferenceChangeListener {
    @Inject
    NewShoppingCart.Presenter presenter;
    @Inject
    Gson gson;
    @BindView(R.id.tv_total)
    TextView textViewTotal;
    @BindView(R.id.rlTotalShoppingCart)
    RelativeLayout relativeLayoutTotalShoppingCart;
    @BindView(R.id.ll_empty_shopping_cart)
    LinearLayout linearLayoutEmptyShoppingCart;
    @BindView(R.id.btn_buy_tickets_empty_cart)
    Button buttonBuyTickets;
    @BindView(R.id.btn_checkout)
    Button buttonCheckOut;
    @BindView(R.id.rv_product_list)
    RecyclerView recyclerViewProductList;
    @BindView(R.id.ll_empty_cart_texts)
    LinearLayout linearLayoutEmptyCartText;

    @BindView(R.id.rl_shopping_cart)
    LinearLayout rootLayout;
    /**
     * Holds -1 until something sets it; it survives recreation through the saved-state bundle.
     */
    @State
    int navigateAwayReason = -1;
    /**
     * The in-memory cart, replaced by each load and by both update methods. It can become null
     * when parsing yields null, so every reader checks for null first.
     */
    private List<EntityResult> savedEntityResults = new ArrayList<>();

    private BuyProductsAdapter buyProductsAdapter;
    @Inject
    SharedPreferences sharedPreferences;
    @BindView(R.id.tv_total_text)
    TextView tvTotalTitle;
    @BindViews(R.id.tv_empty_cart_1)
    List<TextView> textViews;
    @Inject
    ConfHelper confHelper;
    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    /**
     * Both values are copied from the hosting activity's intent in onCreate and are forwarded
     * unchanged to the payment screen at checkout.
     */
    private boolean isIntentForReload = false;
    private String fareMediaId = null;

    @Override
    @NonNull
    public NewShoppingCart.Presenter createPresenter() {
        // Returns the injected instance instead of building one, so injection must have run before
        // this is called.
        return presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shopping_cart_new;
    }

    @Override
    protected void onInject() {
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    protected void onOnline() {
    }

    @Override
    protected void onOffline() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras give false and null, and checkout passes them on exactly as read.
        isIntentForReload = getActivity().getIntent().getBooleanExtra("reload", false);
        fareMediaId = getActivity().getIntent().getStringExtra("fareMediumId");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        makeAuditoryAnnouncement(view);
        // The adapter has to exist before the list is loaded, because a non-empty load hands its
        // items to it.
        setProductListAdapter();
        getProductEntityListFromSharedPrefs();
        updateTotalDetails();
    }

    private void makeAuditoryAnnouncement(View view) {
        view.announceForAccessibility(getString(R.string.buy_tickets_button_name));
        linearLayoutEmptyCartText.setContentDescription(getString(R.string.shopping_cart_is_empty));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up changes made elsewhere while paused, so onPause writes back the current cart.
        getProductEntityListFromSharedPrefs();
        updateTotalDetails();
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
    }


    private void setProductListAdapter() {
        recyclerViewProductList.setHasFixedSize(true);
        recyclerViewProductList.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        buyProductsAdapter = new BuyProductsAdapter(this);
        recyclerViewProductList.setAdapter(buyProductsAdapter);
        // Lets the RecyclerView itself take focus before any of its rows.
        recyclerViewProductList.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
    }

    private void getProductEntityListFromSharedPrefs() {
        String jsonEntityResultList = sharedPreferences.getString("entity_result_list", null);
        // Starting the transition before the visibility changes below makes them animate over 200
        // ms on API 23 and later; older versions switch at once.
        prepareTransition();
        if (jsonEntityResultList != null) {
            Type entityResultListType = new TypeToken<List<EntityResult>>() {
            }.getType();
            // The TypeToken carries the generic List<EntityResult> type, so Gson builds
            // EntityResult elements instead of untyped maps.
            savedEntityResults = gson.fromJson(jsonEntityResultList, entityResultListType);

            // A parse result of null or an empty list is shown the same way as no saved cart at
            // all.
            if (savedEntityResults != null && !savedEntityResults.isEmpty()) {
                linearLayoutEmptyShoppingCart.setVisibility(View.GONE);
                // Only this branch refreshes the adapter; the empty branches change visibility and
                // announcements only.
                buyProductsAdapter.updateProductList(savedEntityResults);
                relativeLayoutTotalShoppingCart.setVisibility(View.VISIBLE);
            } else {
                relativeLayoutTotalShoppingCart.setVisibility(View.GONE);
                linearLayoutEmptyShoppingCart.setVisibility(View.VISIBLE);
                linearLayoutEmptyCartText.sendAccessibilityEvent(8);
                linearLayoutEmptyCartText.announceForAccessibility(getString(R.string.shopping_cart_is_empty));
            }
        } else {
            // With no stored string the list becomes empty rather than null, so the total works
            // out to zero.
            savedEntityResults = new ArrayList<>();
            relativeLayoutTotalShoppingCart.setVisibility(View.GONE);
            linearLayoutEmptyShoppingCart.setVisibility(View.VISIBLE);
            linearLayoutEmptyCartText.sendAccessibilityEvent(8);
            linearLayoutEmptyCartText.announceForAccessibility(getString(R.string.shopping_cart_is_empty));
        }
    }

    private void prepareTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Transition transition = new AutoTransition().setDuration(200);
            TransitionManager.beginDelayedTransition(rootLayout, transition);
        }
    }

    private void updateTotalDetails(){
        if (savedEntityResults != null) {
            // The sum is kept in an int. For example, rows priced 250 with quantity 2 and 100 with
            // quantity 1 give 250*2 + 100*1 = 600.
            int total = 0;

            for (int indexEntityResultList = 0; indexEntityResultList < savedEntityResults.size(); indexEntityResultList++) {
                total = total + (savedEntityResults.get(indexEntityResultList).getSalePrice() * savedEntityResults.get(indexEntityResultList).getQuantity());
            }

            // The int total goes through the ConfHelper currency-symbol method, and the currency
            // code is appended after a space.
            textViewTotal.setText(String.format("%s %s", confHelper.getConfigurationPurchaseOptionsCurrencySymbol(total), confHelper.getConfigurationPurchaseOptionsCurrencyCode()));
            // The same amount, after a spoken label, becomes the total row's content description
            // for screen readers.
            relativeLayoutTotalShoppingCart.setContentDescription(getString(R.string.shopping_cart_total_amount_is_voonly)
                    + confHelper.getConfigurationPurchaseOptionsCurrencySymbol(total)
                    + " "
                    + confHelper.getConfigurationPurchaseOptionsCurrencyCode());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists the in-memory list so that edits survive leaving the screen; the listener is
        // removed only after this write.
        updateShoppingCart(savedEntityResults);
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void setAccentThemeColors() {
        // The checkout button takes the accent background as a tint and the accent primary text
        // colour.
        buttonCheckOut.setBackgroundTintList(ColorStateList.valueOf(confHelper.getAccentThemeBacgroundColor()));
        buttonCheckOut.setTextColor(ColorStateList.valueOf(confHelper.getAccentThemePrimaryTextColor()));
    }

    @Override
    protected void setBackgroundThemeColors() {
    }

    @Override
    protected void setDataThemeColors() {
        // textViews holds only the views named in @BindViews, which here is a single one.
        for (int i = 0; i < textViews.size(); i++) {
            textViews.get(i).setTextColor(ColorStateList.valueOf(confHelper.getBackgroundThemePrimaryTextColor()));
        }
        linearLayoutEmptyShoppingCart.setBackgroundTintList(ColorStateList.valueOf(confHelper.getBackgroundThemeBackgroundColor()));
        relativeLayoutTotalShoppingCart.setBackgroundColor(confHelper.getDataThemeBackgroundColor());
        buttonBuyTickets.setTextColor(ColorStateList.valueOf(confHelper.getAccentThemePrimaryTextColor()));
        buttonBuyTickets.setBackgroundTintList(ColorStateList.valueOf(confHelper.getAccentThemeBacgroundColor()));
        tvTotalTitle.setTextColor(confHelper.getDataThemePrimaryTextColor());
        textViewTotal.setTextColor(confHelper.getDataThemePrimaryTextColor());
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void showDeviceLostOrStolenError() {
    }

    @Override
    public void showSessionExpiredError(String errorMessage) {
    }

    @Override
    public void showDefaultError(String errorMessage) {
        showDefaultErrorDialog(errorMessage);
    }

    @OnClick(R.id.btn_checkout)
    public void onButtonCheckOutClick() {
        // Quantities are counted, not rows. Three rows with quantities 5, 10 and 6 make 21, which
        // exceeds 20 and shows the limit dialog, while a total of exactly 20 proceeds.
        if (getNoOfTicketsInCart() > 20) {
            showShoppingCartFullErrorDialog();
        } else {
            Intent intent = new Intent(getActivity(), AcceptPaymentActivity.class);

            // For Reloading
            intent.putExtra("reload", isIntentForReload);
            intent.putExtra("fareMediumId", fareMediaId);

            startActivity(intent);
        }
    }

    public void showShoppingCartFullErrorDialog() {
        // The dialog is skipped when the fragment is detached, since the builder needs an
        // activity.
        if (getActivity() != null) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.buy_tickets_popup_order_limit_reached)
                    .content(R.string.buy_tickets_popup_order_limit_reached_msg)
                    .positiveText(R.string.ok)
                    .positiveColor(confHelper.getDataThemeAccentColor())
                    .onPositive((dialog12, which) -> dialog12.dismiss())
                    .show();
        }
    }

    /**
     * A null list counts as zero tickets, which always allows checkout.
     */
    private int getNoOfTicketsInCart() {
        int noOfTicketsInCart = 0;
        if (savedEntityResults != null) {
            for (int indexEntityResultList = 0; indexEntityResultList < savedEntityResults.size(); indexEntityResultList++) {
                noOfTicketsInCart = noOfTicketsInCart + savedEntityResults.get(indexEntityResultList).getQuantity();
            }
        }

        return noOfTicketsInCart;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The key is not checked, so a change to any preference reloads the cart and recomputes
        // the total.
        getProductEntityListFromSharedPrefs();
        updateTotalDetails();
    }


    @OnClick(R.id.btn_buy_tickets_empty_cart)
    public void onBuyTicketsButtonClick() {
        analyticsPlatformAdapter.cartViewStorePressed("Shopping Cart");
        Intent intent = new Intent(getActivity(), BuyTicketsActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task, so the cart screen is not
        // left behind the store.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Every extra of the hosting activity's intent, including reload and fareMediumId, is
        // passed on to the store; each link of that chain is checked for null first.
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            intent.putExtras(getActivity().getIntent().getExtras());
        }
        startActivity(intent);
    }

    /**
     * Changes only the in-memory list and the displayed total; nothing is stored until
     * updateShoppingCart or onPause runs.
     */
    public void updateEntityResultList(List<EntityResult> entityResults) {
        savedEntityResults = entityResults;
        updateTotalDetails();
    }

    public void updateShoppingCart(List<EntityResult> entityResults) {
        savedEntityResults = entityResults;
        String jsonEntityResultList = gson.toJson(entityResults);
        // Written under the same key the loader reads, so the next load returns this list; apply
        // updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().putString("entity_result_list", jsonEntityResultList).apply();
    }
}
