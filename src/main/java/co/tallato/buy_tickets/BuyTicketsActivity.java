/*
 * Hosts the store screen. On creation it injects dependencies and sets the toolbar title from
 * config or a default string. It then reads product, fare medium and filter details from the
 * launching intent and places one of two store filter fragments in the container. The cart lives
 * in shared preferences as a JSON list of EntityResult under "entity_result_list". The toolbar
 * cart action sums those quantities into a badge. A preference listener, active only between
 * onResume and onPause, redraws the menu when the saved list is non-empty. Switching to a
 * different fare medium id clears the saved list.
 */
package co.tallato.buy_tickets;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.MasterActivity;
import co.tallato.helpers.ConfHelper;
import co.tallato.newFilterScreen.NewStoreFiltersFragment;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.shopping_cart.AcceptPaymentActivity;
import co.tallato.shopping_cart_new.NewShoppingCartActivity;
import co.tallato.widgets.util.AddToCartAnimationUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class BuyTicketsActivity extends MasterActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Destination view that the add-to-cart animation moves toward.
     */
    @BindView(R.id.iv_animate_dest)
    ImageView imageViewAnimationDestination;

    @Inject
    ConfHelper confHelper;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    Gson gson;

    /**
     * Copied from the "reload" extra and forwarded to both the cart and the payment screen.
     */
    private boolean isIntentForReload = false;
    private String fareMediaUuid = null;
    private ImageView imageViewCart;
    /**
     * Set true when the saved cart becomes non-empty, and cleared when checkout starts.
     */
    private boolean isProductAddedToCart;
    /**
     * Each of these is null when its extra is absent. That also overwrites the empty-string
     * default of productUUID.
     */
    public String productUUID = "";
    public String productUUIDOfRepurchasePass;
    public String originUUID;
    public String destinationUUID;
    public String originShortName;
    public String destShortName;
    public String fareId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the next lines, which use confHelper and sharedPreferences.
        CustomerMobileApp.Companion.getComponent().inject(this);
        setNavigationViewCheckedItem("store");
        String toolbarTitleFromThemeJson = confHelper.getNavigationMenuScreenTitleFromTheConfig("store");
        // A null or empty config title falls back to the string resource.
        setToolbarTitle(TextUtils.isEmpty(toolbarTitleFromThemeJson) ? getString(R.string.screen_title_store) : toolbarTitleFromThemeJson);

        isIntentForReload = getIntent().getBooleanExtra("reload", false);
        fareMediaUuid = getIntent().getStringExtra("fareMediumId");
        productUUID = getIntent().getStringExtra("product_uuid");
        productUUIDOfRepurchasePass = getIntent().getStringExtra("product_uuid_repurchase");
        originUUID = getIntent().getStringExtra("filter_uuid_origin");
        destinationUUID = getIntent().getStringExtra("filter_uuid_dest");
        originShortName = getIntent().getStringExtra("origin_short_name");
        destShortName = getIntent().getStringExtra("dest_short_name");
        fareId = getIntent().getStringExtra("fare_id");

        // The action bar is hidden when the screen is opened for a specific product or for a pass
        // repurchase.
        if ((productUUID != null && !productUUID.isEmpty()) || (productUUIDOfRepurchasePass != null && !productUUIDOfRepurchasePass.isEmpty()))
            getSupportActionBar().hide();

        String savedFareMedia = sharedPreferences.getString("fare_media_id", null);
        // The cart is cleared only when both ids exist and differ, ignoring case. Saved "A1" with
        // new "a1" keeps the cart. A null on either side also keeps it.
        if (fareMediaUuid != null && savedFareMedia != null && !fareMediaUuid.equalsIgnoreCase(savedFareMedia)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Putting null removes the key. The preference listener is not registered yet, so this
            // does not redraw the menu.
            editor.putString("entity_result_list", null);
            editor.apply();
        }

        // Always overwrites the saved id, even with null, which removes it. A later launch with an
        // id then finds nothing saved and keeps the cart.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("fare_media_id", fareMediaUuid);
        editor.apply();

        loadStoreFilters();
    }
    /**
     * Uses replace, so calling it again swaps in a fresh fragment. commit runs asynchronously.
     */
    public void loadStoreFilters() {
        if(confHelper.isNewStoreScreen()) {
            getSupportFragmentManager().beginTransaction().replace(
                    R.id.fragmentContainer,
                    new NewStoreFiltersFragment()).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(
                    R.id.fragmentContainer,
                    new StoreFiltersFragment()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listening only while resumed keeps badge updates to the visible screen.
        // invalidateOptionsMenu refreshes the count after returning from the cart.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        invalidateOptionsMenu();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_buy_tickets, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // navigation cart Menu
        MenuItem menuItem = menu.findItem(R.id.action_cart);
        // The action view is re-inflated on every prepare, so the badge views and click listener
        // below are rebuilt each time.
        menuItem.setActionView(R.layout.menu_item_cart_layout);
        TextView tvCartCount = (TextView) menuItem.getActionView().findViewById(R.id.tv_cart_count);
        tvCartCount.setBackgroundTintList(ColorStateList.valueOf(confHelper.getHeaderThemeAccentColor()));
        tvCartCount.setTextColor(confHelper.getHeaderThemeSecondaryTextColor());
        tvCartCount.setVisibility(View.GONE);
        imageViewCart = (ImageView) menuItem.getActionView().findViewById(R.id.iv_cart);
        imageViewCart.setImageDrawable(getResources().getDrawable(R.drawable.filled_cart_material));
        imageViewCart.setImageTintList(ColorStateList.valueOf(confHelper.getHeaderThemePrimaryTextColor()));
        imageViewCart.setContentDescription(getResources().getString(R.string.shopping_cart_voonly));

        //retrieve list and check its size
        String json = sharedPreferences.getString("entity_result_list", null);
        Type type = new TypeToken<List<EntityResult>>() {}.getType();
        // Gson returns null for a null string, so a missing list takes the else branch and hides
        // the badge.
        List<EntityResult> entityResults = gson.fromJson(json, type);

        if (entityResults != null) {
            int itemCount = 0;
            for (int i = 0; i < entityResults.size(); i++) {
                // Quantities are cast to int. For example, quantities 2 and 1 give a badge of "3"
                // and the plural string for 3.
                itemCount = itemCount + (int) entityResults.get(i).getQuantity();
            }

            if (itemCount != 0) {
                String cartCount = String.valueOf(itemCount);
                tvCartCount.setVisibility(View.VISIBLE);
                String quantityStr = getResources().getQuantityString(R.plurals.shopping_cart_item, itemCount, itemCount);
                tvCartCount.setContentDescription(quantityStr);
                tvCartCount.setText(cartCount);
            } else {
                tvCartCount.setVisibility(View.GONE);
            }
        } else {
            tvCartCount.setVisibility(View.GONE);
        }
        // The click handler reads the reload flag and fare medium id when tapped, not when the
        // menu is built.
        menuItem.getActionView().setOnClickListener(v -> {
            Intent intent = new Intent(BuyTicketsActivity.this, NewShoppingCartActivity.class);
            intent.putExtra("Source", "Header button");
            intent.putExtra("reload", isIntentForReload);
            intent.putExtra("fareMediumId", fareMediaUuid);
            startActivity(intent);
        });
        return true;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any key change runs this check. A change that removes the list or leaves it empty takes
        // the else branch and does not redraw the menu.
        if (checkForSavedEntityResultsAltered(sharedPreferences)) {
            invalidateOptionsMenu();
            isProductAddedToCart = true;
        } else {
            Timber.d("No product has been added to sharedPrefs.");
        }
    }

    /**
     * Returns true only when the cart key holds a JSON list with at least one entry.
     */
    private boolean checkForSavedEntityResultsAltered(SharedPreferences sharedPreferences) {
        String json = sharedPreferences.getString("entity_result_list", null);
        if (json != null) {
            Type type = new TypeToken<List<EntityResult>>() {}.getType();
            List<EntityResult> entityResults = gson.fromJson(json, type);
            return !entityResults.isEmpty();

        }
        return false;
    }

    public void onCheckout(PaymentMethod paymentMethod) {
        isProductAddedToCart = false;
        Intent intent = new Intent(BuyTicketsActivity.this, AcceptPaymentActivity.class);
        intent.putExtra("Source", "Add To Cart Overlay");
        intent.putExtra("reload", isIntentForReload);
        intent.putExtra("fareMediumId", fareMediaUuid);
        intent.putExtra("paymentMethod", paymentMethod);
        startActivity(intent);
        // The screen finishes only when it was opened for a pass repurchase, so back does not
        // return to it.
        if (!TextUtils.isEmpty(productUUIDOfRepurchasePass))
            finish();
    }

    /**
     * Moves the given view toward the destination view over 1000 ms.
     */
    protected void startAddToCartAnimation(View v) {
        new AddToCartAnimationUtil()
                .attachActivity(BuyTicketsActivity.this)
                .setTargetView(v)
                .setMoveDuration(1000)
                .setDestView(imageViewAnimationDestination)
                .startAnimation();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_buy_tickets;
    }
}
