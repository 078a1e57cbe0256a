/*
 * Binds purchasable products to cards in a RecyclerView for both the ticket store screen and the
 * shopping cart screen, and the hosting fragment's runtime type decides which one a card serves.
 * updateProductList copies the products into entityResults and rebuilds productQtys, an array of
 * quantity strings with one slot per row. onBindViewHolder reads both by adapter position and
 * wires each card's buttons, quantity field, subscription switch and license/spot inputs. Edits
 * are written back into the EntityResult objects and then passed to the fragment's callbacks.
 * updateProductList must run before the first bind, because binding indexes productQtys.
 */
package co.tallato.buy_tickets;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import co.tallato.CustomerMobileApp;
import co.tallato.R;
import co.tallato.add_card.helpers.TextWatcherHelper;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Helpers.PaymentMethod;
import co.tallato.sdk.model.Subscriptions.InputFields;
import co.tallato.sdk.model.config.ChildOrganization;
import co.tallato.sdk.model.payment_methods.GooglePay;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment;
import co.tallato.widgets.GlideRotationTransformation;
import co.tallato.widgets.util.AccessibilityDelegate;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Quantities are kept between 1 and 20 by the plus and minus buttons. Add-to-cart also refuses any
 * add that would push the stored cart above 20 items in total.
 */
public class BuyProductsAdapter extends RecyclerView.Adapter<ProductNewViewHolder> {
    /**
     * These injected fields are filled by the component's inject call in the constructor, so they
     * must not be read before it runs.
     */
    @Inject
    Gson gson;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    ConfHelper confHelper;

    @Inject
    AnalyticsPlatformAdapter analyticsPlatformAdapter;

    @Inject
    Application application;

    /**
     * This is the application context of the host activity. It is used for strings, system
     * services, resource lookups and Glide loads.
     */
    private final Context context;
    /**
     * This is the host screen. Its runtime type, NewShoppingCartActivityFragment or
     * BuyTicketsActivityFragment, selects the card layout and which fragment methods the listeners
     * call.
     */
    private final Fragment fragment;
    /**
     * These are the rows shown, in display order. The adapter changes each item's quantity,
     * subscription flag and input fields in place.
     */
    private final List<EntityResult> entityResults = new ArrayList<>();
    /**
     * Holds the quantity text for each row, at the same index as entityResults, and is rebuilt by
     * updateProductList. An empty entry makes add-to-cart and the express checkout buttons do
     * nothing for that row.
     */
    private String[] productQtys;
    /**
     * Allows letters and digits only. It also matches the empty string, so enableButtons checks
     * for empty text separately.
     */
    private String regularEXP = "^[a-zA-Z0-9]*$";
    /**
     * Chooses, for every card, between the Google Pay layout and the plain Buy Now button.
     */
    private boolean isGooglePayReady;

    public BuyProductsAdapter(Fragment fragment) {
        // Injection runs before anything else so the injected helpers exist for every later bind.
        // getActivity must be non-null here, so the adapter can only be built while the fragment
        // is attached.
        CustomerMobileApp.Companion.getComponent().inject(this);
        this.fragment = fragment;
        context = fragment.getActivity().getApplicationContext();
    }

    protected void setGooglePayReady(boolean isGooglePayReady) {
        // Rebinds all rows so each card swaps its Buy Now button for the Google Pay layout, or
        // back again.
        this.isGooglePayReady = isGooglePayReady;
        this.notifyDataSetChanged();
    }

    @Override
    public ProductNewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same card layout. The view type only keeps holders apart by
        // position (see getItemViewType).
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_products, parent, false);
        return new ProductNewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductNewViewHolder holder, int position) {
        // The sale price is formatted with the configured currency symbol.
        holder.textViewProductAmount.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(entityResults.get(holder.getAdapterPosition()).getSalePrice()));
        // The switch is shown only for items whose subscription allows subscribing. Its checked
        // state mirrors the item's createSubscription flag, so a rebound card shows the stored
        // choice.
        if (holder.subscribe != null && entityResults.get(position).getSubscription() != null && entityResults.get(position).getSubscription().getSubscription_allowed()) {
            if (entityResults.get(position).isCreateSubscription()) {
                holder.subscribe.setChecked(true);
            } else {
                holder.subscribe.setChecked(false);
            }
            holder.subscribe.setVisibility(View.VISIBLE);
            setSwitchCompactColor(holder.subscribe);
            holder.subscribeText.setVisibility(View.VISIBLE);
        } else {
            holder.subscribe.setVisibility(View.GONE);
            holder.subscribeText.setVisibility(View.GONE);
        }
        // On a click, the track color is refreshed to the new state and the state is stored on the
        // item. On the cart screen the whole list is then handed to the fragment.
        holder.subscribe.setOnClickListener(view -> {
            setSwitchCompactColor(holder.subscribe);
            entityResults.get(position).setCreateSubscription(holder.subscribe.isChecked());
            if (fragment instanceof NewShoppingCartActivityFragment) {
                ((NewShoppingCartActivityFragment) fragment).updateEntityResultList(entityResults);
            }
        });
        // When the name is empty, the label name is shown instead.
        if (!TextUtils.isEmpty(entityResults.get(holder.getAdapterPosition()).getName())) {
            holder.textViewProductName.setText(entityResults.get(holder.getAdapterPosition()).getName());
        } else {
            holder.textViewProductName.setText(entityResults.get(holder.getAdapterPosition()).getLabelName());
        }
        holder.textViewProductShortDescription.setText(entityResults.get(holder.getAdapterPosition()).getShortDescription());
        holder.refPosition = holder.getAdapterPosition();
        // The quantity text is rewritten only when it is empty or differs numerically from the
        // stored value. Example: shown "3" and stored "3" leaves the field untouched, so its text
        // watchers do not fire on that bind.
        if (!TextUtils.isEmpty(holder.textViewQuantity.getText()) && !TextUtils.isEmpty(productQtys[holder.getAdapterPosition()])) {
            if (Integer.parseInt(holder.textViewQuantity.getText().toString()) != Integer.parseInt(productQtys[holder.getAdapterPosition()])) {
                holder.textViewQuantity.setText(productQtys[holder.getAdapterPosition()]);
            }
        } else {
            holder.textViewQuantity.setText(productQtys[holder.getAdapterPosition()]);
        }
        // The spot number field starts empty and unfocused on every bind.
        holder.spotNoET.setText("");
        holder.spotNoET.clearFocus();
        // Plus adds one up to 20. Example: 3 becomes 4, but at 20 the new value 21 is dropped and
        // the text stays 20.
        holder.buttonPlus.setOnClickListener((View view) -> {
            int quantity = Integer.parseInt(holder.textViewQuantity.getText().toString());
            quantity++;
            if (quantity <= 20) {
                holder.textViewQuantity.setText(String.valueOf(quantity));
                updateCardContentDescription(holder);
            }
        });
        // Minus subtracts one down to 1. Example: at 1 the new value 0 is dropped.
        holder.buttonMinus.setOnClickListener((View view) -> {
            int quantity = Integer.parseInt(holder.textViewQuantity.getText().toString());
            quantity--;
            if (quantity >= 1) {
                holder.textViewQuantity.setText(String.valueOf(quantity));
                updateCardContentDescription(holder);
            }
        });
        // Both callbacks copy the text into productQtys. afterTextChanged also parses non-empty
        // text into the item's quantity, and on the cart screen it pushes the list to the
        // fragment. For a detached holder getAdapterPosition is NO_POSITION (-1), which makes the
        // array store throw ArrayIndexOutOfBoundsException, a subclass of
        // IndexOutOfBoundsException, so that case is logged rather than thrown.
        holder.textViewQuantity.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    productQtys[holder.getAdapterPosition()] = editable.toString();
                    if (fragment instanceof NewShoppingCartActivityFragment) {
                        if (!editable.toString().isEmpty()) {
                            entityResults.get(holder.getAdapterPosition()).setQuantity(Integer.parseInt(editable.toString()));
                            ((NewShoppingCartActivityFragment) fragment).updateEntityResultList(entityResults);
                        }
                    } else if (fragment instanceof BuyTicketsActivityFragment) {
                        if (!editable.toString().isEmpty()) {
                            entityResults.get(holder.getAdapterPosition()).setQuantity(Integer.parseInt(editable.toString()));
                        }
                    }
                } catch (IndexOutOfBoundsException exception) {
                    Timber.e(exception);
                }
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                try {
                    productQtys[holder.getAdapterPosition()] = sequence.toString();
                } catch (IndexOutOfBoundsException exception) {
                    Timber.e(exception);
                }
            }
        });
        // Does nothing when the quantity text is empty. Otherwise it sums the quantities of the
        // cart list stored as JSON under entity_result_list, where no stored list counts as 0. If
        // that sum plus this card's quantity is above 20, it shows the limit dialog instead of
        // adding: a cart of 15 plus 6 gives 21 and is refused, while 15 plus 5 is allowed.
        holder.buttonProductAddToCart.setOnClickListener((View view) -> {
            try {
                if (!productQtys[holder.getAdapterPosition()].isEmpty()) {
                    String entityResultListString = sharedPreferences.getString("entity_result_list", null);
                    java.lang.reflect.Type listType = new TypeToken<List<EntityResult>>() {
                    }.getType();
                    List<EntityResult> entityResultList = gson.fromJson(entityResultListString, listType);
                    int totalQty = 0;
                    if (entityResultList != null) {
                        for (int i = 0; i < entityResultList.size(); i++) {
                            totalQty = totalQty + entityResultList.get(i).getQuantity();
                        }
                    }
                    if (totalQty + Integer.parseInt(productQtys[holder.getAdapterPosition()]) > 20) {

                        showShoppingCartFullErrorDialog();
                    } else {
                        // On an accepted add, the keyboard is hidden, the chosen quantity is
                        // written into the item and a spoken confirmation with quantity and name
                        // is announced.
                        hideKeyboard(view);
                        EntityResult entityResult = entityResults.get(holder.getAdapterPosition());
                        entityResult.setQuantity(Integer.parseInt(productQtys[holder.getAdapterPosition()]));
                        holder.buttonProductAddToCart.announceForAccessibility(String.format(context.getString(R.string.buy_tickets_add_to_cart_button_tap_vo), entityResult.getQuantity(), entityResult.getName()));
                        // The first matching branch wins: the required-input popup, then the alert
                        // message, then the subscription offer, and otherwise the item goes
                        // straight to handleTheCart. The alert and subscription branches run only
                        // while alertAlreadyShowed is false for the item.
                        if (entityResult.getInputFieldRequired() != null && entityResult.getInputFieldRequired().size() > 0 && ((BuyTicketsActivityFragment) fragment).alertAlreadyShowed(entityResult)) {
                            ((BuyTicketsActivityFragment) fragment).showPopUp(entityResult);
                        } else if (entityResult.getAlertMessage() != null && !entityResult.getAlertMessage().equals("") && !((BuyTicketsActivityFragment) fragment).alertAlreadyShowed(entityResult)) {
                            ((BuyTicketsActivityFragment) fragment).showAlerts(holder.buttonProductAddToCart, entityResult, holder.cardViewProductCard, null);
                        } else if (entityResult.getSubscription() != null && entityResult.getSubscription().getSubscription_allowed() && !((BuyTicketsActivityFragment) fragment).alertAlreadyShowed(entityResult)) {
                            ((BuyTicketsActivityFragment) fragment).showSubscriptions(holder.buttonProductAddToCart, entityResult, holder.cardViewProductCard, null);
                        } else {
                            ((BuyTicketsActivityFragment) fragment).handleTheCart(entityResult,holder.cardViewProductCard);
                        }
                        // Analytics records the add under the product name, or the label name when
                        // the name is empty, together with uuid, quantity and configured currency.
                        if (!TextUtils.isEmpty(entityResult.getName())) {
                            analyticsPlatformAdapter.storeAddToCart("Store", entityResult.getQuantity(),
                                    entityResult.getName(), entityResult.getUuid(),confHelper.getConfigurationPurchaseOptionsCurrency(entityResult.getSalePrice()));
                        } else {
                            analyticsPlatformAdapter.storeAddToCart("Store", entityResult.getQuantity(),
                                    entityResult.getLabelName(), entityResult.getUuid(),confHelper.getConfigurationPurchaseOptionsCurrency(entityResult.getSalePrice()));

                        }
                    }
                }

            } catch (IndexOutOfBoundsException exception) {
                Timber.e(exception);
            }
        });

        // Without an adapter position, the cart is only refreshed from the current list. Otherwise
        // the removal is reported to analytics, the row is dropped from entityResults and the
        // fragment rebuilds the cart from the shorter list.
        holder.buttonDelete.setOnClickListener((View view) -> {
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                ((NewShoppingCartActivityFragment) fragment).updateShoppingCart(entityResults);
                return;
            }
            EntityResult entityResult = entityResults.get(holder.getAdapterPosition());
            if (!TextUtils.isEmpty(entityResult.getName())) {
                analyticsPlatformAdapter.cartRemoveFromCartPressed(entityResult.getName(), entityResult.getUuid(),entityResult.getQuantity(),confHelper.getConfigurationPurchaseOptionsCurrency(entityResult.getSalePrice()));
            } else {
                analyticsPlatformAdapter.cartRemoveFromCartPressed(entityResult.getLabelName(), entityResult.getUuid(),entityResult.getQuantity(),confHelper.getConfigurationPurchaseOptionsCurrency(entityResult.getSalePrice()));

            }

            // A position of -1 is skipped here so remove is never called with an invalid index.
            if (holder.getAdapterPosition() > -1) {
                entityResults.remove(holder.getAdapterPosition());
            }
            ((NewShoppingCartActivityFragment) fragment).updateShoppingCart(entityResults);

        });

        // Sets up the long description text and its expand/collapse chevron for this row.
        handleExtraInfo(holder, position);

        // Exactly one express checkout control is visible: the Google Pay layout when it is ready,
        // else Buy Now.
        if (isGooglePayReady) {
            holder.relativeLayoutGooglePay.setVisibility(View.VISIBLE);
            holder.buttonBuyNow.setVisibility(View.GONE);
        } else {
            holder.relativeLayoutGooglePay.setVisibility(View.GONE);
            holder.buttonBuyNow.setVisibility(View.VISIBLE);
        }
        // A new GooglePay instance marks the request as a Google Pay checkout. Buy Now passes
        // null, so onClickExpressCheckout takes its plain path.
        holder.relativeLayoutGooglePay.setOnClickListener(view -> {
            GooglePay googlePay = new GooglePay();
            onClickExpressCheckout(holder.relativeLayoutGooglePay, holder, googlePay);
        });

        holder.buttonBuyNow.setOnClickListener(view -> {
            onClickExpressCheckout(holder.buttonBuyNow, holder, null);
        });

        // The image is chosen from the adapter position, while most other lookups in this method
        // use the bind position argument.
        setProductImage(holder, holder.getAdapterPosition());
        // Runs only while an accessibility service is enabled. The logo is labeled with the
        // display name of the child organization whose uuid equals the item's legacy uuid. If none
        // matches, the main organization's name is used when its uuid matches. If several children
        // match, the last one in the list wins.
        AccessibilityManager accessibilityManager = (AccessibilityManager) (context).getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager != null && accessibilityManager.isEnabled()) {
            String description = null;
            for (int i = 0; i < CustomerMobileApp.Companion.getConf().getOrganization().getChildOrganizations().size(); i++) {
                if (CustomerMobileApp.Companion.getConf().getOrganization().getChildOrganizations().get(i).getUuid().equals(entityResults.get(position).getOrganization().getLegacyUuid())) {
                    description = CustomerMobileApp.Companion.getConf().getOrganization().getChildOrganizations().get(i).getDisplayName();
                }
            }
            if (description == null) {
                if (entityResults.get(position).getOrganization().getLegacyUuid().equals(CustomerMobileApp.Companion.getConf().getOrganization().getUuid())) {
                    description = CustomerMobileApp.Companion.getConf().getOrganization().getDisplayName();
                }
            }
            holder.imageViewProductLogo.setContentDescription(description + " " + context.getString(R.string.buy_tickets_logo_voonly));
            // The plus and minus buttons get spoken labels describing a change of one.
            ViewCompat.setAccessibilityDelegate(holder.buttonPlus, new AccessibilityDelegate(context.getString(R.string.buy_tickets_add_button_increase_quantity_by_one_vo_only)));
            ViewCompat.setAccessibilityDelegate(holder.buttonMinus, new AccessibilityDelegate(context.getString(R.string.buy_tickets_remove_button_reduce_quantity_by_one_vo_only)));
            updateCardContentDescription(holder);
        }

        // The license plate input is shown only when license_plate_number is among the item's
        // required fields, and the spot input only when spot_number is.
        if (entityResults.get(position).getInputFieldRequired() != null&& entityResults.get(position).getInputFieldRequired().size() > 0) {
            if(entityResults.get(position).getInputFieldRequired().contains("license_plate_number")){
                holder.licenseNoET.setVisibility(View.VISIBLE);
                holder.licenseNoInputLayout.setVisibility(View.VISIBLE);
            }else {
                holder.licenseNoET.setVisibility(View.GONE);
                holder.licenseNoInputLayout.setVisibility(View.GONE);
            }
            if(entityResults.get(position).getInputFieldRequired().contains("spot_number")){
                holder.spotNoET.setVisibility(View.VISIBLE);
                holder.spotNoInputLayout.setVisibility(View.VISIBLE);
            }else {
                holder.spotNoET.setVisibility(View.GONE);
                holder.spotNoInputLayout.setVisibility(View.GONE);
            }

        }
        // For items with required inputs, the quantity controls are hidden. The three buy buttons
        // are then set from the current field contents through enableButtons.
        if (entityResults.get(position).getInputFieldRequired() != null && entityResults.get(holder.getAdapterPosition()).getInputFieldRequired().size() > 0) {
            holder.buttonMinus.setVisibility(View.GONE);
            holder.buttonPlus.setVisibility(View.GONE);
            holder.textViewQuantity.setVisibility(View.GONE);
            enableButtons(holder.licenseNoET, holder.spotNoET, holder.buttonProductAddToCart,holder.relativeLayoutGooglePay,holder.buttonBuyNow);

            // Each spot edit is checked against regularEXP. A valid value clears the error,
            // creates the item's InputFields if it has none and stores the spot number. An invalid
            // value shows an inline error and stores nothing. Both paths then recompute the button
            // state.
            holder.spotNoET.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {

                    if (entityResults.get(position).getInputFieldRequired() != null && entityResults.get(position).getInputFieldRequired().size() > 0) {
                        if (sequence.toString().matches(regularEXP)) {
                            holder.spotNoInputLayout.setErrorEnabled(false);
                            holder.spotNoInputLayout.setError(null);
                            InputFields inputFields = new InputFields();
                            if (entityResults.get(position).getInputFields() == null) {
                                entityResults.get(position).setInputFields(inputFields);
                            }
                            entityResults.get(position).getInputFields().setSpotNumber(sequence.toString());
                        }else{
                            holder.spotNoInputLayout.setErrorEnabled(true);
                            holder.spotNoInputLayout.setError("Please enter a valid Spot Number");
                        }
                        enableButtons(holder.licenseNoET, holder.spotNoET,holder.buttonProductAddToCart,holder.relativeLayoutGooglePay,holder.buttonBuyNow);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Handles license edits like the spot watcher, but a valid plate is also passed to the
            // fragment through updateLicenseNo. The fragment returns that plate through
            // getLicenseNo when store cards are bound.
            holder.licenseNoET.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {

                    if (entityResults.get(position).getInputFieldRequired() != null && entityResults.get(position).getInputFieldRequired().size() > 0) {
                        if (sequence.toString().matches(regularEXP)) {
                            holder.licenseNoInputLayout.setErrorEnabled(false);
                            holder.licenseNoInputLayout.setError(null);
                            InputFields inputFields = new InputFields();
                            if (entityResults.get(holder.getAdapterPosition()).getInputFields() == null) {
                                entityResults.get(holder.getAdapterPosition()).setInputFields(inputFields);
                            }
                            entityResults.get(holder.getAdapterPosition()).getInputFields().setLicensePlateNumber(sequence.toString());
                            ((BuyTicketsActivityFragment) fragment).updateLicenseNo(sequence.toString());
                        }else{
                            holder.licenseNoInputLayout.setErrorEnabled(true);
                            holder.licenseNoInputLayout.setError("Please enter a valid License number.");
                        }
                        enableButtons(holder.licenseNoET, holder.spotNoET,holder.buttonProductAddToCart,holder.relativeLayoutGooglePay,holder.buttonBuyNow);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


        } else {
            // Items without required inputs keep the normal quantity stepper.
            holder.buttonMinus.setVisibility(View.VISIBLE);
            holder.buttonPlus.setVisibility(View.VISIBLE);
            holder.textViewQuantity.setVisibility(View.VISIBLE);
        }

        // Store screen: tapping the card opens the item in the fragment, the buy controls replace
        // the delete button, and route and plate summaries are hidden.
        if (fragment instanceof BuyTicketsActivityFragment) {
            holder.cardViewProductCard.setOnClickListener(view -> ((BuyTicketsActivityFragment) fragment).onCardViewClick(entityResults.get(holder.getAdapterPosition())));
            holder.linearLayoutBuyButton.setVisibility(View.VISIBLE);
            holder.relativeLayoutDeleteButton.setVisibility(View.GONE);
            holder.buttonProductAddToCart.setContentDescription(context.getString(R.string.buy_tickets_add_cd_voonly) + " " + entityResults.get(position).getName() + " " + context.getString(R.string.buy_tickets_to_cart_voonly));
            holder.textViewProductOriginDestination.setVisibility(View.GONE);
            holder.licence_spot_no.setVisibility(View.GONE);
            if (entityResults.get(position).getInputFieldRequired() != null && entityResults.get(position).getInputFieldRequired().size() > 0) {

                // The plate is prefilled from the fragment, and the cursor is moved to the end of
                // the prefilled text.
                holder.licenseNoET.setText(((BuyTicketsActivityFragment) fragment).getLicenseNo());
                holder.licenseNoET.setSelection(holder.licenseNoET.getText().toString().length());
                holder.spotNoET.setVisibility(View.VISIBLE);
                holder.licenseNoET.setVisibility(View.VISIBLE);
            } else {
                hideLicenseSpot(holder);
            }

        } else {
            //Shopping cart screen

            holder.linearLayoutBuyButton.setVisibility(View.GONE);
            // The delete button replaces the buy controls, and its spoken label names the product.
            holder.relativeLayoutDeleteButton.setVisibility(View.VISIBLE);
            holder.buttonDelete.setText(R.string.buy_tickets_delete);
            holder.buttonDelete.setContentDescription(context.getString(R.string.buy_tickets_remove_cd_voonly) + " " + entityResults.get(position).getName() + " " + context.getString(R.string.buy_tickets_from_cart_voonly));
            // The flag from confHelper for the item's organization is passed to getAppliedFilters
            // for both the origin and the destination lookups.
            Boolean validation = confHelper.isDisplayLongNameForOd(entityResults.get(position).getOrganization().getUuid());
            String mOriginString =  entityResults.get(position).getAppliedFilters("origin",validation);
            String mDestinationString =  entityResults.get(position).getAppliedFilters("destination",validation);

            // The route line is shown only when both filters exist. Example: origins "A" and
            // destination "B" display as "A / B".
            if(mOriginString!=null && mDestinationString!=null){
                holder.textViewProductOriginDestination.setText(mOriginString + " / " + mDestinationString);
                holder.textViewProductOriginDestination.setVisibility(View.VISIBLE);
            }else{
                holder.textViewProductOriginDestination.setVisibility(View.GONE);
            }
            // Plate and spot cannot be edited in the cart. They appear only as the read-only
            // summary below.
            hideLicenseSpot(holder);

            // The summary reads "PLATE / SPOT" and is shown only when the item has InputFields
            // with a non-empty plate and a non-empty spot. In every other case it is hidden.
            if (entityResults.get(holder.getAdapterPosition()).getInputFields() != null && holder.licence_spot_no != null) {
                if (entityResults.get(holder.getAdapterPosition()).getInputFields().getLicensePlateNumber() != null && !entityResults.get(holder.getAdapterPosition()).getInputFields().getLicensePlateNumber().equals("")) {
                    if (entityResults.get(holder.getAdapterPosition()).getInputFields().getSpotNumber() != null && !entityResults.get(holder.getAdapterPosition()).getInputFields().getSpotNumber().equals("")) {
                        holder.licence_spot_no.setText(entityResults.get(holder.getAdapterPosition()).getInputFields().getLicensePlateNumber() + " / " + entityResults.get(holder.getAdapterPosition()).getInputFields().getSpotNumber());
                        holder.licence_spot_no.setVisibility(View.VISIBLE);
                    } else {
                        holder.licence_spot_no.setVisibility(View.GONE);
                    }
                } else {
                    holder.licence_spot_no.setVisibility(View.GONE);
                }
            } else {
                holder.licence_spot_no.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Hides both editable input fields and their layouts. The read-only licence_spot_no summary is
     * left as it is.
     */
    void hideLicenseSpot(ProductNewViewHolder holder) {
        holder.spotNoET.setVisibility(View.GONE);
        holder.licenseNoInputLayout.setVisibility(View.GONE);
        holder.spotNoInputLayout.setVisibility(View.GONE);
        holder.licenseNoET.setVisibility(View.GONE);
    }

    /**
     * Enables add-to-cart, Google Pay and Buy Now only when both fields are non-empty and match
     * regularEXP. Enabled add-to-cart gets the accent tint and Buy Now loses its tint. Any other
     * state disables all three and tints add-to-cart and Buy Now with a faint accent.
     */
    void enableButtons(TextInputEditText licenseNo, TextInputEditText spotNo, Button addTocart, RelativeLayout googlePay, Button buyTokenButton) {
        if (!licenseNo.getText().toString().equals("") && !spotNo.getText().toString().equals("")) {
            if (licenseNo.getText().toString().matches(regularEXP) && spotNo.getText().toString().matches(regularEXP)) {
                addTocart.setEnabled(true);
                googlePay.setEnabled(true);
                buyTokenButton.setEnabled(true);
                addTocart.setBackgroundTintList(ColorStateList.valueOf(confHelper.getDataThemeAccentColor()));
                buyTokenButton.setBackgroundTintList(null);
            }else{
                // An alpha of 26 out of 255 gives about 10% opacity.
                int color = ColorUtils.setAlphaComponent(confHelper.getAccentThemeBacgroundColor(),26);
                addTocart.setBackgroundTintList(ColorStateList.valueOf(color));
                addTocart.setEnabled(false);
                googlePay.setEnabled(false);
                buyTokenButton.setEnabled(false);
                buyTokenButton.setBackgroundTintList(ColorStateList.valueOf(color));
            }
        } else {
            int color = ColorUtils.setAlphaComponent(confHelper.getAccentThemeBacgroundColor(),26);
            addTocart.setBackgroundTintList(ColorStateList.valueOf(color));
            addTocart.setEnabled(false);
            googlePay.setEnabled(false);
            buyTokenButton.setEnabled(false);
            buyTokenButton.setBackgroundTintList(ColorStateList.valueOf(color));
        }
    }

    /**
     * The thumb is always very light gray. The track uses the accent color when checked and warm
     * grey when not.
     */
    void setSwitchCompactColor(SwitchCompat switchCompat) {
        if (switchCompat.isChecked()) {
            switchCompat.setThumbTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.bt_very_light_gray)));
            switchCompat.setTrackTintList(ColorStateList.valueOf(confHelper.getAccentThemeBacgroundColor()));
        } else {
            switchCompat.setThumbTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.bt_very_light_gray)));
            switchCompat.setTrackTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.warm_grey)));
        }
    }
    /**
     * Builds one spoken description for the card from name, short description, price and selected
     * count. It is rebuilt after plus and minus because the count changes.
     */
    private void updateCardContentDescription(ProductNewViewHolder holder) {
        holder.cardViewProductCard.setContentDescription(holder.textViewProductName.getText().toString() + "\n"
                + holder.textViewProductShortDescription.getText().toString() + "\n"
                + holder.textViewProductAmount.getText().toString() + "\n"
                + context.getString(R.string.buy_tickets_number_of_products_selected_vo_only) + " " +
                holder.textViewQuantity.getText().toString());
        holder.textViewQuantity.setContentDescription(context.getString(R.string.buy_tickets_quantity_is_voonly) + holder.textViewQuantity.getText().toString());
    }

    /**
     * The logo background comes first from the item's own theme color. Failing that, it comes from
     * the matching child organization's header color, and otherwise from the header theme color. A
     * color string that fails to parse keeps the previous value.
     */
    private void setProductImage(ProductNewViewHolder holder, int position) {
        int defaultColor = confHelper.getHeaderThemeBackgroundColor();
        if (entityResults.get(position).getTheme() != null && entityResults.get(position).getTheme().getBackgroundColor() != null) {
            try {
                defaultColor = confHelper.parseColor(entityResults.get(position).getTheme().getBackgroundColor());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            // The view gets the header color at once. defaultColor is then replaced only by a
            // matching child whose header background string is non-empty.
            if (confHelper.getChildOrganizations().size() > 0) {
                holder.imageViewProductLogo.setBackgroundColor(confHelper.getHeaderThemeBackgroundColor());
                List<ChildOrganization> childOrganizations = confHelper.getChildOrganizations();
                for (ChildOrganization childOrganization : childOrganizations) {
                    if (childOrganization.getUuid().equals(entityResults.get(position).getOrganization().getLegacyUuid())) {
                        if (!childOrganization.getBranding().getThemes().getHeaderTheme().getBackgroundColor().isEmpty()) {
                            String productColor = childOrganization.getBranding().getThemes().getHeaderTheme().getBackgroundColor();
                            try {
                                defaultColor = confHelper.parseColor(productColor);
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
            }
        }
        // This is the single place where the computed color is applied after all the fallbacks.
        holder.imageViewProductLogo.setBackgroundColor(defaultColor);
        String productOrganisationName = null;
        // Hyphens become underscores to form a resource name. Example: uuid "ab-cd" gives
        // "wide_ab_cd".
        String childOrganisationUuid = entityResults.get(position).getOrganization().getLegacyUuid().replaceAll("-", "_");
        Drawable drawable = null;
        try {
            // The child name is kept only if this lookup does not throw. A thrown or null result
            // leads to the main organization's wide logo name below.
            drawable = confHelper.getDrawableByName("wide_" + childOrganisationUuid);
            productOrganisationName = "wide_" + childOrganisationUuid;
        } catch (Exception ex) {
            Timber.e("Failure to get drawable id. %s", ex.toString());
        }
        // Fall back to the main organisation's logo
        if (drawable == null) {
            String mainOrganisationUuid = CustomerMobileApp.Companion.getConf().getOrganization().getUuid();
            productOrganisationName = "wide_" + mainOrganisationUuid.replaceAll("-", "_");
        }

        // The item's own image path takes precedence over the organization logo. Either image is
        // faded in and rotated by -90 degrees.
        if(entityResults.get(holder.getAdapterPosition()).getProductImagePath() != null) {
            Glide.with(context).load(entityResults.get(holder.getAdapterPosition()).getProductImagePath())
                    .animate(android.R.anim.fade_in)
                    .transform(new GlideRotationTransformation(context, -90f))
                    .into(holder.imageViewProductLogo);
        }else if (productOrganisationName != null) {
            // getIdentifier returns 0 when no drawable has that name.
            Glide.with(context).load(context.getResources().getIdentifier(productOrganisationName, "drawable", context.getPackageName()))
                    .animate(android.R.anim.fade_in)
                    .transform(new GlideRotationTransformation(context, -90f))
                    .into(holder.imageViewProductLogo);
        }
    }

    /**
     * Starts an immediate purchase of this card's item. It does nothing when the quantity text is
     * empty. Otherwise it writes the quantity into the item and then passes it to the fragment.
     */
    private void onClickExpressCheckout(View view, ProductNewViewHolder holder, PaymentMethod paymentMethod) {

        if (!productQtys[holder.getAdapterPosition()].isEmpty()) {
            EntityResult entityResult = entityResults.get(holder.getAdapterPosition());
            entityResult.setQuantity(Integer.parseInt(productQtys[holder.getAdapterPosition()]));
            view.announceForAccessibility(String.format(context.getString(R.string.buy_tickets_buy_button_tap_vo), entityResult.getQuantity(), entityResult.getName()));
            // Google Pay skips the alert step. Next comes the subscription offer, and otherwise
            // the stored products are replaced by this item before going to payment with the given
            // method, where null means Buy Now.
            if(!(paymentMethod instanceof GooglePay) && entityResult.getAlertMessage() != null && !entityResult.getAlertMessage().equals("") && !((BuyTicketsActivityFragment) fragment).alertAlreadyShowed(entityResult)) {

                ((BuyTicketsActivityFragment) fragment).showAlerts(view, entityResult, null, paymentMethod);
            } else if (entityResult.getSubscription() != null && entityResult.getSubscription().getSubscription_allowed() && !((BuyTicketsActivityFragment) fragment).alertAlreadyShowed(entityResult)) {
                ((BuyTicketsActivityFragment) fragment).showSubscriptions(view, entityResult, null, paymentMethod);
            } else {
                ((BuyTicketsActivityFragment) fragment).emptyProductSharedPrefsAndAddNewProducts(entityResult);
                ((BuyTicketsActivityFragment) fragment).goToPaymentScreen(paymentMethod);
            }
            // The analytics name falls back to the label name. The express checkout event records
            // which of the two buttons was pressed.
            String productName = entityResult.getName();
            if (TextUtils.isEmpty(productName)) {
                productName = entityResult.getLabelName();
            }
            analyticsPlatformAdapter.storeAddToCart("Store", entityResult.getQuantity(),
                    productName, entityResult.getUuid(),confHelper.getConfigurationPurchaseOptionsCurrency(entityResult.getSalePrice()));
            if (paymentMethod instanceof GooglePay) {
                analyticsPlatformAdapter.expressCheckOutSelected(productName, entityResult.getUuid(), "Google Pay Button Pressed");
            } else {
                analyticsPlatformAdapter.expressCheckOutSelected(productName, entityResult.getUuid(), "Buy Now Button Pressed");
            }
        }
    }
    /**
     * The chevron is only visible when a long description exists. Without one, the text is hidden
     * and the chevron rotation is reset so a reused card does not show a stale state.
     */
    private void handleExtraInfo(ProductNewViewHolder productViewHolder, int position) {
        String longDescription = entityResults.get(position).getLongDescription();
        if (longDescription == null || longDescription.isEmpty()) {
            //No long description. Lets hide the chevron.
            productViewHolder.imageViewShowLongDesc.setVisibility(View.INVISIBLE);
            productViewHolder.textViewLongDescription.setVisibility(View.GONE);
            productViewHolder.imageViewShowLongDesc.setRotation(0);
        } else {
            //Long description. Lets show the chevron.
            productViewHolder.imageViewShowLongDesc.setVisibility(View.VISIBLE);
            productViewHolder.textViewLongDescription.setText(longDescription);
            productViewHolder.imageViewShowLongDesc.setContentDescription(context.getString(R.string.buy_tickets_open_description_vo_only));
        }
        // Toggles the long description. Opening animates the card's layout change and turns the
        // chevron 180 degrees. Closing resets the rotation. The spoken label always describes the
        // next action.
        productViewHolder.imageViewShowLongDesc.setOnClickListener(v -> {
            if (productViewHolder.textViewLongDescription.getVisibility() == View.GONE) {
                //Show more
                productViewHolder.textViewLongDescription.setVisibility(View.VISIBLE);
                beginTransition(productViewHolder.cardViewProductCard);
                productViewHolder.imageViewShowLongDesc.setRotation(180f);
                productViewHolder.imageViewShowLongDesc.setContentDescription(context.getString(R.string.buy_tickets_close_description_vo_only));
            } else {
                //Show less
                productViewHolder.textViewLongDescription.setVisibility(View.GONE);
                productViewHolder.imageViewShowLongDesc.setRotation(0);
                productViewHolder.imageViewShowLongDesc.setContentDescription(context.getString(R.string.buy_tickets_open_description_vo_only));
            }
            // The spin plays on every toggle, whichever direction it goes.
            beginRotationAnimation(productViewHolder.imageViewShowLongDesc);
        });
    }
    /**
     * A null view is ignored. Otherwise the soft keyboard attached to the view's window is closed.
     */
    private void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * Returning the position gives each row its own view type, so RecyclerView pools holders per
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return entityResults.size();
    }

    /**
     * Sets every row back to "1" without notifying the adapter, so cards show the change only when
     * they are rebound. It needs updateProductList to have run first.
     */
    public void resetQuantities() {
        for (int i = 0; i < productQtys.length; i++) {
            productQtys[i] = "1";
        }
    }

    /**
     * Replaces the rows and rebuilds productQtys with the same size before rebinding. A non-zero
     * quantity is kept as text. A zero becomes "0" on the cart screen, where the fragment is
     * updated, and "1" elsewhere. Example: quantities 3 and 0 on the store screen give "3" and
     * "1".
     */
    public void updateProductList(List<EntityResult> newEntityResult) {
        productQtys = new String[newEntityResult.size()];
        entityResults.clear();
        entityResults.addAll(newEntityResult);
        for (int i = 0; i < newEntityResult.size(); i++) {
            if ((newEntityResult.get(i).getQuantity() != 0)) {
                productQtys[i] = String.valueOf(newEntityResult.get(i).getQuantity());
            } else {
                if (fragment instanceof NewShoppingCartActivityFragment) {
                    productQtys[i] = "0";
                    entityResults.get(i).setQuantity(0);
                    ((NewShoppingCartActivityFragment) fragment).updateEntityResultList(entityResults);
                } else {
                    productQtys[i] = "1";
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Animates the next layout change inside the card over 200 ms.
     */
    private void beginTransition(ViewGroup viewGroup) {
        TransitionManager.beginDelayedTransition(viewGroup, new AutoTransition().setDuration(200));
    }

    /**
     * Plays a one-time 200 ms spin around the view's center. It decelerates and is not kept after
     * it finishes.
     */
    private void beginRotationAnimation(ImageView imageView) {
        final RotateAnimation rotateAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(false);
        imageView.startAnimation(rotateAnimation);
    }

    /**
     * Shows the order limit dialog only while the fragment is attached to an activity. OK simply
     * dismisses it.
     */
    public void showShoppingCartFullErrorDialog() {
        if (this.fragment != null && this.fragment.getActivity() != null) {
            new MaterialDialog.Builder(fragment.getActivity())
                    .title(R.string.buy_tickets_popup_order_limit_reached)
                    .content(R.string.buy_tickets_popup_order_limit_reached_msg)
                    .positiveText(R.string.ok)
                    .positiveColor(confHelper.getDataThemeAccentColor())
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .show();
        }
    }
}
