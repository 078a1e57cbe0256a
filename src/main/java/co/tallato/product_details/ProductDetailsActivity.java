/*
 * Hosts the product details screen and keeps a toolbar cart badge in step with the cart stored in
 * shared preferences. onCreate injects dependencies and sets the toolbar title from the
 * EntityResult passed under "selected_entity_result". onResume invalidates the options menu so
 * that onPrepareOptionsMenu runs again. That method rebuilds the cart action view, themes it, sums
 * item quantities from the JSON cart list and opens NewShoppingCartActivity when tapped.
 */
package co.tallato.product_details;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.MasterActivity;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.shopping_cart_new.NewShoppingCartActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

public class ProductDetailsActivity extends MasterActivity {

  @Inject Gson gson;
  @Inject ConfHelper confHelper;
  @Inject SharedPreferences sharedPreferences;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection runs in onCreate, so gson, confHelper and sharedPreferences are set before the
    // options menu methods read them.
    CustomerMobileApp.Companion.getComponent().inject(this);
    setNavigationViewCheckedItem("store");

    EntityResult entityResult =
        getIntent().getExtras().getParcelable("selected_entity_result");

    // The name is preferred and the label name is used only when the name is null or empty; with
    // no entity, the title is left unchanged.
    if (entityResult != null) {
      if (!TextUtils.isEmpty(entityResult.getName())) {
        setToolbarTitle(entityResult.getName());
      } else {
        setToolbarTitle(entityResult.getLabelName());
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Makes onPrepareOptionsMenu run again, so the badge reflects any cart change made while this
    // activity was not in front.
    invalidateOptionsMenu();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.menu_buy_tickets, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    MenuItem item = menu.findItem(R.id.action_cart);
    // The action view is inflated again on every prepare, so the badge and click listener below
    // are rebuilt each time rather than kept from the last call.
    item.setActionView(R.layout.menu_item_cart_layout);

    TextView textViewCartCount =
        (TextView) item.getActionView().findViewById(R.id.tv_cart_count);
    textViewCartCount.setBackgroundTintList(
        ColorStateList.valueOf(confHelper.getHeaderThemeAccentColor()));
    textViewCartCount.setTextColor(confHelper.getHeaderThemeSecondaryTextColor());

    textViewCartCount.setVisibility(View.GONE);

    ImageView imageViewCart = (ImageView) item.getActionView().findViewById(R.id.iv_cart);

    Drawable drawable =
        getResources().getDrawable(R.drawable.filled_cart_material);
    imageViewCart.setImageDrawable(drawable);
    imageViewCart.setImageTintList(
        ColorStateList.valueOf(confHelper.getHeaderThemePrimaryTextColor()));

    imageViewCart.setContentDescription(
        getResources().getString(R.string.shopping_cart_voonly));

    // The badge shows the sum of quantities, not the number of entries: entries with quantities 2
    // and 3 give 5. With no stored preference, Gson returns null for the null JSON and the badge
    // stays hidden.
    int productQty = 0;
    String js = sharedPreferences.getString("entity_result_list", null);
    Type type = new TypeToken<List<EntityResult>>() {}.getType();

    List<EntityResult> entityList = gson.fromJson(js, type);

    if (entityList != null) {
      for (int i = 0; i < entityList.size(); i++) {
        productQty += entityList.get(i).getQuantity();
      }

      if (productQty != 0) {
        String productQtyStr = String.valueOf(productQty);
        textViewCartCount.setVisibility(View.VISIBLE);
        // productQty picks the plural form and is also its format argument, so screen readers hear
        // the count with the matching word form.
        textViewCartCount.setContentDescription(
            getResources()
                .getQuantityString(R.plurals.shopping_cart_item, productQty, productQty));
        textViewCartCount.setText(productQtyStr);
      } else {
        textViewCartCount.setVisibility(View.GONE);
      }
    } else {
      textViewCartCount.setVisibility(View.GONE);
    }

    item.getActionView()
        .setOnClickListener(
            view -> {
              Intent cartIntent = new Intent(ProductDetailsActivity.this, NewShoppingCartActivity.class);
              // Tells the cart screen that it was opened from the header button.
              cartIntent.putExtra("Source", "Header button");
              startActivity(cartIntent);
            });

    return true;
  }

  @Override
  protected boolean useHamburgerMenu() {
    return false;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_product_details;
  }
}
