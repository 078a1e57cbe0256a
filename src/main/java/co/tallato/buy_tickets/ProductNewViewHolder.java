/*
 * Holds the views of one product card, looked up once by ButterKnife.bind in the constructor so
 * the adapter can fill and reuse them without searching again. refPosition is the only field not
 * tied to a view.
 */
package co.tallato.buy_tickets;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.R;

/** A product card of BuyProductsAdapter (card_view_products), in the store and in the cart. */
class ProductNewViewHolder extends RecyclerView.ViewHolder {
    /**
     * Fields are package-private because ButterKnife assigns them directly from its binding class;
     * it cannot bind private fields.
     */
    @BindView(R.id.ll_single_product)
    LinearLayout linearLayoutProduct;

    @BindView(R.id.cv_product_card)
    CardView cardViewProductCard;

    @BindView(R.id.tv_product_amount)
    TextView textViewProductAmount;

    @BindView(R.id.tv_product_name)
    TextView textViewProductName;

    @BindView(R.id.tv_product_short_description)
    TextView textViewProductShortDescription;

    @BindView(R.id.btn_product_add_to_cart)
    Button buttonProductAddToCart;

    @BindView(R.id.textViewLongDescription)
    TextView textViewLongDescription;

    @BindView(R.id.imageViewShowLongDesc)
    ImageView imageViewShowLongDesc;

    @BindView(R.id.buttonPlus)
    ImageButton buttonPlus;

    @BindView(R.id.buttonMinus)
    ImageButton buttonMinus;

    @BindView(R.id.textViewQuantity)
    TextView textViewQuantity;

    /**
     * The id buttonGooglePay is bound as a RelativeLayout, so the element with that id must be a
     * RelativeLayout, not a Button.
     */
    @BindView(R.id.buttonGooglePay)
    RelativeLayout relativeLayoutGooglePay;

    @BindView(R.id.buttonBuyNow)
    Button buttonBuyNow;

    @BindView(R.id.iv_product_logo)
    ImageView imageViewProductLogo;

    @BindView(R.id.ll_buy_button_layout)
    LinearLayout linearLayoutBuyButton;

    @BindView(R.id.rl_delete_button_layout)
    RelativeLayout relativeLayoutDeleteButton;

    @BindView(R.id.btn_delete)
    Button buttonDelete;

    @BindView(R.id.tv_product_origin_destination)
    TextView textViewProductOriginDestination;

    @BindView(R.id.subscribe)
    SwitchCompat subscribe;

    @BindView(R.id.subscribe_text)
    TextView subscribeText;

    /**
     * The license and spot inputs each come as a TextInputEditText plus its TextInputLayout; the
     * layout is the view that shows hints and errors.
     */
    @BindView(R.id.licenseNo)
    TextInputEditText licenseNoET;

    @BindView(R.id.licenseNoInputLayout)
    TextInputLayout licenseNoInputLayout;

    @BindView(R.id.spotNo)
    TextInputEditText spotNoET;

    @BindView(R.id.spotNoInputLayout)
    TextInputLayout spotNoInputLayout;

    @BindView(R.id.tv_licence_spot_no)
    TextView licence_spot_no;

    /**
     * Zero until something sets it, and a reused holder keeps the value from its previous bind.
     */
    int refPosition;

    ProductNewViewHolder(View view) {
        super(view);
        // Every @BindView here is required, so bind throws if the card layout lacks any of these
        // ids.
        ButterKnife.bind(this, view);
    }
}
