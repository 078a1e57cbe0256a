/*
 * Looks up each view of a product row by its id in source and stores it in the matching field of a
 * ProductNewViewHolder, and clears those fields again in unbind. findRequiredViewAsType throws if
 * an id is missing or the view has the wrong type, and the quoted field name appears in the error.
 * unbind first nulls the target reference and then every field, so a second unbind throws
 * IllegalStateException.
 */
package co.tallato.buy_tickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class ProductNewViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private ProductNewViewHolder target;

    @UiThread
    public ProductNewViewHolder_ViewBinding(ProductNewViewHolder target, View source) {
        this.target = target;

        // Each assignment writes the holder's field directly, so every bound field has to be
        // non-private on ProductNewViewHolder.
        target.linearLayoutProduct = Utils.findRequiredViewAsType(source, R.id.ll_single_product, "field 'linearLayoutProduct'", LinearLayout.class);
        target.cardViewProductCard = Utils.findRequiredViewAsType(source, R.id.cv_product_card, "field 'cardViewProductCard'", CardView.class);
        target.textViewProductAmount = Utils.findRequiredViewAsType(source, R.id.tv_product_amount, "field 'textViewProductAmount'", TextView.class);
        target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'textViewProductName'", TextView.class);
        target.textViewProductShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_product_short_description, "field 'textViewProductShortDescription'", TextView.class);
        target.buttonProductAddToCart = Utils.findRequiredViewAsType(source, R.id.btn_product_add_to_cart, "field 'buttonProductAddToCart'", Button.class);
        target.textViewLongDescription = Utils.findRequiredViewAsType(source, R.id.textViewLongDescription, "field 'textViewLongDescription'", TextView.class);
        target.imageViewShowLongDesc = Utils.findRequiredViewAsType(source, R.id.imageViewShowLongDesc, "field 'imageViewShowLongDesc'", ImageView.class);
        target.buttonPlus = Utils.findRequiredViewAsType(source, R.id.buttonPlus, "field 'buttonPlus'", ImageButton.class);
        target.buttonMinus = Utils.findRequiredViewAsType(source, R.id.buttonMinus, "field 'buttonMinus'", ImageButton.class);
        target.textViewQuantity = Utils.findRequiredViewAsType(source, R.id.textViewQuantity, "field 'textViewQuantity'", TextView.class);
        // The view with id buttonGooglePay is bound as a RelativeLayout, so the layout must
        // declare that id on a RelativeLayout or a subclass of it, or the lookup fails.
        target.relativeLayoutGooglePay = Utils.findRequiredViewAsType(source, R.id.buttonGooglePay, "field 'relativeLayoutGooglePay'", RelativeLayout.class);
        target.buttonBuyNow = Utils.findRequiredViewAsType(source, R.id.buttonBuyNow, "field 'buttonBuyNow'", Button.class);
        target.imageViewProductLogo = Utils.findRequiredViewAsType(source, R.id.iv_product_logo, "field 'imageViewProductLogo'", ImageView.class);
        target.linearLayoutBuyButton = Utils.findRequiredViewAsType(source, R.id.ll_buy_button_layout, "field 'linearLayoutBuyButton'", LinearLayout.class);
        target.relativeLayoutDeleteButton = Utils.findRequiredViewAsType(source, R.id.rl_delete_button_layout, "field 'relativeLayoutDeleteButton'", RelativeLayout.class);
        target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'buttonDelete'", Button.class);
        target.textViewProductOriginDestination = Utils.findRequiredViewAsType(source, R.id.tv_product_origin_destination, "field 'textViewProductOriginDestination'", TextView.class);
        // The subscribe id must be a SwitchCompat, because the type check rejects any other
        // widget.
        target.subscribe = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'subscribe'", SwitchCompat.class);
        target.subscribeText = Utils.findRequiredViewAsType(source, R.id.subscribe_text, "field 'subscribeText'", TextView.class);
        // The license and spot inputs are bound as TextInputEditText, and their wrappers as
        // TextInputLayout; each id has to match that exact type.
        target.licenseNoET = Utils.findRequiredViewAsType(source, R.id.licenseNo, "field 'licenseNoET'", TextInputEditText.class);
        target.licenseNoInputLayout = Utils.findRequiredViewAsType(source, R.id.licenseNoInputLayout, "field 'licenseNoInputLayout'", TextInputLayout.class);
        target.spotNoET = Utils.findRequiredViewAsType(source, R.id.spotNo, "field 'spotNoET'", TextInputEditText.class);
        target.spotNoInputLayout = Utils.findRequiredViewAsType(source, R.id.spotNoInputLayout, "field 'spotNoInputLayout'", TextInputLayout.class);
        // The field name licence_spot_no is checked against id tv_licence_spot_no, and it is the
        // last view bound.
        target.licence_spot_no = Utils.findRequiredViewAsType(source, R.id.tv_licence_spot_no, "field 'licence_spot_no'", TextView.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the holder reachable so its fields can still be cleared after
        // this.target is nulled.
        ProductNewViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a repeated call fail at the check above instead
        // of clearing twice.
        this.target = null;

        // Clearing the fields releases the holder's references to the row's views, so the holder
        // no longer keeps them alive.
        target.linearLayoutProduct = null;
        target.cardViewProductCard = null;
        target.textViewProductAmount = null;
        target.textViewProductName = null;
        target.textViewProductShortDescription = null;
        target.buttonProductAddToCart = null;
        target.textViewLongDescription = null;
        target.imageViewShowLongDesc = null;
        target.buttonPlus = null;
        target.buttonMinus = null;
        target.textViewQuantity = null;
        target.relativeLayoutGooglePay = null;
        target.buttonBuyNow = null;
        target.imageViewProductLogo = null;
        target.linearLayoutBuyButton = null;
        target.relativeLayoutDeleteButton = null;
        target.buttonDelete = null;
        target.textViewProductOriginDestination = null;
        target.subscribe = null;
        target.subscribeText = null;
        target.licenseNoET = null;
        target.licenseNoInputLayout = null;
        target.spotNoET = null;
        target.spotNoInputLayout = null;
        target.licence_spot_no = null;


    }
}
