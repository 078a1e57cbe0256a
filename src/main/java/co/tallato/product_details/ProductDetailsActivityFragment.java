/*
 * Shows one product passed in the host activity's intent, lets the user pick a quantity, and hands
 * the product back with that quantity. onViewCreated stores the EntityResult in entityResult and
 * fills in price, quantity and texts. onResume themes the views, picks an organization image and
 * background color, and sets accessibility text. On add to cart, the product is added straight
 * away only when the JSON cart in shared preferences is missing or empty, or its first item has
 * the same organization; otherwise a dialog asks first. Adding sets result code 104 with the
 * product under "added_entity_result" and finishes the activity.
 */
package co.tallato.product_details;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.base.BaseFragment;
import co.tallato.buy_tickets.QuantityFilter;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.product_search.entity.EntityResult;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ProductDetailsActivityFragment extends BaseFragment {

  @BindView(R.id.ll_product_details) LinearLayout linearLayoutProductDetails;
  @BindView(R.id.iv_product_monochrome) ImageView imageViewProductMonochrome;
  @BindView(R.id.tv_product_name) TextView textViewProductName;
  @BindView(R.id.tv_product_short_description) TextView textViewShortDesc;
  @BindView(R.id.tv_product_long_description) TextView textViewLongDesc;
  @BindView(R.id.ll_product_qty) LinearLayout linearLayoutProductQuantity;
  @BindView(R.id.tv_product_qty) TextView textViewProductQty;
  @BindView(R.id.et_product_qty) EditText editTextProductQty;
  @BindView(R.id.tv_product_amount) TextView textViewProductAmount;
  @BindView(R.id.btn_add_to_cart) Button buttonAddToCart;

  @Inject Gson gson;
  @Inject ConfHelper confHelper;
  @Inject SharedPreferences sharedPreferences;

  /**
   * Set only in onViewCreated, then read by onResume, the accessibility text and the add-to-cart
   * path; it stays null when the intent carries no selected product.
   */
  private EntityResult entityResult;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CustomerMobileApp.Companion.getComponent().inject(this);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_product_details;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Both filters run on each edit; the length filter caps input at two characters, so no more
    // than 99 can be typed, whatever QuantityFilter allows.
    QuantityFilter quantityFilter = new QuantityFilter(1, 10);
    InputFilter.LengthFilter digitsFilter = new InputFilter.LengthFilter(2);
    editTextProductQty.setFilters(new InputFilter[] {quantityFilter, digitsFilter});

    if (getActivity().getIntent().hasExtra("selected_entity_result")) {
      entityResult =
          getActivity()
              .getIntent()
              .getExtras()
              .getParcelable("selected_entity_result");

      if (entityResult != null) {
        int currency = entityResult.getSalePrice();
        textViewProductAmount.setText(
            confHelper.getConfigurationPurchaseOptionsCurrencySymbol(currency));
        String quantity;
        // A zero quantity is shown as 1, so the field never starts at 0; an entity carrying 3
        // starts at 3.
        if (entityResult.getQuantity() != 0) {
          quantity = String.valueOf(entityResult.getQuantity());
        } else {
          quantity = String.valueOf(1);
        }

        editTextProductQty.setText(quantity);

        // Each text view is made visible only when its text is non-empty, so a missing text keeps
        // the visibility the layout gave it.
        if (!TextUtils.isEmpty(entityResult.getName())) {
          textViewProductName.setVisibility(View.VISIBLE);
          textViewProductName.setText(entityResult.getName());
        }

        if (!TextUtils.isEmpty(entityResult.getShortDescription())) {
          textViewShortDesc.setVisibility(View.VISIBLE);
          textViewShortDesc.setText(entityResult.getShortDescription());
        }

        if (!TextUtils.isEmpty(entityResult.getLongDescription())) {
          textViewLongDesc.setVisibility(View.VISIBLE);
          textViewLongDesc.setText(entityResult.getLongDescription());
        }
      }
    }
  }

  // Given an organization key, set the ticket image color, product background color, and
  // accessibility information
  @Override
  public void onResume() {
    super.onResume();

    buttonAddToCart.setTextColor(confHelper.getAccentThemePrimaryTextColor());
    buttonAddToCart.setBackgroundColor(confHelper.getAccentThemeBacgroundColor());

    linearLayoutProductDetails.setBackgroundColor(
        confHelper.getBackgroundThemeBackgroundColor());

    Drawable ticketImage = null;
    String orgNameFormatted = null;
    int color = 0;

    if (entityResult != null) {
      // Dashes become underscores because the result is used in a drawable resource name, and
      // resource names cannot hold dashes.
      orgNameFormatted = entityResult.getOrganization().getLegacyUuid().replaceAll("-", "_");
      String colorName = null;

      // Without a theme, the color comes from the organization's header theme. With a theme, its
      // own background color is used, falling back to the background color in its properties.
      if (entityResult.getTheme() == null) {
        color = confHelper.getOrganizationHeaderThemeColor(
            entityResult.getOrganization().getLegacyUuid());
      } else {
        if (entityResult.getTheme().getBackgroundColor() != null) {
          colorName = entityResult.getTheme().getBackgroundColor();
        } else {
          colorName = entityResult.getTheme().getProperties().getBackgroundColor();
        }
      }

      // When a theme exists, color is still 0 here, so its colorName is parsed; a non-zero
      // organization color is kept as it is.
      if (color == 0) {
        color = confHelper.parseColor(colorName);
      }
    }

    // With no entity, orgNameFormatted is null and the name becomes "wide_null". A failed lookup
    // is logged and leaves ticketImage null.
    try {
      String ticketImageName = "wide_" + orgNameFormatted;
      ticketImage = confHelper.getDrawableByName(ticketImageName);
    } catch (Exception exception) {
      Timber.e("Failure to get drawable id. %s", exception.toString());
    }

    // Covers both a thrown lookup and a lookup that returned null; the main organization's uuid is
    // formatted the same way as above.
    if (ticketImage == null) {
      // Image doesn't exist, so fall back to the main organization's ticket image
      orgNameFormatted =
          CustomerMobileApp.Companion.getConf().getOrganization().getUuid().replaceAll("-", "_");
      ticketImage = confHelper.getDrawableByName("wide_" + orgNameFormatted);
    }

    imageViewProductMonochrome.setImageDrawable(ticketImage);
    // Color 0 is fully transparent, so with no entity the image has no visible background.
    imageViewProductMonochrome.setBackgroundColor(color);

    announceForAccessibility();
  }

  /**
   * Finds the display name of the child organization whose uuid matches the product's legacy uuid.
   * The loop does not stop early, so with several matches the last one wins; with none, the
   * content description is set to null.
   */
  private void announceForAccessibility() {
    Resources res = getActivity().getResources();

    String active = null;
    for (int i = 0; i < CustomerMobileApp.Companion.getConf().getOrganization().getChildOrganizations().size(); i++) {
      if (CustomerMobileApp.Companion
          .getConf()
          .getOrganization()
          .getChildOrganizations()
          .get(i)
          .getUuid()
          .equals(entityResult.getOrganization().getLegacyUuid())) {
        active = CustomerMobileApp.Companion
            .getConf()
            .getOrganization()
            .getChildOrganizations()
            .get(i)
            .getDisplayName();
      }
    }

    imageViewProductMonochrome.setContentDescription(active);

    editTextProductQty.setTextColor(confHelper.getDataThemeAccentColor());
    textViewProductAmount.setTextColor(confHelper.getDataThemeAccentColor());

    textViewProductQty.setContentDescription(res.getString(R.string.quantity_voonly));
    // The quantity text is read once, when the screen resumes, and this description is not
    // refreshed as the user types afterwards.
    linearLayoutProductQuantity.setContentDescription(
        res.getString(R.string.quantity_voonly)
            + " "
            + res.getString(R.string.is)
            + " "
            + editTextProductQty.getText().toString());
  }

  @OnClick(R.id.btn_add_to_cart)
  public void onAddToCartClickListener() {

    // An empty field adds nothing, so this path never hands an empty quantity to the add method.
    if (editTextProductQty.getText().toString().isEmpty()) {
      return;
    }

    String js = sharedPreferences.getString("entity_result_list", null);

    if (js != null) {
      Type type = new TypeToken<List<EntityResult>>() {}.getType();

      List<EntityResult> entityList = gson.fromJson(js, type);

      // Only the first cart item's organization is compared with this product's; the items after
      // it are not checked.
      if (entityList.size() == 0) {
        // if there is no entity added in the cart, don't show error message
        addProductAndGoToShoppingCartScreen(entityResult);
      } else if (entityList
          .get(0)
          .getOrganization()
          .getLegacyUuid()
          .equals(entityResult.getOrganization().getLegacyUuid())) {
        // if the first entity in cart is of the same organization then add new
        // entity into cart
        addProductAndGoToShoppingCartScreen(entityResult);
      } else {
        // if the first entity in cart is not of the same organization then show
        // error message
        showAddToCartForDiffOrgErrorDialog(
            entityList.get(0).getOrganization().getLegacyUuid(), entityResult);
      }
    } else {
      // if the cart is empty, then add first ticket
      addProductAndGoToShoppingCartScreen(entityResult);
    }
  }

  /**
   * Changes the passed entity in place, so the caller gets it with the chosen quantity; field text
   * "4" sets quantity 4, and an empty field sets 0.
   */
  private void addProductAndGoToShoppingCartScreen(EntityResult entityResult) {
    if (TextUtils.isEmpty(editTextProductQty.getText())) {
      entityResult.setQuantity(0);
    } else {
      entityResult.setQuantity(Integer.parseInt(editTextProductQty.getText().toString()));
    }

    Intent i = new Intent();
    i.putExtra("added_entity_result", entityResult);
    // The caller gets result code 104 with the product attached, and finishing the activity
    // returns control to it.
    getActivity().setResult(104, i);
    getActivity().finish();
  }

  /**
   * Looks up the display name of the organization already in the cart by matching
   * organizationUuidInCart against the child organization uuids, then asks the user before adding.
   * Confirming adds the product exactly as a same-organization add would, without touching the
   * cart here; cancelling only closes the dialog.
   */
  public void showAddToCartForDiffOrgErrorDialog(
      String organizationUuidInCart, EntityResult entityResult) {

    String activeChange = null;

    for (int i = 0; i < CustomerMobileApp.Companion.getConf().getOrganization().getChildOrganizations().size(); i++) {
      if (CustomerMobileApp.Companion
          .getConf()
          .getOrganization()
          .getChildOrganizations()
          .get(i)
          .getUuid()
          .equals(organizationUuidInCart)) {
        activeChange = CustomerMobileApp.Companion
            .getConf()
            .getOrganization()
            .getChildOrganizations()
            .get(i)
            .getDisplayName();
      }
    }

    String message =
        getString(R.string.buy_tickets_start_new_order_message_1)
            + "\""
            + activeChange
            + "\""
            + getString(R.string.buy_tickets_start_new_order_message_2);

    new MaterialDialog.Builder(getContext())
        .title(R.string.buy_tickets_popup_start_new_order_title)
        .content(message)
        .positiveText(R.string.ok)
        .positiveColor(confHelper.getDataThemeAccentColor())
        .negativeText(R.string.popup_cancel)
        .onPositive(
            (dialog1, which) -> {
              // Return the product to the calling screen and close this one
              addProductAndGoToShoppingCartScreen(entityResult);
            })
        .onNegative(
            (dialog2, which) -> {
              dialog2.dismiss();
            })
        .show();
  }
}
