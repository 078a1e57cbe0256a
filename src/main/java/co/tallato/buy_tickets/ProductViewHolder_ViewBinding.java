/*
 * Stores the views of a ProductViewHolder row in its fields and clears them in unbind. Most ids
 * are looked up with a type check against the field type, which fails fast on a wrong widget.
 * unbind refuses a second call by checking whether the target reference is already null.
 */
package co.tallato.buy_tickets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.R;

public class ProductViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and acts as the already-cleared marker.
     */
    private ProductViewHolder target;

    @UiThread
    public ProductViewHolder_ViewBinding(ProductViewHolder target, View source) {
        this.target = target;

        target.linearLayoutProduct = Utils.findRequiredViewAsType(source, R.id.ll_single_product, "field 'linearLayoutProduct'", LinearLayout.class);
        target.cardViewProductCard = Utils.findRequiredViewAsType(source, R.id.cv_product_card, "field 'cardViewProductCard'", CardView.class);
        target.imageViewProductMonochrome = Utils.findRequiredViewAsType(source, R.id.iv_product_monochrome, "field 'imageViewProductMonochrome'", ImageView.class);
        target.textViewProductAmount = Utils.findRequiredViewAsType(source, R.id.tv_product_amount, "field 'textViewProductAmount'", TextView.class);
        target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'textViewProductName'", TextView.class);
        target.textViewProductShortDescription = Utils.findRequiredViewAsType(source, R.id.tv_product_short_description, "field 'textViewProductShortDescription'", TextView.class);
        target.textViewProductQty = Utils.findRequiredViewAsType(source, R.id.tv_product_qty, "field 'textViewProductQty'", TextView.class);
        target.editTextProductQty = Utils.findRequiredViewAsType(source, R.id.et_product_qty, "field 'editTextProductQty'", EditText.class);
        target.buttonProductAddToCart = Utils.findRequiredViewAsType(source, R.id.btn_product_add_to_cart, "field 'buttonProductAddToCart'", Button.class);
        // findRequiredView skips the type check because the field is a plain View, so any widget
        // with this id is accepted.
        target.viewDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'viewDivider'");
        target.linearLayoutQantityProduct = Utils.findRequiredViewAsType(source, R.id.llQantityProduct, "field 'linearLayoutQantityProduct'", LinearLayout.class);
        target.textViewMoreInfo = Utils.findRequiredViewAsType(source, R.id.tap_for_more_info, "field 'textViewMoreInfo'", TextView.class);
        target.imageViewInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'imageViewInfo'", ImageView.class);
        target.linearLayoutMoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_more_information, "field 'linearLayoutMoreInfo'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProductViewHolder target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views once the bindings
        // are cleared.
        target.linearLayoutProduct = null;
        target.cardViewProductCard = null;
        target.imageViewProductMonochrome = null;
        target.textViewProductAmount = null;
        target.textViewProductName = null;
        target.textViewProductShortDescription = null;
        target.textViewProductQty = null;
        target.editTextProductQty = null;
        target.buttonProductAddToCart = null;
        target.viewDivider = null;
        target.linearLayoutQantityProduct = null;
        target.textViewMoreInfo = null;
        target.imageViewInfo = null;
        target.linearLayoutMoreInfo = null;
    }
}
